/*
 * Runs one WHIP publishing session. start hands connect to a daemon thread, which builds a factory
 * and a send-only peer connection, waits for the offer and ICE gathering, posts the offer through
 * send and applies the answer. close may come from another thread at any time: closed tells
 * connect to stop reporting, and closed together with connectEnded decides which side frees the
 * native objects through releaseNative. send is a blocking HttpURLConnection helper shared by the
 * offer POST and the closing DELETE. SdpResult bridges the library's offer callback to a latch
 * that the connect thread waits on.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoSource;

/**
 * The WHIP session toward one endpoint: the peer connection publishing the camera track at
 * targetFps (and the microphone while audio is allowed): camera frames go into its video source
 * (VideoFrameHandler 10) while it runs, at most at targetFps (pacer). start() makes the send-only offer, posts
 * it (WhipSignaling.buildOfferRequest), applies the server's answer (parseAnswerResponse) and
 * reports connecting, connected or the failure; close() ends the peer and deletes the session
 * resource on the server.
 */
public final class WhipPeer implements WhipPublisher {
    public final WhipUrl url;
    public final String token;
    public final String stunServer;
    public final boolean audio;
    public volatile int targetFps;
    /**
     * Set first by close and checked by connect after the exchange, so a session closed
     * mid-exchange reports nothing further.
     */
    public volatile boolean closed;
    /**
     * Published as soon as it is made, so close can stop a connection that is still negotiating.
     */
    public volatile PeerConnection peer;
    /** The session resource the server named in its Location header, null until answered. */
    public volatile String resourceUrl;
    /** The camera track's source, null until the peer is made and again once it is released. */
    public volatile VideoSource source;
    private volatile PeerConnectionFactory factory;
    /**
     * Set in connect's finally. close frees native objects only once this is true, and connect's
     * finally frees them only when closed is already set; when both run, releaseNative's null
     * factory check turns the second call into a no-op.
     */
    private volatile boolean connectEnded;
    /** True from the server's answer until close(). */
    public final AtomicBoolean running = new AtomicBoolean();
    public final FrameLimiter pacer = new FrameLimiter();

    public WhipPeer(WhipUrl url, String token, String stunServer, boolean audio, int targetFps) {
        this.url = url;
        this.token = token;
        this.stunServer = stunServer;
        this.audio = audio;
        this.targetFps = targetFps;
    }

