/*
 * Drives the app's SRT push against a small listener on a loopback UDP socket and checks what
 * arrives there. The test installs encoders and a paced microphone, starts the app, and sets the
 * push URL and switch through the settings store. It waits until the pusher has taken both
 * settings, then starts the push. listen runs on its own executor thread: it answers the caller's
 * handshake rounds and returns the first video-program packet and the first audio data packet.
 * Meanwhile the test thread polls the future and idles the main looper. The listener's replies fix
 * the destination socket ID and the 120 ms latency that the assertions expect.
 */
package com.zenrevan.lenscast.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrevan.lenscast.MainApplication;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAudioRecord;

import unnamed.RtspHolder;
import unnamed.StreamPushController;
import unnamed.StreamingManager;

/**
 * SRT push from the running app: with the push switched on and its srt:// URL set, the app does
 * the caller handshake with the listener, takes the latency from its HSRSP and sends the encoded
 * video as MPEG-TS in SRT data packets, the program tables first, and the microphone's AAC in ADTS.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SrtPushTest {
    /**
     * Socket ID the listener puts in every handshake reply; the caller must address its data
     * packets to it, which the test checks at bytes 12..15.
     */
    private static final int LISTENER_ID = 0x1234;
    private static final int COOKIE = 0x5EED;

    @Test
    public void pushHandshakesAndSendsTransportStream() throws Exception {
        StreamApp.addVideoEncoder();
        StreamApp.addAudioEncoder();
        // The microphone: silence in real time (20 ms a read).
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // Returning size reports a full read; the sleep paces the capture thread
                    // instead of letting it loop flat out.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        MainApplication app = StreamApp.start();
        StreamingManager manager = app.getStreamingManager();
        StreamPushController pusher = manager.srtPusher.pusher;
        ExecutorService receiver = Executors.newSingleThreadExecutor();
        // Port 0 lets the OS pick a free loopback port, and the URL is built from it.
        // Try-with-resources closes the socket before the finally block runs, which also unblocks
        // a receive still waiting in listen.
        try (DatagramSocket listener = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0))) {
            // Caps each receive at 30 s, so a silent app makes listen throw rather than hang; the
            // failure then comes out of firstData.get as an ExecutionException.
            listener.setSoTimeout(30000);
            // listen runs off the test thread because this thread has to keep idling the main
            // looper for the app to make progress.
            Future<byte[][]> firstData = receiver.submit(() -> listen(listener));
            String url = "srt://127.0.0.1:" + listener.getLocalPort();
            app.settingsStore().update(RtspHolder.SRT_URL, url);
            app.settingsStore().update(RtspHolder.SRT_ENABLED, true);
            // Settings reach the pusher asynchronously, so this waits until both the switch and
            // the URL show up on the pusher before the push is started.
            StreamApp.until(() -> pusher.pushEnabled.get() && url.equals(pusher.sourceState.getValue()), 20000, 10);
            assertTrue(manager.startSrtPush());
            // until never fails on its own; if the deadline passes, firstData is still pending and
            // the one-second get below throws TimeoutException.
            StreamApp.until(firstData::isDone, 30000, 30);
            byte[][] received = firstData.get(1, TimeUnit.SECONDS);
            byte[] data = received[0];
            // The state follows the handshake on the pusher's own thread: give it time on a loaded machine.
            StreamApp.until(() -> "connected".equals(pusher.currentState.name), 20000, 10);
            assertEquals("connected", pusher.currentState.name);
            assertEquals(120, manager.getTransportInfo().latencyMs);
            // 16-byte data header toward the listener's socket, then 188-byte TS packets: the PAT first
            assertEquals(LISTENER_ID, ByteBuffer.wrap(data).getInt(12));
            // A clear top bit marks an SRT data packet; a set bit would mean control.
            assertEquals(0, (data[0] & 0x80));
            assertEquals(0x47, data[16] & 0xFF);
            // The 13-bit PID from bytes 17..18 must be 0, the PAT's PID, so the program tables go
            // out before any video.
            assertEquals(0, ((data[17] & 0x1F) << 8) | (data[18] & 0xFF));
            // The audio PES (stream 0xC0) carries AAC behind an ADTS header: AAC-LC at 44.1 kHz
            byte[] audio = received[1];
            // Skips the 16-byte SRT header and the 4-byte TS header. When the adaptation control
            // bits (byte 19, bits 4..5) are 3, it also skips the adaptation field: its length byte
            // at 20 plus that many bytes. For example, a length of 7 puts the PES at 16 + 4 + 8 =
            // 28.
            int pes = 16 + 4 + (((audio[19] >> 4) & 3) == 3 ? 1 + (audio[20] & 0xFF) : 0);
            assertEquals(0xC0, audio[pes + 3] & 0xFF);
            // The payload follows the 9-byte fixed PES header plus the header-data length held in
            // PES byte 8; a length of 5 (a PTS only) puts ADTS at pes + 14.
            int adts = pes + 9 + (audio[pes + 8] & 0xFF);
            assertEquals(0xFF, audio[adts] & 0xFF);
            assertEquals(0xF1, audio[adts + 1] & 0xFF);
            // 0x50 in bits is 01 0100 0 0: profile 1, which is AAC-LC in ADTS terms; sampling
            // index 4, which is 44 100 Hz; private bit and top channel bit clear.
            assertEquals(0x50, audio[adts + 2] & 0xFF);
        } finally {
            // Runs on failure too, so the push, the receiver thread and the shared audio source
            // don't carry into later tests.
            manager.stopSrtPush();
            receiver.shutdownNow();
            ShadowAudioRecord.clearSource();
        }
    }

    /** A minimal SRT listener: answers induction and conclusion, returns the first video program and the first audio data packets. */
    private static byte[][] listen(DatagramSocket socket) throws Exception {
        byte[] buffer = new byte[1500];
        byte[][] found = new byte[2][];
        while (true) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            socket.receive(packet);
            // Copies exactly the received length, so a stored packet owns its bytes and later
            // receives into buffer can't overwrite it.
            ByteBuffer in = ByteBuffer.wrap(Arrays.copyOf(packet.getData(), packet.getLength()));
            if ((in.get(0) & 0x80) == 0) {
                // Audio (TS PID 257) goes out as soon as the microphone gives it; the video program starts with the PAT.
                int slot = (((in.get(17) & 0x1F) << 8) | (in.get(18) & 0xFF)) == 257 ? 1 : 0;
                if (found[slot] == null) {
                    found[slot] = in.array();
                }
                if (found[0] != null && found[1] != null) {
                    return found;
                }
                continue;
            }
            // The control type sits in bits 16..30 of the first word; only type 0, the handshake,
            // gets an answer, and other control packets are ignored.
            if ((in.getInt(0) >>> 16 & 0x7FFF) != 0) {
                continue;
            }
            // Handshake fields sit after the 16-byte header: type at CIF offset 20, the caller's
            // socket ID at 24. Type 1 is induction; any other type is treated as conclusion.
            int type = in.getInt(16 + 20);
            int callerId = in.getInt(16 + 24);
            // 16 + 48 = 64 bytes for an induction reply; 84 for a conclusion reply, which adds a
            // 20-byte extension block (4-byte block header plus four 32-bit words).
            ByteBuffer reply = ByteBuffer.allocate(16 + 48 + (type == 1 ? 0 : 20));
            // Top bit set with control type 0 makes a handshake packet; it is addressed to the
            // caller's socket ID.
            reply.putInt(0, 0x80000000).putInt(12, callerId);
            reply.putInt(16, 5).putShort(16 + 6, (short) 0x4A17).putInt(16 + 20, type)
                    .putInt(16 + 24, LISTENER_ID).putInt(16 + 28, COOKIE);
            if (type != 1) {
                // A conclusion that doesn't echo the cookie fails here, inside the future, and the
                // test sees it through firstData.get.
                assertEquals(COOKIE, in.getInt(16 + 28));
                // HSRSP: type 2, four words; the receiver TSBPD delay is 120 ms
                reply.putShort(64, (short) 2).putShort(66, (short) 4).putInt(68, 0x010403).putShort(76, (short) 120);
            }
            // Replies go back to the sender's address, whatever ephemeral port the caller bound.
            socket.send(new DatagramPacket(reply.array(), reply.capacity(), packet.getSocketAddress()));
        }
    }
}
