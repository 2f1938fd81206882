/*
 * Drives a WHEP session through the app's own web server on loopback. HttpURLConnection posts a
 * hand-written recv-only SDP offer to /whep and reads the answer and the Location. The test then
 * reaches into the manager's whepOwner session map to get the peer connection and count its
 * frames. A DELETE on the Location path must empty that map, and the server is stopped in finally
 * either way.
 */
package com.zenrevan.lenscast.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import org.webrtc.NV21Buffer;
import org.webrtc.PeerConnection;
import org.webrtc.VideoFrame;

import standin.TestPatternCamera;
import unnamed.StreamingManager;
import unnamed.WhepViewer2;

/**
 * WHEP viewing from the running app's web server: a viewer's recv-only SDP offer gets a 201 with
 * the send-only answer and its session resource, the camera's frames flow to the viewer's peer,
 * and deleting the resource ends the session.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WhepViewTest {

    @Test
    public void offerGetsAnswerFramesFlowAndDeleteEndsTheSession() throws Exception {
        StreamingManager manager = StreamApp.serverOnFreePort();
        int port = manager.serverController.port;
        try {
            // The offer carries a single video section, H.264 on payload type 96, marked recvonly.
            String offer = "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\nm=video 9 UDP/TLS/RTP/SAVPF 96\r\n"
                    + "c=IN IP4 0.0.0.0\r\na=mid:0\r\na=rtpmap:96 H264/90000\r\na=recvonly\r\n";
            HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/whep").openConnection();
            post.setRequestMethod("POST");
            post.setRequestProperty("Content-Type", "application/sdp");
            post.setDoOutput(true);
            try (OutputStream out = post.getOutputStream()) {
                out.write(offer.getBytes(StandardCharsets.UTF_8));
            }
            // getResponseCode completes the request, with the body written above.
            assertEquals(201, post.getResponseCode());
            String answer = read(post.getInputStream());
            assertTrue(answer, answer.contains("m=video") && answer.contains("a=sendonly"));
            String location = post.getHeaderField("Location");
            // Location is a path, not a full URL; the DELETE below appends it to the server's
            // origin.
            assertTrue(location, location.startsWith("/whep/"));
            assertEquals(1, manager.whepOwner.sessions.size());
            // The camera's frames reach the viewer's peer through the shared video source.
            PeerConnection peer = ((WhepViewer2) manager.whepOwner.sessions.values().iterator().next()).peerConnection;
            // Polls in real time only and never idles the main looper, so frames must reach the
            // peer without it; up to 20 s in 50 ms steps.
            for (int waited = 0; peer.framesSent() < 3 && waited < 20000; waited += 50) {
                Thread.sleep(50);
            }
            assertTrue("frames sent: " + peer.framesSent(), peer.framesSent() >= 3);
            VideoFrame frame = peer.lastFrameSent();
            NV21Buffer buffer = (NV21Buffer) frame.getBuffer();
            // NV21 is a full luma plane plus interleaved chroma at quarter size, so 640x480, for
            // example, needs 640 * 480 * 3 / 2 = 460 800 bytes.
            assertEquals(buffer.getWidth() * buffer.getHeight() * 3 / 2, buffer.data.length);
            // The viewer gets frames at the camera's own width.
            assertEquals(TestPatternCamera.current().width, buffer.getWidth());

            HttpURLConnection delete = (HttpURLConnection) new URL("http://127.0.0.1:" + port + location).openConnection();
            delete.setRequestMethod("DELETE");
            assertEquals(200, delete.getResponseCode());
            assertEquals(0, manager.whepOwner.sessions.size());
        } finally {
            manager.serverController.stopServer();
        }
    }

    /**
     * transferTo reads to end of stream, the try closes it, and the bytes are decoded as UTF-8.
     */
    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream stream = in) {
            stream.transferTo(out);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
