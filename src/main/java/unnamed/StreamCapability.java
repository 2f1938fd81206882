/*
 * It holds no state, and the private constructor makes INSTANCE the only instance.
 */
package unnamed;

/** What an automation action needs of the device: the stream server. */
public final class StreamCapability {
    public static final StreamCapability INSTANCE = new StreamCapability();

    private StreamCapability() {
    }
}
