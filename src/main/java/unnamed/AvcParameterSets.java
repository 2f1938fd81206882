/*
 * The volatile fields let another thread see the latest array reference that was assigned.
 */
package unnamed;

/** The H.264 parameter sets (SPS, PPS) last seen from the encoder. */
public final class AvcParameterSets {
    public volatile byte[] sps;
    public volatile byte[] pps;
}
