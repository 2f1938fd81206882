/*
 * Creates one shared codec at class load: a mode-15 DefaultValueFactory wrapped in a
 * LocalValueKey.
 */
package unnamed;

public abstract class JsonDefaults {

    public static final LocalValueKey defaultCodec;

    static {
        DefaultValueFactory json = new DefaultValueFactory((byte) 15);
        defaultCodec = new LocalValueKey(json, (byte) 0);
    }
}
