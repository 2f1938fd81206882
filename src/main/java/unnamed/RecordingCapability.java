/*
 * A stateless singleton marker; INSTANCE is its only instance because the constructor is private.
 */
package unnamed;

/** What an automation action needs of the device: video recording. */
public final class RecordingCapability {
    public static final RecordingCapability INSTANCE = new RecordingCapability();

    private RecordingCapability() {
    }
}
