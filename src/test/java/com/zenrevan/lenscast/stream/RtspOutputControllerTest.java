/*
 * Builds an RtspOutputController from stub callbacks and a server factory that always binds a free
 * port. Real DESCRIBE requests then check two things: requestStart brings a server up, and each
 * settings update that changes the video codec replaces the server with a new one announcing that
 * codec, with audio on or off.
 */
package com.zenrevan.lenscast.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AudioParams;
import unnamed.AudioSourceProvider;
import unnamed.ConfigCopier;
import unnamed.RtspOutputController;
import unnamed.RtspServer;
import unnamed.UpdateReason;
import unnamed.VideoCodec;

/** The RTSP output starts its server on request, answers on 127.0.0.1, and restarts on a codec change. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RtspOutputControllerTest {
    private RtspOutputController controller;

    @After
    public void stop() {
        if (controller != null) controller.stop();
    }

    @Test
    public void startsServerAndRestartsOnCodecChange() throws Exception {
        List<Object> bitrates = new ArrayList<>();
        // Only the bitrate callback records anything; the last lambda ignores the requested port
        // and binds port 0.
        controller = new RtspOutputController(
                new AudioSourceProvider(),
                () -> new AudioParams(128, 1, true),
                () -> null,
                () -> kotlin.Unit.INSTANCE,
                (running, url) -> kotlin.Unit.INSTANCE,
                running -> kotlin.Unit.INSTANCE,
                bitrate -> { bitrates.add(bitrate); return kotlin.Unit.INSTANCE; },
                () -> Boolean.FALSE,
                port -> new RtspServer(0));

        assertTrue(controller.requestStart());
        RtspServer first = controller.server;
        // The URL still ends in :8554 although the server bound a free port, so it does not come
        // from the bound socket.
        assertTrue(controller.streamUrl, controller.streamUrl.startsWith("rtsp://") && controller.streamUrl.endsWith(":8554/stream"));
        assertTrue(describe(first).contains("a=rtpmap:96 H264/90000"));

        // The update switches to H.265, and its 4000 is the value that reaches the bitrate
        // callback, as the list check below shows.
        controller.updateSettings(UpdateReason.FROM_DIFF, config -> ConfigCopier.copy((ConfigCopier) config, 0, 0, 4000, 0, null, VideoCodec.H265, false, 0, 0, 0, null, 2011));
        RtspServer second = controller.server;
        assertNotSame(first, second);
        // The old server must be stopped and the new one running; restarting the same instance
        // would fail assertNotSame.
        assertTrue(!first.running.get() && second.running.get());
        assertTrue(describe(second).contains("a=rtpmap:96 H265/90000"));
        assertEquals(List.of(4000), bitrates);

        // With audio off, a codec change still restarts the server.
        controller.audioEnabled = false;
        controller.updateSettings(UpdateReason.FROM_DIFF, config -> ConfigCopier.copy((ConfigCopier) config, 0, 0, 0, 0, null, VideoCodec.H264, false, 0, 0, 0, null, 2015));
        assertNotSame(second, controller.server);
        assertTrue(describe(controller.server).contains("a=rtpmap:96 H264/90000"));
    }

    /**
     * Connects to the port the server really bound and reads the header bytes one at a time up to
     * the blank line, then the Content-Length body; 15 is the length of "Content-Length:".
     */
    private static String describe(RtspServer server) throws IOException {
        try (Socket socket = new Socket("127.0.0.1", server.serverSocket.getLocalPort())) {
            socket.setSoTimeout(5000);
            OutputStream out = socket.getOutputStream();
            out.write("DESCRIBE rtsp://127.0.0.1/stream RTSP/1.0\r\nCSeq: 2\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            out.flush();
            InputStream in = socket.getInputStream();
            StringBuilder response = new StringBuilder();
            while (!response.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) throw new IOException("closed");
                response.append((char) b);
            }
            for (String line : response.toString().split("\r\n")) {
                if (line.startsWith("Content-Length:")) {
                    byte[] body = new byte[Integer.parseInt(line.substring(15).trim())];
                    new DataInputStream(in).readFully(body);
                    response.append(new String(body, StandardCharsets.UTF_8));
                }
            }
            return response.toString();
        }
    }
}
