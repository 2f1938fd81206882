/*
 * Serves as a stateless marker; the private constructor leaves INSTANCE as the only object.
 */
package unnamed;

/** What an automation action needs of the device: a camera with a lens to switch to. */
public final class LensCapability {
    public static final LensCapability INSTANCE = new LensCapability();

    private LensCapability() {
    }
}
