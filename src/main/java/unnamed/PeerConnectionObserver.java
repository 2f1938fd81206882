/*
 * Collects ICE candidates from a WebRTC peer connection and signals when gathering completes.
 * onIceCandidate appends each candidate to a list under that list's lock, and a COMPLETE gathering
 * state releases a one-shot latch. awaitCandidates waits on the latch up to a timeout and returns
 * a copy of the list. ICE connection states are forwarded to iceListener, while most other
 * callbacks only null-check their argument or do nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.IceCandidateErrorEvent;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;

import kotlin.jvm.functions.Function1;

public final class PeerConnectionObserver implements PeerConnection.Observer {
    public final Function1 iceListener;
    /**
     * Writes and the snapshot taken in awaitCandidates both lock on this list.
     */
    public final ArrayList candidates;
    /**
     * Count 1: the first COMPLETE releases it for good. The latch is never reset, so later waits
     * return at once.
     */
    public final CountDownLatch gatheringLatch;

    public PeerConnectionObserver(String s, Function1 iceListener) {
        this.iceListener = iceListener;
        this.candidates = new ArrayList();
        this.gatheringLatch = new CountDownLatch(1);
    }

    @Override
    public final void onAddStream(MediaStream mediaStream) {
        mediaStream.getClass();
    }

    @Override
    public final void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreamArr) {
    }

    @Override
    public final void onConnectionChange(PeerConnection.PeerConnectionState peerConnectionState) {
    }

    @Override
    public final void onDataChannel(DataChannel dataChannel) {
        dataChannel.getClass();
    }

    @Override
    public final void onIceCandidate(IceCandidate iceCandidate) {
        // A null candidate throws NullPointerException before anything is added.
        iceCandidate.getClass();
        synchronized (this.candidates) {
            this.candidates.add(iceCandidate);
        }
    }

    @Override
    public final void onIceCandidateError(IceCandidateErrorEvent iceCandidateErrorEvent) {
    }

    @Override
    public final void onIceCandidatesRemoved(IceCandidate[] iceCandidateArr) {
        iceCandidateArr.getClass();
    }

    @Override
    public final void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        iceConnectionState.getClass();
        // Every state is forwarded, repeats included, on the thread that delivers the callback.
        this.iceListener.invoke(iceConnectionState);
    }

    @Override
    public final void onIceConnectionReceivingChange(boolean z) {
    }

    @Override
    public final void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        iceGatheringState.getClass();
        // Any other gathering state leaves the latch untouched.
        if (iceGatheringState == PeerConnection.IceGatheringState.COMPLETE) {
            this.gatheringLatch.countDown();
        }
    }

    @Override
    public final void onRemoveStream(MediaStream mediaStream) {
        mediaStream.getClass();
    }

    @Override
    public final void onRemoveTrack(RtpReceiver rtpReceiver) {
    }

    @Override
    public final void onRenegotiationNeeded() {
    }

    @Override
    public final void onSelectedCandidatePairChanged(CandidatePairChangeEvent candidatePairChangeEvent) {
    }

    @Override
    public final void onSignalingChange(PeerConnection.SignalingState signalingState) {
        signalingState.getClass();
    }

    @Override
    public final void onStandardizedIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
    }

    @Override
    public final void onTrack(RtpTransceiver rtpTransceiver) {
    }

    /** Waits up to timeoutMs for gathering to complete; the candidates gathered by then. */
    public final java.util.List<IceCandidate> awaitCandidates(long timeoutMs) throws InterruptedException {
        // The timeout result is ignored, so an unfinished gathering returns the partial list,
        // possibly empty, rather than an error.
        this.gatheringLatch.await(timeoutMs, java.util.concurrent.TimeUnit.MILLISECONDS);
        synchronized (this.candidates) {
            // Returns a copy so the caller can iterate while callbacks keep adding candidates.
            return new ArrayList<IceCandidate>(this.candidates);
        }
    }
}
