/*
 * Serves one WHEP viewer over a WebRTC peer connection. The constructor answers the viewer's SDP
 * offer: it adds a video track and an optional audio track, applies the offer, sets the answer,
 * then appends the gathered ICE candidates to the answer in answerSdp. After that, pollStats
 * requests stats under lock until close runs, and StatsTracker follows requests and reports. A
 * failed or closed ICE state ends the session through the owner.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.webrtc.AudioSource;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.VideoSource;

public final class WhepViewer2 implements AutoCloseable {
    public final WhepOwner owner;
    public final String key;
    public final PeerConnection peerConnection;
    public final StatsTracker statsTracker;
    public final String answerSdp;
    public final boolean hasAudio;
    /**
     * Guards closed and orders close against pollStats, so no stats request starts once close has
     * finished.
     */
    public final Object lock;
    public final AtomicBoolean stateFlag;
    public final DispatchCallback statsCallback;
    public boolean closed;

    public WhepViewer2(WhepOwner whepOwner, String key, StreamSources source, String offer) {
        boolean z;
        PeerConnection created = null;
        try {
            source.getClass();
            this.owner = whepOwner;
            this.key = key;
            this.lock = new Object();
            this.statsTracker = new StatsTracker();
            this.stateFlag = new AtomicBoolean(false);
            this.statsCallback = new DispatchCallback(whepOwner, this, (byte) 16);
            List iceServers = WebRtcHelper.toIceServers(whepOwner.server.settings.iceServers);
            PeerConnection.RTCConfiguration rTCConfiguration = new PeerConnection.RTCConfiguration(iceServers);
            // Unified-plan SDP and one gathering pass, so gathering does not continue after its
            // first pass.
            rTCConfiguration.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
            rTCConfiguration.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_ONCE;
            // Routes ICE connection state changes from the observer to onIceState.
            IceStateReference onIceState = new IceStateReference(1, this, WhepViewer2.class, "onIceState", "onIceState(Lorg/webrtc/PeerConnection$IceConnectionState;)V", 0);
            PeerConnectionObserver peerObserver = new PeerConnectionObserver("WhepServer", onIceState);
            PeerConnectionFactory peerConnectionFactory = (PeerConnectionFactory) source.factory;
            PeerConnection createPeerConnection = peerConnectionFactory.createPeerConnection(rTCConfiguration, peerObserver);
            if (createPeerConnection == null) {
                CoroutineErrors.checkFailed("libwebrtc failed to create the viewer peer connection");
                throw null;
            }
            this.peerConnection = createPeerConnection;
            created = createPeerConnection;
            // Audio is added only when the source has audio and the owner's audioEnabled returns
            // true at this moment; later changes do not affect this viewer.
            if (source.hasAudio && ((Boolean) whepOwner.audioEnabled.invoke()).booleanValue()) {
                z = true;
            } else {
                z = false;
            }
            createPeerConnection.addTrack(peerConnectionFactory.createVideoTrack(key.concat("-video"), (VideoSource) source.videoSource));
            if (z) {
                createPeerConnection.addTrack(peerConnectionFactory.createAudioTrack(key.concat("-audio"), (AudioSource) source.audioSource));
            }
            this.hasAudio = z;
            SessionDescription.Type type = SessionDescription.Type.OFFER;
            // The viewer's offer goes in first with the false flag, then the created answer with
            // the true flag.
            WebRtcHelper.setDescription(createPeerConnection, false, new SessionDescription(type, offer), "WHEP");
            SessionDescription answer = WebRtcHelper.createDescription("WHEP", true, new SdpCreateObserver(createPeerConnection, (byte) 1));
            if (answer == null) {
                throw new ViewerException("WHEP SDP create produced no description");
            }
            WebRtcHelper.setDescription(createPeerConnection, true, answer, "WHEP");
            // Waits, with 3000 as the limit passed to awaitCandidates, for candidates gathered
            // after the answer is set.
            Iterable candidates = peerObserver.awaitCandidates(3000L);
            String str = createPeerConnection.getLocalDescription().description;
            str.getClass();
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(candidates, 10));
            for (Object candidate : candidates) {
                // Each candidate becomes an SDP attribute line, e.g. candidate:1 1 udp ... becomes
                // a=candidate:1 1 udp ...
                arrayList.add("a=" + ((IceCandidate) candidate).sdp);
            }
            this.answerSdp = WebRtcHelper.appendLines(str, arrayList);
        } catch (Throwable th) {
            if (created != null) {
                try {
                    created.close();
                } catch (Throwable ignored) {
                }
                try {
                    created.dispose();
                } catch (Throwable ignored) {
                }
            }
            // sneakyThrow never returns; the outer throw ends this path so no final field needs a
            // value on it.
            throw sneakyThrow(th);
        }
    }

    public final void close() {
        // Because closed is set under lock, a pollStats that has not yet taken the lock returns
        // without requesting stats.
        synchronized (this.lock) {
            this.closed = true;
            try {
                this.peerConnection.close();
            } catch (Throwable ignored) {
            }
            try {
                this.peerConnection.dispose();
            } catch (Throwable ignored) {
            }
        }
    }

    /** A failed or closed ICE connection ends the viewer's session. */
    public final void onIceState(PeerConnection.IceConnectionState state) {
        if (state == PeerConnection.IceConnectionState.FAILED || state == PeerConnection.IceConnectionState.CLOSED) {
            this.owner.closeSession(this.key);
        }
    }

    /**
     * Called with the report time when stats arrive; records it and clears inFlight under the
     * tracker's own monitor rather than lock.
     */
    public final void onStatsReceived(long reportTime) {
        StatsTracker statsTracker = this.statsTracker;
        synchronized (statsTracker) {
            statsTracker.lastReportAt = reportTime;
            statsTracker.inFlight = false;
        }
    }

    public final void pollStats(long now) {
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }
            // WAIT does nothing, ISSUE requests stats, REISSUE logs that no report came for over
            // 6000 ms and requests again, and any other value throws.
            StatsDecision decision = this.statsTracker.decide(now);
            switch (decision) {
                case WAIT:
                    break;
                case REISSUE:
                    Log.w("WhepServer", "WHEP stats " + this.key + ": no report for over 6000 ms; asking again");
                    requestStats();
                    break;
                case ISSUE:
                    requestStats();
                    break;
                default:
                    throw new UnmatchedBranchException();
            }
        }
    }

    public final void requestStats() {
        try {
            this.peerConnection.getStats(this.statsCallback);
        } catch (Exception e) {
            StatsTracker statsTracker = this.statsTracker;
            synchronized (statsTracker) {
                statsTracker.inFlight = false;
            }
            Log.w("WhepServer", "WHEP stats " + this.key + ": getStats failed: " + e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so the same throwable is thrown with its real
        // type, checked or not.
        throw (T) thrown;
    }
}
