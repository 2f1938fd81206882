/*
 * Holds two shared ProviderKey constants built once at class load, one default and one fallback.
 */
package unnamed;

public abstract class MotionDefaults
{
    public static final ProviderKey defaultSpec;
    public static final ProviderKey fallbackSpec;
    
    static {
        defaultSpec = new ProviderKey(new DefaultProviders((byte)9), (byte)0);
        fallbackSpec = new ProviderKey(FallbackProvider.INSTANCE, (byte)0);
    }
}
