/*
 * WhipPeer implements it; the push controller's closing callback calls close.
 */
package unnamed;

/** A running WHIP push output (one WebRTC session toward the WHIP endpoint); close() ends it. */
public interface WhipPublisher {
    void close();
}
