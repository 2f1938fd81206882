/*
 * Drives one RtspServer by hand, without the app. The test sets SPS and PPS, marks the server
 * running, opens its socket and runs a ServerTask on its own thread, then acts as a client over
 * one TCP connection. It checks DESCRIBE and the 404 for another path, a TCP SETUP and the 461 for
 * UDP, then PLAY. It also checks an RTP packet sent through the server's client object, the
 * skipping of a split RTCP frame, and TEARDOWN.
 */
package com.zenrevan.lenscast.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.RtspClient;
import unnamed.RtspServer;
import unnamed.RtpStreamWriter;
import unnamed.ServerTask;

/** An RTSP client on 127.0.0.1: DESCRIBE gives the SDP, SETUP/PLAY start interleaved RTP. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RtspServerTest {
    private RtspServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void describeSetupPlayThenInterleavedRtp() throws Exception {
        // Port 0 lets the socket bind a free port, which is read back through serverSocket.
        server = new RtspServer(0);
        server.sps = new byte[]{0x67, 0x42, (byte) 0xC0, 0x1F};
        server.pps = new byte[]{0x68, (byte) 0xCE, 0x3C, (byte) 0x80};
        server.running.set(true);
        // The socket is opened on the test thread before the task starts, so the client below can
        // connect without waiting for the task.
        server.serverSocket = server.openServerSocket();
        new Thread(new ServerTask(server, (byte) 25)).start();

        try (Socket socket = new Socket("127.0.0.1", server.serverSocket.getLocalPort())) {
            socket.setSoTimeout(5000);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            String url = "rtsp://127.0.0.1/stream";

            String describe = request(out, in, "DESCRIBE " + url + " RTSP/1.0\r\nCSeq: 2\r\n\r\n");
            assertTrue(describe, describe.startsWith("RTSP/1.0 200 OK"));
            assertTrue(describe.contains("a=rtpmap:96 H264/90000"));
            // The Base64 of the four SPS bytes and the four PPS bytes set above, separated by a
            // comma.
            assertTrue(describe.contains("sprop-parameter-sets=Z0LAHw==,aM48gA=="));
            // The origin line carries session version 1 and the address, and the SDP lines end in
            // a bare '\n'.
            assertTrue(describe, describe.contains("o=- ") && describe.contains(" 1 IN IP4 127.0.0.1\n"));
            assertTrue(request(out, in, "DESCRIBE rtsp://127.0.0.1/other RTSP/1.0\r\nCSeq: 7\r\n\r\n")
                    .startsWith("RTSP/1.0 404"));

            String setup = request(out, in, "SETUP " + url + "/trackID=0 RTSP/1.0\r\nCSeq: 3\r\n"
                    + "Transport: RTP/AVP/TCP;unicast;interleaved=0-1\r\n\r\n");
            assertTrue(setup, setup.contains("interleaved=0-1"));
            // The Session value up to ';' is the id, and the later requests send it back.
            String session = header(setup, "Session").split(";")[0];

            String udp = request(out, in, "SETUP " + url + "/trackID=0 RTSP/1.0\r\nCSeq: 4\r\n"
                    + "Transport: RTP/AVP;unicast;client_port=5000-5001\r\n\r\n");
            assertTrue(udp, udp.startsWith("RTSP/1.0 461"));

            String play = request(out, in, "PLAY " + url + " RTSP/1.0\r\nCSeq: 5\r\nSession: " + session + "\r\n\r\n");
            assertTrue(play, play.startsWith("RTSP/1.0 200 OK"));
            // The session turns PLAYING just after its reply goes out.
            StreamApp.until(() -> server.activeSessionCount() == 1, 5000, 5);
            assertEquals(1, server.activeSessionCount());

            // The only entry in clients is the connection opened above.
            RtspClient client = server.clients.values().iterator().next();
            List<byte[]> frames = new ArrayList<>();
            // A 4-byte IDR unit fits in one packet; each packet is wrapped as an interleaved frame
            // on the channel that SETUP gave track 0.
            for (byte[] packet : RtpStreamWriter.packetizeH264Video(server.rtpState,
                    Collections.singletonList(new byte[]{0x65, 1, 2, 3}), 3000L)) {
                byte[] frame = new byte[packet.length + 4];
                frame[0] = '$';
                frame[1] = (byte) client.tracks.get(0).rtpChannel;
                frame[2] = (byte) (packet.length >> 8);
                frame[3] = (byte) packet.length;
                System.arraycopy(packet, 0, frame, 4, packet.length);
                frames.add(frame);
            }
            client.send(frames);
            assertEquals('$', in.readUnsignedByte());
            assertEquals(0, in.readUnsignedByte());
            // 16 = 12-byte RTP header + the 4 NAL bytes; the 0xE0 below is the marker bit 0x80
            // plus payload type 96.
            assertEquals(16, in.readUnsignedShort());
            byte[] rtp = new byte[16];
            in.readFully(rtp);
            assertEquals((byte) 0x80, rtp[0]);
            assertEquals((byte) 0xE0, rtp[1]);     // marker, payload type 96
            assertEquals(0x65, rtp[12]);

            // An interleaved RTCP frame from the client that arrives in two pieces is skipped whole.
            out.write(new byte[]{'$', 1, 0, 100, (byte) 0x81, (byte) 0xC9, 0, 7, 0, 0});
            out.flush();
            Thread.sleep(200);
            out.write(new byte[94]);
            String options = request(out, in, "OPTIONS " + url + " RTSP/1.0\r\nCSeq: 8\r\n\r\n");
            assertTrue(options, options.startsWith("RTSP/1.0 200 OK") && "8".equals(header(options, "CSeq")));

            String teardown = request(out, in, "TEARDOWN " + url + " RTSP/1.0\r\nCSeq: 6\r\nSession: " + session + "\r\n\r\n");
            assertTrue(teardown, teardown.startsWith("RTSP/1.0 200 OK"));
        }
    }

    /**
     * Reads bytes until the blank line ends the headers, then exactly Content-Length body bytes if
     * that header is present.
     */
    private static String request(OutputStream out, InputStream in, String request) throws IOException {
        out.write(request.getBytes(StandardCharsets.UTF_8));
        out.flush();
        StringBuilder response = new StringBuilder();
        while (!response.toString().endsWith("\r\n\r\n")) {
            int b = in.read();
            if (b < 0) throw new IOException("closed");
            response.append((char) b);
        }
        String length = header(response.toString(), "Content-Length");
        if (length != null) {
            byte[] body = new byte[Integer.parseInt(length)];
            new DataInputStream(in).readFully(body);
            response.append(new String(body, StandardCharsets.UTF_8));
        }
        return response.toString();
    }

    /**
     * Returns the trimmed value of the first line that starts with the name and a colon, matching
     * case-sensitively, or null when no line does.
     */
    private static String header(String response, String name) {
        for (String line : response.split("\r\n")) {
            if (line.startsWith(name + ":")) return line.substring(name.length() + 1).trim();
        }
        return null;
    }
}
