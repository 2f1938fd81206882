/*
 * A single shared marker instance with no fields or behaviour of its own.
 */
package unnamed;

/** What an automation action needs of the device: the detectors. */
public final class MotionCapability {
    public static final MotionCapability INSTANCE = new MotionCapability();

    private MotionCapability() {
    }
}
