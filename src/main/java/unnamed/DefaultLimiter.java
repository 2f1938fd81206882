/*
 * Exposes one shared provider key pairing the limiter source singleton with tag zero.
 */
package unnamed;

public abstract class DefaultLimiter {
    public static final ProviderKey DEFAULT = new ProviderKey(LimiterSource.INSTANCE, (byte) 0);
}
