// Stand-in for the WebRTC library (org.webrtc), which no registry here serves: only the members
// LensCast calls, written from its callers. No RTP/DTLS: the frames of the video tracks added are
// only counted (framesSent, lastFrameSent), as a real peer would hand them to its encoder;
// descriptions are built from the SDP text handed in, ICE gathering completes at once without
// candidates, and the link is connected once offer and answer are both applied.
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class PeerConnection {
    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) {
            return new Builder(Collections.singletonList(url));
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            Builder(List<String> urls) {
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState state);

        void onIceConnectionChange(IceConnectionState state);

        default void onStandardizedIceConnectionChange(IceConnectionState state) {
        }

        default void onConnectionChange(PeerConnectionState state) {
        }

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState state);

        void onIceCandidate(IceCandidate candidate);

        default void onIceCandidateError(IceCandidateErrorEvent event) {
        }

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        default void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {
        }

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel channel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] streams) {
        }

        default void onRemoveTrack(RtpReceiver receiver) {
        }

        default void onTrack(RtpTransceiver transceiver) {
        }
    }

    private final Observer observer;
    private final List<MediaStreamTrack> tracks = new ArrayList<>();
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private boolean closed;
    private boolean connected;
    private final List<VideoTrack> videoTracks = new ArrayList<>();
    private volatile int framesSent;
    private volatile VideoFrame lastFrameSent;
    /**
     * Counts each frame and keeps the latest one; the library has no such sink or counters, and
     * its peer encodes and sends the frames instead.
     */
    private final VideoSink sender = frame -> {
        lastFrameSent = frame;
        framesSent++;
    };

    public PeerConnection(RTCConfiguration configuration, Observer observer) {
        this.observer = observer;
    }

    public RtpSender addTrack(MediaStreamTrack track) {
        tracks.add(track);
        if (track instanceof VideoTrack) {
            videoTracks.add((VideoTrack) track);
            ((VideoTrack) track).addSink(sender);
        }
        return new RtpSender(track);
    }

    public RtpTransceiver addTransceiver(MediaStreamTrack.MediaType mediaType, RtpTransceiver.RtpTransceiverInit init) {
        RtpTransceiver transceiver = new RtpTransceiver(mediaType, init.direction);
        transceivers.add(transceiver);
        return transceiver;
    }

    /** A transceiver sending the track: its frames are counted like those of an added track. */
    public RtpTransceiver addTransceiver(MediaStreamTrack track, RtpTransceiver.RtpTransceiverInit init) {
        addTrack(track);
        return addTransceiver(track instanceof VideoTrack ? MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO
                : MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO, init);
    }

    /** An offer with one section per transceiver, in the order they were added. */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        // Calls onCreateSuccess at once on the caller's thread, where the library reports later on
        // its own thread; the constraints are ignored, and the offer names only H264 and opus and
        // has no candidates.
        StringBuilder sdp = sessionHeader();
        int mid = 0;
        for (RtpTransceiver transceiver : transceivers) {
            boolean video = transceiver.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO;
            sdp.append(video ? "m=video 9 UDP/TLS/RTP/SAVPF 96\r\n" : "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\n");
            sdp.append("c=IN IP4 0.0.0.0\r\na=mid:").append(mid++).append("\r\n");
            appendTransport(sdp, "actpass");
            sdp.append(video ? "a=rtpmap:96 H264/90000\r\n" : "a=rtpmap:111 opus/48000/2\r\n");
            sdp.append("a=").append(directionOf(transceiver.direction)).append("\r\n");
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp.toString()));
    }

    /** An answer mirroring the remote offer's sections, with each direction reversed. */
    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        // The failure is reported at once on the caller's thread, not later as the library does.
        if (remoteDescription == null) {
            sdpObserver.onCreateFailure("no remote description");
            return;
        }
        StringBuilder sdp = sessionHeader();
        boolean inMedia = false;
        for (String line : remoteDescription.description.split("\r?\n")) {
            if (line.startsWith("m=")) {
                inMedia = true;
                sdp.append(line).append("\r\n");
                appendTransport(sdp, "passive");
            } else if (inMedia && (line.startsWith("c=") || line.startsWith("a=mid:") || line.startsWith("a=rtpmap:")
                    || line.startsWith("a=fmtp:") || line.startsWith("a=rtcp-mux"))) {
                sdp.append(line).append("\r\n");
            } else if (inMedia && line.equals("a=recvonly")) {
                sdp.append("a=sendonly\r\n");
            } else if (inMedia && line.equals("a=sendonly")) {
                sdp.append("a=recvonly\r\n");
            } else if (inMedia && (line.equals("a=sendrecv") || line.equals("a=inactive"))) {
                sdp.append(line.equals("a=sendrecv") ? "a=sendonly" : line).append("\r\n");
            }
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp.toString()));
    }

    /**
     * Never checks the description or calls onSetFailure, and gathering jumps to COMPLETE with no
     * onIceCandidate calls, while the library gathers candidates over the network and reports each
     * one.
     */
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        localDescription = description;
        sdpObserver.onSetSuccess();
        observer.onSignalingChange(description.type == SessionDescription.Type.OFFER
                ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        connectIfNegotiated();
    }

    /**
     * Accepts any text without parsing it and reports at once, unlike the library, which checks
     * the SDP and may call onSetFailure.
     */
    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        remoteDescription = description;
        sdpObserver.onSetSuccess();
        observer.onSignalingChange(description.type == SessionDescription.Type.OFFER
                ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
        connectIfNegotiated();
    }

    /**
     * Offer and answer both applied: with no network between the two ends here, ICE checking
     * succeeds at once and the link is up.
     */
    private void connectIfNegotiated() {
        if (!closed && !connected && localDescription != null && remoteDescription != null) {
            connected = true;
            observer.onIceConnectionChange(IceConnectionState.CHECKING);
            observer.onIceConnectionChange(IceConnectionState.CONNECTED);
            observer.onConnectionChange(PeerConnectionState.CONNECTED);
        }
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    /**
     * The report always has an empty stats map and is delivered at once on the caller's thread.
     */
    public void getStats(RTCStatsCollectorCallback callback) {
        callback.onStatsDelivered(new RTCStatsReport(System.nanoTime() / 1000L));
    }

    public void close() {
        if (!closed) {
            closed = true;
            for (VideoTrack track : videoTracks) {
                track.removeSink(sender);
            }
            observer.onIceConnectionChange(IceConnectionState.CLOSED);
            observer.onConnectionChange(PeerConnectionState.CLOSED);
            observer.onSignalingChange(SignalingState.CLOSED);
        }
    }

    /**
     * The library's dispose also frees the native connection; in this stub the tracks and
     * transceivers are only forgotten.
     */
    public void dispose() {
        close();
        tracks.clear();
        transceivers.clear();
    }

    /** Video frames the added tracks carried to this peer until it closed. */
    public int framesSent() {
        return framesSent;
    }

    public VideoFrame lastFrameSent() {
        return lastFrameSent;
    }

    private static StringBuilder sessionHeader() {
        StringBuilder sdp = new StringBuilder();
        sdp.append("v=0\r\no=- ").append(Math.abs(new Random().nextLong())).append(" 2 IN IP4 127.0.0.1\r\n");
        sdp.append("s=-\r\nt=0 0\r\n");
        return sdp;
    }

    private static void appendTransport(StringBuilder sdp, String setup) {
        Random random = new Random();
        sdp.append("a=ice-ufrag:").append(String.format(Locale.US, "%08x", random.nextInt())).append("\r\n");
        sdp.append("a=ice-pwd:").append(String.format(Locale.US, "%08x%08x%08x", random.nextInt(), random.nextInt(), random.nextInt())).append("\r\n");
        sdp.append("a=setup:").append(setup).append("\r\n");
    }

    private static String directionOf(RtpTransceiver.RtpTransceiverDirection direction) {
        switch (direction) {
            case SEND_ONLY:
                return "sendonly";
            case RECV_ONLY:
                return "recvonly";
            case INACTIVE:
            case STOPPED:
                return "inactive";
            default:
                return "sendrecv";
        }
    }
}
