/*
 * Starts the app with a talkback token and opens /ws/talkback with OkHttp. A wrong bearer token
 * must fail the handshake with 401, and with the right one binary PCM frames must reach an
 * AudioTrack. Robolectric's ShadowAudioTrack hands every write to the record listener, which
 * appends the bytes to played. Those writes happen off the test thread, so played is only read or
 * written while holding its lock. @After removes the listener, shuts down OkHttp's threads and
 * pool, and stops the web server.
 */
package com.zenrevan.lenscast.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.AudioFormat;
import android.media.AudioTrack;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

import unnamed.StreamingManager;

/** Talkback: audio sent over the started app's /ws/talkback is played through an AudioTrack; a wrong token is refused. */
@RunWith(RobolectricTestRunner.class)
public class TalkbackTest {
    private final ByteArrayOutputStream played = new ByteArrayOutputStream();
    /**
     * One method reference is kept in a field so the same instance goes to add and remove; a fresh
     * this::record would be a different object.
     */
    private final ShadowAudioTrack.OnAudioDataWrittenListener recorder = this::record;
    private StreamingManager manager;
    private OkHttpClient client;

    private void record(AudioTrack track, byte[] data, AudioFormat format) {
        synchronized (played) {
            // Every write must be in a 16000 Hz format, or the listener fails the assertion.
            assertEquals(16000, format.getSampleRate());
            played.write(data, 0, data.length);
        }
    }

    @Test
    public void talkbackAudioIsPlayedOnlyWithTheToken() throws Exception {
        WebApp web = new WebApp("talk-token");
        manager = web.manager;
        int port = web.port;
        ShadowAudioTrack.addAudioDataListener(recorder);
        client = new OkHttpClient();

        // A queue of capacity 1 keeps the first callback; later offers are dropped.
        BlockingQueue<Object> wrong = new ArrayBlockingQueue<>(1);
        open(port, "nope", wrong);
        Object refused = wrong.poll(10, TimeUnit.SECONDS);
        // OkHttp reports a refused upgrade through onFailure along with the HTTP response, so a
        // 401 Response means the handshake was rejected and not a network failure.
        assertTrue(String.valueOf(refused), refused instanceof Response && ((Response) refused).code() == 401);

        BlockingQueue<Object> opened = new ArrayBlockingQueue<>(1);
        WebSocket socket = open(port, "talk-token", opened);
        assertEquals("open", opened.poll(10, TimeUnit.SECONDS));
        // 640 bytes whose values count up and wrap at 256, so both order and completeness show in
        // the comparison.
        byte[] pcm = new byte[640];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (byte) i;
        }
        // Sent as two binary frames of 320 bytes each; played must equal them joined in order.
        socket.send(ByteString.of(pcm, 0, 320));
        socket.send(ByteString.of(pcm, 320, 320));
        long playDeadline = System.currentTimeMillis() + 10_000;
        // Waits up to 10 seconds for all 640 bytes to be played before comparing.
        while (size() < pcm.length && System.currentTimeMillis() < playDeadline) {
            Thread.sleep(10);
        }
        synchronized (played) {
            assertArrayEquals(pcm, played.toByteArray());
        }
        socket.close(1000, null);
    }

    private int size() {
        synchronized (played) {
            return played.size();
        }
    }

    /** Opens /ws/talkback with the bearer token; "open", or the refused handshake's response, goes to events. */
    private WebSocket open(int port, String token, BlockingQueue<Object> events) {
        Request request = new Request.Builder().url("http://127.0.0.1:" + port + "/ws/talkback")
                .header("Authorization", "Bearer " + token).build();
        return client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                events.offer("open");
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                // Passes the response when the server answered, as with a refused handshake, and
                // otherwise the throwable.
                events.offer(response != null ? response : t);
            }
        });
    }

    @After
    public void stop() {
        ShadowAudioTrack.removeAudioDataListener(recorder);
        if (client != null) {
            // Without this, OkHttp's dispatcher threads and pooled connections would outlive the
            // test.
            client.dispatcher().executorService().shutdown();
            client.connectionPool().evictAll();
        }
        if (manager != null) {
            manager.stopWeb();
        }
    }
}
