/*
 * Stands up a JDK HttpServer on a loopback port as the WHIP endpoint and points the app's WHIP
 * push at it through the settings store. Each request is recorded as one string: method, path,
 * Authorization and Content-Type, then the body. A POST gets a 201 with an SDP answer and a
 * session Location; anything else gets a bare 200. The test starts the push, waits for connected,
 * checks the recorded offer, counts frames on the WhipPeer's peer connection, stops the push and
 * checks the DELETE.
 */
package com.zenrevan.lenscast.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.zenrevan.lenscast.MainApplication;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.webrtc.PeerConnection;

import unnamed.RtspHolder;
import unnamed.StreamPushController;
import unnamed.StreamingManager;
import unnamed.WhipPeer;

/**
 * WHIP push from the running app: with the push switched on and its endpoint and token set, the
 * app posts its send-only SDP offer with the bearer token, takes the 201 answer and reports
 * connected; the camera's frames then reach the WHIP peer's track; stopping deletes the session
 * resource the server named.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WhipPushTest {

    @Test
    public void pushPostsTheOfferAndDeletesTheSessionOnStop() throws Exception {
        StreamApp.addVideoEncoder();
        MainApplication app = StreamApp.start();
        StreamingManager manager = app.getStreamingManager();
        // Copy-on-write because the handler appends on the server's thread while the test thread
        // reads.
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/whip", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The first line of each record is what the prefix assertions below match on.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + exchange.getRequestHeaders().getFirst("Authorization") + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + "\n" + body);
            if (exchange.getRequestMethod().equals("POST")) {
                byte[] answer = "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\nm=video 9 UDP/TLS/RTP/SAVPF 96\r\na=recvonly\r\n"
                        .getBytes(StandardCharsets.UTF_8);
                // A path on the same server; the push must DELETE it on stop, with the same token.
                exchange.getResponseHeaders().add("Location", "/whip/cam/session1");
                exchange.sendResponseHeaders(201, answer.length);
                exchange.getResponseBody().write(answer);
            } else {
                // -1 sends no response body.
                exchange.sendResponseHeaders(200, -1);
            }
            // Ends the exchange, so the client sees the response as complete.
            exchange.close();
        });
        server.start();
        StreamPushController pusher = manager.whipPusher.pusher;
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/whip/cam";
            app.settingsStore().update(RtspHolder.WHIP_URL, url);
            app.settingsStore().update(RtspHolder.WHIP_TOKEN, "secret");
            app.settingsStore().update(RtspHolder.WHIP_ENABLED, true);
            // All three settings reach the pusher asynchronously; the push starts only once each
            // is visible on it.
            StreamApp.until(() -> pusher.pushEnabled.get() && url.equals(pusher.sourceState.getValue()) && "secret".equals(manager.whipPusher.token),
                    20000, 10);
            assertTrue(manager.startWhipPush());
            StreamApp.until(() -> pusher.currentState.name.equals("connected"), 10000, 20);
            assertEquals("connected", pusher.currentState.name);
            String offer = requests.get(0);
            // The POST goes to the configured path with the bearer token and the SDP content type.
            assertTrue(offer, offer.startsWith("POST /whip/cam Bearer secret application/sdp\n"));
            assertTrue(offer, offer.contains("m=video") && offer.contains("a=sendonly"));
            // Once connected, the pusher's output is a WhipPeer; the cast fails if it isn't.
            PeerConnection peer = ((WhipPeer) pusher.output).peer;
            for (int waited = 0; peer.framesSent() < 3 && waited < 20000; waited += 50) {
                Thread.sleep(50);
            }
            assertTrue("frames sent: " + peer.framesSent(), peer.framesSent() >= 3);
            manager.stopWhipPush();
            // Checked right after stop returns, so by then the DELETE has been sent and answered.
            assertEquals(2, requests.size());
            // The DELETE targets the Location path, not the configured URL.
            assertTrue(requests.get(1), requests.get(1).startsWith("DELETE /whip/cam/session1 Bearer secret"));
        } finally {
            // Stops again in case an assertion failed before the first stop; stop(0) doesn't wait
            // for open exchanges.
            manager.stopWhipPush();
            server.stop(0);
        }
    }
}
