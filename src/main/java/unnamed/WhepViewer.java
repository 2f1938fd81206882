/*
 * Sets up one WHEP viewer entirely inside the constructor. It creates a unified-plan peer
 * connection using the server's ICE servers, then adds the video track, plus the audio track when
 * both the media setup and the server allow audio. It applies the viewer's offer, creates and
 * applies an answer, and waits a bounded time for ICE gathering. The answer, with the gathered
 * candidates added as a= lines, is stored in answerSdp. A failure between applying the offer and
 * the end of the wait disposes the peer connection before the error propagates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.webrtc.AudioSource;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.VideoSource;

/**
 * One WHEP viewer: its own peer connection that answers the viewer's SDP offer with the local
 * video track, plus the audio track when audio is enabled.
 */
public final class WhepViewer {

    public final WhepServer server;
    public final String streamId;
    public final PeerConnection peerConnection;
    public final boolean audioEnabled;
    public final String answerSdp;

    /**
     * @param offerSdp the viewer's SDP offer
     */
    public WhepViewer(final WhepServer server, final String streamId, final MediaSetup media, final String offerSdp) {
        this.server = server;
        this.streamId = streamId;
        final AtomicBoolean gate = PeerUtils.gate;
        final PeerConnection.RTCConfiguration cfg =
                new PeerConnection.RTCConfiguration(PeerUtils.toIceServers(server.settings.webrtc.iceServers));
        cfg.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        // With GATHER_ONCE, libwebrtc ends ICE gathering after one pass instead of gathering
        // continually.
        cfg.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_ONCE;
        final IceStateReference status = new IceStateReference(1, this, WhepViewer.class, "onIceState",
                "onIceState(Lorg/webrtc/PeerConnection$IceConnectionState;)V", 0);
        final PeerConnectionObserver observer = new PeerConnectionObserver("WhepServer", status);
        final PeerConnectionFactory factory = (PeerConnectionFactory) media.factory;
        final PeerConnection pc = factory.createPeerConnection(cfg, observer);
        // createPeerConnection returns null when libwebrtc cannot build the connection;
        // construction stops here, before anything exists that would need disposing.
        if (pc == null) {
            n51.m("libwebrtc failed to create the viewer peer connection");
            throw null;
        }
        this.peerConnection = pc;
        // Audio needs both the media setup's flag and the server's current flag. The result is
        // stored in audioEnabled so that it matches the tracks actually added.
        final boolean audio = media.audioEnabled && ((Boolean) server.audioEnabled.get()).booleanValue();
        // Track ids come from the stream id; for example, stream "cam" gives "cam-video" and
        // "cam-audio".
        pc.addTrack(factory.createVideoTrack(streamId.concat("-video"), (VideoSource) media.videoSource));
        if (audio) {
            pc.addTrack(factory.createAudioTrack(streamId.concat("-audio"), (AudioSource) media.audioSource));
        }
        this.audioEnabled = audio;

        try {
        // The viewer's offer must be set before an answer can be created. The offer goes in with
        // false and the local answer with true.
        PeerUtils.setDescription(pc, false, new SessionDescription(SessionDescription.Type.OFFER, offerSdp), "WHEP");
        SessionDescription answer = PeerUtils.createDescription("WHEP", true, new SdpCreateRequest(pc, (byte) 1));
        if (answer == null) {
            throw new WhepException("WHEP SDP create produced no description");
        }
        PeerUtils.setDescription(pc, true, answer, "WHEP");
        // Wait up to three seconds for ICE gathering, then inline the gathered candidates into the answer.
        try {
            // The result of await is ignored, so a timeout is not an error: the answer is built
            // from whatever candidates have arrived by then.
            observer.gatheringLatch.await(3000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Rethrows the InterruptedException unchanged rather than wrapped, so it reaches the
            // outer catch and the connection is disposed like any other failure.
            throw sneakyThrow(e);
        }
        } catch (Throwable t) {
            pc.dispose();
            throw t;
        }

        Iterable<IceCandidate> snapshot;
        // The candidates are copied while holding the list's lock, so additions made later cannot
        // change the list during the loop.
        synchronized (observer.candidates) {
            snapshot = ListJoiner.snapshot(observer.candidates);
        }
        String local = pc.getLocalDescription().description;
        int size = jf0.o0(snapshot, 10);
        List<String> arrayList = new ArrayList<>(size);
        for (IceCandidate candidate : snapshot) {
            // Each candidate becomes an SDP attribute line; for example, "candidate:1 1 udp ..."
            // becomes "a=candidate:1 1 udp ...".
            arrayList.add("a=" + candidate.sdp);
        }
        this.answerSdp = MainThread.appendCandidates(local, arrayList);
    }

    /**
     * Always throws. It lets a checked exception leave without being declared or wrapped, and the
     * return type lets callers write "throw sneakyThrow(e)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
