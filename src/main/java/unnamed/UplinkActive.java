/*
 * A stateless singleton, so a state can be compared with INSTANCE by identity.
 */
package unnamed;

/** The state of AudioStreamingManager while a talkback uplink plays. */
public final class UplinkActive {
    public static final UplinkActive INSTANCE = new UplinkActive();

    private UplinkActive() {
    }
}
