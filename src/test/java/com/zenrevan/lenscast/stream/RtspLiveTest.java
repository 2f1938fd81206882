/*
 * Runs the whole app with RTSP enabled and talks to its server as an RTSP client over TCP. One
 * test does DESCRIBE, SETUP and PLAY and waits for the first interleaved RTP packet on channel 0.
 * The other plays video and audio on two connections at once and checks that the audio sequence
 * numbers seen by the second client have no gaps. The helpers send one request and read back the
 * header lines and a Content-Length body.
 */
package com.zenrevan.lenscast.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAudioRecord;

import unnamed.StreamingManager;

/**
 * RTSP from the running app: with RTSP enabled and started, the camera's frames go through the
 * app's encoder and MediaDispatcher to a PLAYING client as interleaved RTP on its TCP connection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class RtspLiveTest {

    @Test
    public void playingClientReceivesEncodedVideo() throws Exception {
        StreamApp.addVideoEncoder();
        StreamingManager manager = StreamApp.start().getStreamingManager();
        ExecutorService reader = Executors.newSingleThreadExecutor();
        try {
            // A free port in place of the rtsp_port default 8554, which a running app may hold.
            try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
                // The probe socket closes before the server starts, which leaves the port free for
                // the server.
                manager.rtspServer.port = free.getLocalPort();
            }
            manager.setRtspEnabled(true);
            assertTrue(manager.startRtsp());
            // Read from the listening socket, so the client connects where the server actually
            // bound.
            int port = manager.rtspServer.server.serverSocket.getLocalPort();
            try (Socket socket = new Socket("127.0.0.1", port)) {
                socket.setSoTimeout(30000);
                DataInputStream in = new DataInputStream(socket.getInputStream());
                OutputStream out = socket.getOutputStream();
                String url = "rtsp://127.0.0.1:" + port + "/stream";
                String sdp = request(out, in, "DESCRIBE " + url + " RTSP/1.0\r\nCSeq: 1\r\n\r\n");
                // b=AS is the running encoder's bitrate (2 Mbit/s) in kbit/s.
                assertTrue(sdp, sdp.contains("H264/90000") && sdp.matches("(?s).*\\sb=AS:" + manager.videoStreamer.bitrate / 1000 + "\\s.*")
                        && manager.videoStreamer.bitrate == 2_000_000);
                String setup = request(out, in, "SETUP " + url + "/trackID=0 RTSP/1.0\r\nCSeq: 2\r\n"
                        + "Transport: RTP/AVP/TCP;unicast;interleaved=0-1\r\n\r\n");
                // The session id is the Session header's value up to its first ';' (a timeout
                // parameter) or the line's '\r'.
                String session = setup.split("Session: ")[1].split("[;\r]")[0];
                assertTrue(request(out, in, "PLAY " + url + " RTSP/1.0\r\nCSeq: 3\r\nSession: " + session + "\r\n\r\n")
                        .startsWith("RTSP/1.0 200 OK"));

                // The first interleaved RTP frame on channel 0: a video packet of a key frame.
                Future<byte[]> packet = reader.submit(() -> {
                    while (true) {
                        int b = in.read();
                        if (b < 0) throw new IOException("closed");
                        if (b != '$') continue;
                        int channel = in.read();
                        byte[] data = new byte[in.readUnsignedShort()];
                        in.readFully(data);
                        if (channel == 0) return data;
                    }
                });
                // The app's own camera feed (started with RTSP) gives the encoder its frames.
                StreamApp.until(packet::isDone, 30000, 30);
                // The reader has finished by now, so the short get only passes on its result or
                // its exception.
                byte[] rtp = packet.get(1, TimeUnit.SECONDS);
                // Top two bits 10 mean RTP version 2; the mask on the second byte drops the marker
                // bit and leaves payload type 96.
                assertEquals(0x80, rtp[0] & 0xC0);
                assertEquals(96, rtp[1] & 0x7F);
            }
        } finally {
            reader.shutdownNow();
            manager.stopRtsp();
        }
    }

    /** With two clients playing, each AAC access unit goes to both under one RTP sequence number: no gaps. */
    @Test
    public void secondPlayingClientGetsGaplessAudio() throws Exception {
        StreamApp.addVideoEncoder();
        StreamApp.addAudioEncoder();
        // The microphone: 16-bit PCM in real time (20 ms a read).
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        StreamingManager manager = StreamApp.start().getStreamingManager();
        // Two threads: one drains the first client, the other reads the second.
        ExecutorService reader = Executors.newFixedThreadPool(2);
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            manager.rtspServer.port = free.getLocalPort();
        }
        manager.setRtspEnabled(true);
        assertTrue(manager.startRtsp());
        int port = manager.rtspServer.server.serverSocket.getLocalPort();
        try (Socket first = new Socket("127.0.0.1", port); Socket second = new Socket("127.0.0.1", port)) {
            DataInputStream firstIn = play(first);
            // The first client's RTP is drained meanwhile.
            reader.submit(() -> firstIn.transferTo(OutputStream.nullOutputStream()));
            DataInputStream in = play(second);
            // Collects the RTP sequence numbers (header bytes 2-3) of the first three packets on
            // channel 2, the audio track that play sets up.
            Future<int[]> sequence = reader.submit(() -> {
                int[] seq = new int[3];
                for (int n = 0; n < seq.length; ) {
                    // Skips to the next '$'; end of stream before one fails with EOFException.
                    for (int b = in.read(); b != '$'; b = in.read()) {
                        if (b < 0) throw new java.io.EOFException();
                    }
                    int channel = in.read();
                    byte[] data = new byte[in.readUnsignedShort()];
                    in.readFully(data);
                    if (channel == 2) seq[n++] = ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
                }
                return seq;
            });
            StreamApp.until(sequence::isDone, 30000, 30);
            int[] seq = sequence.get(1, TimeUnit.SECONDS);
            // Each number must be the previous one plus one modulo 65536, so 65535 followed by 0
            // also passes; the array text is the failure message.
            assertEquals(java.util.Arrays.toString(seq), (seq[0] + 1) & 0xFFFF, seq[1]);
            assertEquals(java.util.Arrays.toString(seq), (seq[1] + 1) & 0xFFFF, seq[2]);
        } finally {
            reader.shutdownNow();
            manager.stopRtsp();
            ShadowAudioRecord.clearSource();
        }
    }

    /** SETUP of the video and the audio track, interleaved on channels 0-1 and 2-3, then PLAY. */
    private static DataInputStream play(Socket socket) throws IOException {
        socket.setSoTimeout(30000);
        DataInputStream in = new DataInputStream(socket.getInputStream());
        OutputStream out = socket.getOutputStream();
        String url = "rtsp://127.0.0.1:" + socket.getPort() + "/stream";
        // The first SETUP has no Session header and creates the session; the audio SETUP and the
        // PLAY reuse its id.
        String setup = request(out, in, "SETUP " + url + "/trackID=0 RTSP/1.0\r\nCSeq: 1\r\n"
                + "Transport: RTP/AVP/TCP;unicast;interleaved=0-1\r\n\r\n");
        String session = setup.split("Session: ")[1].split("[;\r]")[0];
        assertTrue(request(out, in, "SETUP " + url + "/trackID=1 RTSP/1.0\r\nCSeq: 2\r\nSession: " + session + "\r\n"
                + "Transport: RTP/AVP/TCP;unicast;interleaved=2-3\r\n\r\n").startsWith("RTSP/1.0 200 OK"));
        assertTrue(request(out, in, "PLAY " + url + " RTSP/1.0\r\nCSeq: 3\r\nSession: " + session + "\r\n\r\n")
                .startsWith("RTSP/1.0 200 OK"));
        return in;
    }

    /**
     * Writes the request and collects header lines until the blank one. Then it reads exactly
     * Content-Length body bytes, or none when that header is absent, and returns headers, blank
     * line and body as one string.
     */
    private static String request(OutputStream out, DataInputStream in, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.flush();
        StringBuilder response = new StringBuilder();
        int length = 0;
        String line;
        while (!(line = readLine(in)).isEmpty()) {
            response.append(line).append("\r\n");
            // The match ignores case, and 15 is the length of "content-length:".
            if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
        }
        byte[] body = new byte[length];
        in.readFully(body);
        return response.append("\r\n").append(new String(body, StandardCharsets.UTF_8)).toString();
    }

    /**
     * Reads bytes up to '\n' or end of stream and drops every '\r'. At end of stream it returns
     * what it has, so an empty result also ends the caller's header loop.
     */
    private static String readLine(DataInputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int b;
        while ((b = in.read()) >= 0 && b != '\n') {
            if (b != '\r') line.append((char) b);
        }
        return line.toString();
    }
}
