/*
 * Starts an SDP offer or answer on a WebRTC peer connection; the result reaches the given
 * SdpObserver's callbacks, not the caller.
 */
package unnamed;

import org.webrtc.PeerConnection;
import org.webrtc.SdpObserver;

/** Asks a peer connection for a description: kind 1 an answer, otherwise an offer. */
public final class SdpCreateObserver {
    public final PeerConnection peerConnection;
    public final byte kind;

    public SdpCreateObserver(PeerConnection peerConnection, byte kind) {
        this.peerConnection = peerConnection;
        this.kind = kind;
    }

    public void create(SdpObserver observer) {
        if (this.kind == 1) {
            // Each call builds new, empty constraints; WebRTC creates an answer only after a
            // remote offer is set on the connection.
            this.peerConnection.createAnswer(observer, new org.webrtc.MediaConstraints());
        } else {
            this.peerConnection.createOffer(observer, new org.webrtc.MediaConstraints());
        }
    }
}
