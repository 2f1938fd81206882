/*
 * Re-exports ImageKeys.DEFAULT_KEY; both names refer to the same RegistryKey object.
 */
package unnamed;

/** The key the crossfade extra of an image loader is stored under (coil3 transitionFactory). */
public final class KeyConstants {
    private KeyConstants() {
    }

    public static final RegistryKey DEFAULT_KEY = ImageKeys.DEFAULT_KEY;
}