    /** Runs the offer/answer exchange on its own thread; the states go to onState. */
    public final WhipPeer start(ComposeFunction1 onState) {
        // Daemon, so a stalled exchange never keeps the process from exiting; all blocking waits
        // and HTTP calls run on this thread, not the caller's.
        Thread thread = new Thread(() -> connect(onState), "WhipPeer");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    private void connect(ComposeFunction1 onState) {
        onState.invoke(PushState.CONNECTING);
        try {
            // Only the empty string means no STUN server, and the connection is then configured
            // with no ICE servers.
            List<PeerConnection.IceServer> servers = this.stunServer.isEmpty()
                    ? Collections.emptyList()
                    : Collections.singletonList(PeerConnection.IceServer.builder(this.stunServer).createIceServer());
            PeerConnectionObserver observer = new PeerConnectionObserver("WhipPeer", state -> kotlin.Unit.INSTANCE);
            PeerConnectionFactory factory = PeerConnectionFactory.builder().createPeerConnectionFactory();
            // Stored at once so releaseNative can dispose it even if a later step throws.
            this.factory = factory;
            PeerConnection connection = factory.createPeerConnection(new PeerConnection.RTCConfiguration(servers), observer);
            this.peer = connection;
            // One send-only init serves both transceivers, since this session only publishes.
            RtpTransceiver.RtpTransceiverInit sendOnly = new RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.SEND_ONLY);
            VideoSource videoSource = factory.createVideoSource(false);
            connection.addTransceiver(factory.createVideoTrack("whip-video", videoSource), sendOnly);
            this.source = videoSource;
            if (this.audio) {
                connection.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO, sendOnly);
            }
            // The one-element array lets SdpResult hand the created offer back to this thread. It
            // stays null on failure or when the 10-second wait runs out, and the check below turns
            // both into an error.
            SessionDescription[] offer = new SessionDescription[1];
            SdpResult created = new SdpResult(offer);
            connection.createOffer(created, null);
            created.done.await(10, java.util.concurrent.TimeUnit.SECONDS);
            if (offer[0] == null) {
                throw new RtmpException("WHIP offer could not be created");
            }
            // A fresh SdpResult is passed only because an observer is required; its latch is never
            // awaited here.
            connection.setLocalDescription(new SdpResult(offer), offer[0]);
            // Candidates go in the offer, so gathering has to finish before it is sent.
            observer.gatheringLatch.await(10, java.util.concurrent.TimeUnit.SECONDS);
            // The current local description is read instead of offer[0] because only the current
            // one carries the gathered candidates.
            WhipHttpRequest request = WhipSignaling.buildOfferRequest(this.url, this.token, connection.getLocalDescription().description);
            WhipSessionAnswer answer = WhipSignaling.parseAnswerResponse(send(request), request.url);
            // A close during the HTTP exchange ends the session here without a state report, and
            // finally then frees the native objects.
            if (this.closed) {
                return;
            }
            // Stored before the remote description is applied, so a close from this point on can
            // DELETE the resource.
            this.resourceUrl = answer.location;
            connection.setRemoteDescription(new SdpResult(null), new SessionDescription(SessionDescription.Type.ANSWER, answer.sdp));
            // Stays false if close ran after the check above.
            this.running.set(!this.closed);
            onState.invoke(PushState.CONNECTED);
        } catch (Exception e) {
            // Errors after close are dropped. Otherwise the exception's message, or a fixed text
            // when it has none, becomes the failed state.
            if (!this.closed) {
                onState.invoke(new PushState(e.getMessage() != null ? e.getMessage() : "WHIP connection failed"));
            }
        } finally {
            this.connectEnded = true;
            if (this.closed) {
                releaseNative();
            }
        }
    }

    /**
     * Synchronized so connect's finally and close cannot dispose the same objects at once; a null
     * factory means nothing was made or everything was already freed.
     */
    private synchronized void releaseNative() {
        PeerConnectionFactory created = this.factory;
        if (created == null) {
            return;
        }
        // The connection and the video source are disposed before the factory that created them.
        PeerConnection connection = this.peer;
        this.peer = null;
        if (connection != null) {
            connection.dispose();
        }
        VideoSource videoSource = this.source;
        this.source = null;
        if (videoSource != null) {
            videoSource.dispose();
        }
        created.dispose();
        this.factory = null;
    }

    /** Sends the request; the answer's header names are lowercased, as parseAnswerResponse reads them. */
    static WhipHttpResponse send(WhipHttpRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setRequestMethod(request.method);
            // Connect and read timeouts are 10 seconds each.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            for (Object entry : request.headers.entrySet()) {
                Map.Entry header = (Map.Entry) entry;
                connection.setRequestProperty((String) header.getKey(), (String) header.getValue());
            }
            // A null or empty body opens no output stream, which is how the DELETE goes out.
            if (request.body != null && request.body.length > 0) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body);
                }
            }
            int status = connection.getResponseCode();
            LinkedHashMap headers = new LinkedHashMap();
            // The status line appears under a null key and is skipped, and a repeated header keeps
            // only its first value.
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    // Locale.ROOT keeps the lowercasing independent of the device language.
                    headers.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue().get(0));
                }
            }
            // Statuses from 400 up carry their body on the error stream, which may be null; the
            // body is then empty.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    stream.transferTo(body);
                }
            }
            return new WhipHttpResponse(status, headers, body.toByteArray());
        } finally {
            // Runs on every path, including when the request throws.
            connection.disconnect();
        }
    }

    /** Ends the peer connection and, once the server named one, deletes the session resource. */
    @Override
    public void close() {
        // closed is set before anything else, so a still-running connect sees it at its check and
        // stays silent.
        this.closed = true;
        this.running.set(false);
        PeerConnection connection = this.peer;
        if (connection != null) {
            // close rather than dispose: sending stops here, and disposal is left to
            // releaseNative.
            connection.close();
        }
        // Before connect has ended, its finally frees the native objects instead.
        if (this.connectEnded) {
            releaseNative();
        }
        String resource = this.resourceUrl;
        // Null until the server has answered, so a session closed before then sends no DELETE.
        if (resource != null) {
            LinkedHashMap headers = new LinkedHashMap();
            String authorization = WhipSignaling.authorizationHeader(this.token, this.url.username, this.url.password);
            if (authorization != null) {
                headers.put("Authorization", authorization);
            }
            try {
                // The DELETE blocks the calling thread for up to the send timeouts, and an I/O
                // failure is only logged.
                send(new WhipHttpRequest("DELETE", resource, headers, null));
            } catch (IOException e) {
                android.util.Log.w("WhipPublisher", "WHIP session delete failed: " + e.getMessage());
            }
        }
    }

    /** Keeps a created description; a failure leaves it null. */
    private static final class SdpResult implements SdpObserver {
        /**
         * The same array that connect reads; only a creation success writes to it.
         */
        private final SessionDescription[] result;
        final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);

        SdpResult(SessionDescription[] result) {
            this.result = result;
        }

        @Override
        public void onCreateSuccess(SessionDescription description) {
            this.result[0] = description;
            this.done.countDown();
        }

        @Override
        public void onSetSuccess() {
        }

        @Override
        public void onCreateFailure(String error) {
            // Failure counts down without writing, so the waiter wakes at once and finds null.
            this.done.countDown();
        }

        @Override
        public void onSetFailure(String error) {
        }
    }
}
