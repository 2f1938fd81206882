/*
 * Holds one shared ValueHolder, built once at class load from an EntryFactory.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final ValueHolder DEFAULT = new ValueHolder(new EntryFactory((byte) 15), (byte) 0);
}
