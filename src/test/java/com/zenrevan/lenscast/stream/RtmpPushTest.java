/*
 * Runs the whole app against a throwaway RTMP server on the loopback interface and checks what the
 * push delivers. The test thread installs the encoders and a paced fake microphone and starts the
 * receiver on a background thread. It then writes the URL and the enable flag into the settings,
 * waits for the pusher to take both up, and starts the push. The receiver answers the handshake
 * and the connect, createStream and publish commands, and it returns the names and the first media
 * messages it gets.
 */
package com.zenrevan.lenscast.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrevan.lenscast.MainApplication;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAudioRecord;

import unnamed.AmfEncoder;
import unnamed.AmfNull;
import unnamed.AmfNumber;
import unnamed.AmfObject;
import unnamed.AmfString;
import unnamed.AmfValue;
import unnamed.Pair2;
import unnamed.RtspHolder;
import unnamed.StreamingManager;

/**
 * RTMP push from the running app: with the push switched on and its URL set in the settings, the
 * app connects to that server, publishes the stream named by the URL and sends the encoded video,
 * starting with the AVC sequence header, and the microphone's AAC, starting with its sequence header.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RtmpPushTest {

    @Test
    public void pushPublishesEncodedVideoAndAacToTheConfiguredServer() throws Exception {
        StreamApp.addVideoEncoder();
        StreamApp.addAudioEncoder();
        // The microphone: 16-bit PCM in real time (20 ms a read).
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = offset; i < offset + size; i++) {
                    data[i] = (byte) (i * 7);
                }
                try {
                    // The sleep on each read paces the fake microphone like a real one, so the
                    // capture loop does not spin.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        MainApplication app = StreamApp.start();
        StreamingManager manager = app.getStreamingManager();
        ExecutorService receiver = Executors.newSingleThreadExecutor();
        // Port 0 picks a free port, and a backlog of 1 is enough for the single push connection;
        // the socket closes when the block ends.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(30000);
            // The receiver is submitted before the settings change, so accept is already waiting
            // when the app connects; the 30 s accept timeout keeps it from hanging forever.
            Future<Object[]> received = receiver.submit(() -> receive(server));
            String url = "rtmp://127.0.0.1:" + server.getLocalPort() + "/live/cam1";
            app.settingsStore().update(RtspHolder.RTMP_URL, url);
            app.settingsStore().update(RtspHolder.RTMP_ENABLED, true);
            // Polls until the pusher's enabled flag and source state show the new settings before
            // startRtmpPush is called; if the start still fails, the assertion message prints both
            // values.
            StreamApp.until(() -> manager.rtmpPusher.pusher.pushEnabled.get() && url.equals(manager.rtmpPusher.pusher.sourceState.getValue()),
                    20000, 10);
            assertTrue(manager.rtmpPusher.pusher.pushEnabled.get() + " " + manager.rtmpPusher.pusher.sourceState.getValue(), manager.startRtmpPush());
            StreamApp.until(received::isDone, 30000, 30);
            Object[] result = received.get(1, TimeUnit.SECONDS);
            // result holds, in order, the app name from connect, the stream name from publish, the
            // first video message, the audio sequence header and the first raw audio frame.
            assertEquals("live", result[0]);
            assertEquals("cam1", result[1]);
            byte[] video = (byte[]) result[2];
            // FLV video tag: key frame + AVC (0x17), then packet type 0, the AVC sequence header
            assertEquals(0x17, video[0] & 0xFF);
            assertEquals(0, video[1]);
            // FLV audio tags: AAC (0xAF), first the sequence header (AAC-LC at 44.1 kHz), then raw frames
            byte[] audioHeader = (byte[]) result[3];
            assertEquals(0xAF, audioHeader[0] & 0xFF);
            assertEquals(0, audioHeader[1]);
            // The top five bits of the AudioSpecificConfig's first byte are the audio object type,
            // and 2 means AAC-LC.
            assertEquals(2, (audioHeader[2] & 0xFF) >> 3);
            byte[] audioFrame = (byte[]) result[4];
            assertEquals(0xAF, audioFrame[0] & 0xFF);
            assertEquals(1, audioFrame[1]);
            assertTrue(audioFrame.length > 2);
        } finally {
            manager.stopRtmpPush();
            receiver.shutdownNow();
            ShadowAudioRecord.clearSource();
        }
    }

    /** A minimal RTMP server: handshake, answers connect/createStream/publish, returns the first video and the first two audio messages. */
    private static Object[] receive(ServerSocket server) throws IOException {
        try (Socket socket = server.accept()) {
            socket.setSoTimeout(30000);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            // 1537 = C0 (one version byte) + C1 (1536 bytes); the reply is S0 = version 3 with
            // zeroed S1 and S2, and then the client's C2 is read and thrown away.
            in.readFully(new byte[1537]);
            byte[] s0s1s2 = new byte[1 + 2 * 1536];
            s0s1s2[0] = 3;
            out.write(s0s1s2);
            in.readFully(new byte[1536]);
            // The incoming chunk size starts at the RTMP default of 128 and changes only when a
            // Set Chunk Size message (type 1) arrives.
            int chunkSize = 128;
            // For each chunk stream, header[0] is the message length and header[1] the message
            // type; both are kept because fmt 2 and fmt 3 chunks leave them out, and bodies holds
            // each stream's partial message.
            Map<Integer, int[]> headers = new HashMap<>();
            Map<Integer, ByteArrayOutputStream> bodies = new HashMap<>();
            String app = null;
            String publishedName = null;
            byte[] video = null;
            List<byte[]> audio = new java.util.ArrayList<>();
            while (true) {
                // One-byte basic header: two format bits, then a six-bit chunk stream id.
                int first = in.readUnsignedByte();
                int fmt = first >> 6;
                int csid = first & 63;
                int[] header = headers.computeIfAbsent(csid, k -> new int[2]);
                // fmt 0-2 carry a three-byte timestamp or delta, which is skipped; fmt 0-1 add
                // length and type; fmt 0 also adds a four-byte message stream id, which is skipped
                // too.
                if (fmt <= 2) {
                    in.readFully(new byte[3]);
                }
                if (fmt <= 1) {
                    header[0] = in.readUnsignedByte() << 16 | in.readUnsignedByte() << 8 | in.readUnsignedByte();
                    header[1] = in.readUnsignedByte();
                }
                if (fmt == 0) {
                    in.readFully(new byte[4]);
                }
                ByteArrayOutputStream body = bodies.computeIfAbsent(csid, k -> new ByteArrayOutputStream());
                // A chunk holds at most chunkSize body bytes, so a 300-byte message at size 128
                // arrives as 128, 128 and 44.
                byte[] piece = new byte[Math.min(chunkSize, header[0] - body.size())];
                in.readFully(piece);
                body.write(piece);
                if (body.size() < header[0]) {
                    continue;
                }
                byte[] message = body.toByteArray();
                body.reset();
                if (header[1] == 1) {
                    // The new chunk size is the first four body bytes, big-endian, and it applies
                    // to every chunk read after it.
                    chunkSize = ByteBuffer.wrap(message).getInt();
                } else if (header[1] == 9 && video == null) {
                    video = message;
                } else if (header[1] == 8 && audio.size() < 2) {
                    audio.add(message);
                } else if (header[1] == 20) {
                    // Type 20 is an AMF0 command: the name, the transaction number, then the
                    // arguments; the _result replies echo the transaction number.
                    List<AmfValue> values = AmfEncoder.INSTANCE.decode(message);
                    String command = ((AmfString) values.get(0)).getValue();
                    AmfNumber transaction = (AmfNumber) values.get(1);
                    if (command.equals("connect")) {
                        app = ((AmfString) ((AmfObject) values.get(2)).field("app")).getValue();
                        reply(out, new AmfString("_result"), transaction, AmfNull.INSTANCE);
                    } else if (command.equals("createStream")) {
                        reply(out, new AmfString("_result"), transaction, AmfNull.INSTANCE, new AmfNumber(1.0));
                    } else if (command.equals("publish")) {
                        // In publish, the stream name comes after the name, the transaction and
                        // the null command object.
                        publishedName = ((AmfString) values.get(3)).getValue();
                        reply(out, new AmfString("onStatus"), new AmfNumber(0.0), AmfNull.INSTANCE, new AmfObject(Arrays.asList(
                                new Pair2("level", new AmfString("status")), new Pair2("code", new AmfString("NetStream.Publish.Start")))));
                    }
                }
                // Returns only when the video and both audio messages are in; until then the loop
                // keeps reading.
                if (video != null && audio.size() == 2) {
                    return new Object[]{app, publishedName, video, audio.get(0), audio.get(1)};
                }
            }
        }
    }

    /** One command message (type 20) on chunk stream 3, in a single chunk. */
    private static void reply(OutputStream out, AmfValue... values) throws IOException {
        byte[] payload = AmfEncoder.INSTANCE.encode(Arrays.asList(values));
        int length = payload.length;
        // 12-byte fmt 0 header: basic header 3 (fmt 0, chunk stream 3), zero timestamp, three-byte
        // big-endian length, type 20 and zero stream id. With no continuation headers, the payload
        // has to fit the client's incoming chunk size.
        out.write(new byte[]{3, 0, 0, 0, (byte) (length >> 16), (byte) (length >> 8), (byte) length, 20, 0, 0, 0, 0});
        out.write(payload);
        out.flush();
    }
}
