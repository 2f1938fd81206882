/*
 * Turns WebRTC's callback-style SDP calls into blocking ones. Each call makes a Result observer
 * with a one-count latch, which the first success or failure callback releases, and then waits up
 * to TIMEOUT_MS. setDescription throws ViewerException on timeout or failure. createDescription
 * only logs a failure and returns whatever description arrived, or null. toIceServers and
 * appendLines are plain helpers for setting up the peer connection and adding candidate lines to
 * an SDP.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.webrtc.PeerConnection;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/** Blocking forms of the peer connection's description calls, for the WHEP endpoint's threads. */
public final class WebRtcHelper {
    /**
     * Five seconds, used by both waits; an interrupted wait passes InterruptedException to the
     * caller.
     */
    private static final long TIMEOUT_MS = 5000L;

    private WebRtcHelper() {
    }

    /** stun:/turn: URLs (strings) to ICE servers. */
    public static List<PeerConnection.IceServer> toIceServers(List urls) {
        List<PeerConnection.IceServer> servers = new ArrayList<>();
        for (Object url : urls) {
            // Each element goes through String.valueOf, so entries that are not strings are turned
            // into their text form.
            servers.add(PeerConnection.IceServer.builder(String.valueOf(url)).createIceServer());
        }
        return servers;
    }

    /** Sets the local or remote description and waits for the result; a failure throws. */
    public static void setDescription(PeerConnection peerConnection, boolean local, SessionDescription description, String tag) throws InterruptedException {
        Result result = new Result();
        if (local) {
            peerConnection.setLocalDescription(result, description);
        } else {
            peerConnection.setRemoteDescription(result, description);
        }
        if (!result.done.await(TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
            throw new ViewerException(tag + " set " + (local ? "local" : "remote") + " description timed out");
        }
        if (result.error != null) {
            throw new ViewerException(tag + " set " + (local ? "local" : "remote") + " description failed: " + result.error);
        }
    }

    /** Creates the description the request asks for; null when it failed or timed out. */
    public static SessionDescription createDescription(String tag, boolean answer, SdpCreateObserver request) throws InterruptedException {
        Result result = new Result();
        request.create(result);
        // The await result is not checked: on timeout the description is still null and error
        // unset, so null comes back without a log line.
        result.done.await(TIMEOUT_MS, TimeUnit.MILLISECONDS);
        if (result.error != null) {
            android.util.Log.w("WhepServer", tag + " SDP " + (answer ? "answer" : "offer") + " failed: " + result.error);
        }
        return result.description;
    }

    /** The SDP with the lines (a=candidate:...) added at its end, each closed by CRLF. */
    public static String appendLines(String sdp, List<String> lines) {
        StringBuilder out = new StringBuilder(sdp);
        // Example: "v=0" with the single line "a=x" becomes "v=0", CRLF, "a=x", CRLF; an empty
        // sdp, or one already ending in a newline, gets no extra separator.
        if (out.length() > 0 && !sdp.endsWith("\n")) {
            out.append("\r\n");
        }
        for (String line : lines) {
            out.append(line).append("\r\n");
        }
        return out.toString();
    }

    private static final class Result implements SdpObserver {
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * The callback thread writes these before countDown and the waiter reads them after await,
         * which orders the write before the read.
         */
        volatile SessionDescription description;
        volatile String error;

        @Override
        public void onCreateSuccess(SessionDescription description) {
            this.description = description;
            this.done.countDown();
        }

        @Override
        public void onSetSuccess() {
            this.done.countDown();
        }

        @Override
        public void onCreateFailure(String error) {
            this.error = error;
            this.done.countDown();
        }

        @Override
        public void onSetFailure(String error) {
            this.error = error;
            this.done.countDown();
        }
    }
}
