/*
 * Builds one shared Config when the class loads: vertical orientation, zero insets packed through
 * InsetsFactory, an empty map, and most other fields set to zero, false or null.
 */
package unnamed;

public abstract class DefaultConfigHolder {
    public static final Config DEFAULT_CONFIG;

    static {
        ff3 paddingValues = new ff3((byte) 1);
        ak4 orientation = ak4.Vertical;
        ga1 scope = CloseableUtils.scopeOf(q22.i);
        CallbackSet callbacks = Callbacks.create();
        long packedInsets = InsetsFactory.pack(0, 0, 0, 0, 15);
        DEFAULT_CONFIG = new Config(null, 0, false, 0.0F, paddingValues, 0.0F, false, scope, callbacks, packedInsets, 0, DefaultMap.EMPTY, 0, 0, 0, orientation, 0, 0);
    }
}
