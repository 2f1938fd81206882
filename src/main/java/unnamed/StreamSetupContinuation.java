/*
 * Carries the locals of a suspending stream setup across suspension: channel, EGL base, tracks,
 * peer connection, SDP offer, encoder and sink. Resuming stores the result, marks suspendState,
 * and re-enters owner.execute with this same object, which returns the propagated value.
 */
package unnamed;

import java.io.IOException;
import java.net.URISyntaxException;

import org.webrtc.EglBase;
import org.webrtc.PeerConnection;

public final class StreamSetupContinuation extends Continuation3 {
    public MutableRef channel;
    public EglBase eglBase;
    public Object result;
    public MutableRef audioTrack;
    public PeerConnection peerConnection;
    public int suspendState;
    public final SuspendTask owner;
    public String sdpOffer;
    public MutableRef videoTrack;
    public MutableRef encoder;
    public MutableRef sink;

    public StreamSetupContinuation(SuspendTask owner, Continuation3 parentContinuation) {
        super(parentContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException, URISyntaxException, ViewerException, RtmpException {
        this.result = result;
        // Sets the sign bit while keeping the lower bits of suspendState unchanged.
        this.suspendState |= Integer.MIN_VALUE;
        Object propagated = owner.execute(this);
        return propagated;
    }
}
