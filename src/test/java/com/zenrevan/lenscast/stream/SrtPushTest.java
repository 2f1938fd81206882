package com.zenrevan.lenscast.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;

import com.zenrevan.lenscast.MainActivity;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;

import standin.AndroidKeyStoreProvider;
import standin.StandInH264Encoder;
import unnamed.RtspHolder;
import unnamed.StreamPushController;
import unnamed.StreamingManager;

/**
 * SRT push from the running app: with the push switched on and its srt:// URL set, the app does
 * the caller handshake with the listener, takes the latency from its HSRSP and sends the encoded
 * video as MPEG-TS in SRT data packets, the program tables first.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SrtPushTest {
    private static final int LISTENER_ID = 0x1234;
    private static final int COOKIE = 0x5EED;

    @Test
    public void pushHandshakesAndSendsTransportStream() throws Exception {
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(1920 * 1080 * 3 / 2, 65536, new StandInH264Encoder()::process));
        AndroidKeyStoreProvider.install();
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        StreamingManager manager = app.getStreamingManager();
        StreamPushController pusher = manager.srtPusher.pusher;
        ExecutorService receiver = Executors.newSingleThreadExecutor();
        try (DatagramSocket listener = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0))) {
            listener.setSoTimeout(30000);
            Future<byte[]> firstData = receiver.submit(() -> listen(listener));
            String url = "srt://127.0.0.1:" + listener.getLocalPort();
            app.settingsStore().update(RtspHolder.SRT_URL, url);
            app.settingsStore().update(RtspHolder.SRT_ENABLED, true);
            long deadline = System.currentTimeMillis() + 20000;
            while (!(pusher.pushEnabled.get() && url.equals(pusher.sourceState.getValue())) && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                Thread.sleep(10);
            }
            assertTrue(manager.startSrtPush());
            deadline = System.currentTimeMillis() + 30000;
            while (!firstData.isDone() && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                Thread.sleep(30);
            }
            byte[] data = firstData.get(1, TimeUnit.SECONDS);
            assertEquals("connected", pusher.currentState.name);
            assertEquals(120, manager.getTransportInfo().latencyMs);
            // 16-byte data header toward the listener's socket, then 188-byte TS packets: the PAT first
            assertEquals(LISTENER_ID, ByteBuffer.wrap(data).getInt(12));
            assertEquals(0, (data[0] & 0x80));
            assertEquals(0x47, data[16] & 0xFF);
            assertEquals(0, ((data[17] & 0x1F) << 8) | (data[18] & 0xFF));
        } finally {
            manager.stopSrtPush();
            receiver.shutdownNow();
        }
    }

    /** A minimal SRT listener: answers induction and conclusion, returns the first data packet. */
    private static byte[] listen(DatagramSocket socket) throws Exception {
        byte[] buffer = new byte[1500];
        while (true) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            socket.receive(packet);
            ByteBuffer in = ByteBuffer.wrap(Arrays.copyOf(packet.getData(), packet.getLength()));
            if ((in.get(0) & 0x80) == 0) {
                return in.array();
            }
            if ((in.getInt(0) >>> 16 & 0x7FFF) != 0) {
                continue;
            }
            int type = in.getInt(16 + 20);
            int callerId = in.getInt(16 + 24);
            ByteBuffer reply = ByteBuffer.allocate(16 + 48 + (type == 1 ? 0 : 20));
            reply.putInt(0, 0x80000000).putInt(12, callerId);
            reply.putInt(16, 5).putShort(16 + 6, (short) 0x4A17).putInt(16 + 20, type)
                    .putInt(16 + 24, LISTENER_ID).putInt(16 + 28, COOKIE);
            if (type != 1) {
                assertEquals(COOKIE, in.getInt(16 + 28));
                // HSRSP: type 2, four words; the receiver TSBPD delay is 120 ms
                reply.putShort(64, (short) 2).putShort(66, (short) 4).putInt(68, 0x010403).putShort(76, (short) 120);
            }
            socket.send(new DatagramPacket(reply.array(), reply.capacity(), packet.getSocketAddress()));
        }
    }
}
