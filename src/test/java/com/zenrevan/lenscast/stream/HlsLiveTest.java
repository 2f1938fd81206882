/*
 * Starts the app's server on a free port with a video encoder and reads HLS through real HTTP
 * requests to 127.0.0.1. It polls the playlist while it answers 503, then checks the playlist's
 * header and media sequence. It fetches one named segment and inspects its first three 188-byte
 * transport stream packets. The finally block stops the server, resets ClockUtils' static state
 * and refreshes the video streamer.
 */
package com.zenrevan.lenscast.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import unnamed.ClockUtils;
import unnamed.StreamingManager;

/** HLS from the running app: the playlist's first fetch starts the encoded stream; its segments are MPEG-TS of the camera's video. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HlsLiveTest {

    @Test
    public void playlistListsTransportStreamSegments() throws Exception {
        StreamApp.addVideoEncoder();
        StreamingManager manager = StreamApp.serverOnFreePort();
        int port = manager.serverController.port;
        try {
            // Until the first segment is cut the server answers 503, and a player asks again.
            long deadline = System.currentTimeMillis() + 60_000L;
            // Polls every 200 ms for up to 60 s; any status other than 503 ends the loop, and the
            // next fetch asserts it was 200.
            while (status(port, "/hls/playlist.m3u8") == 503 && System.currentTimeMillis() < deadline) {
                Thread.sleep(200);
            }
            String playlist = new String(get(port, "/hls/playlist.m3u8"), StandardCharsets.UTF_8);
            assertTrue(playlist, playlist.startsWith("#EXTM3U\n") && playlist.contains("#EXT-X-MEDIA-SEQUENCE:0\n"));
            // The leading greedy (?s).* backtracks to the last #EXTINF line, so the captured name
            // is the last segment listed.
            String segment = playlist.replaceAll("(?s).*#EXTINF:[0-9.]+,\n(segment\\d+\\.ts).*", "$1");
            byte[] ts = get(port, "/hls/" + segment);
            assertEquals(0, ts.length % 188);
            // First the PAT (PID 0), then the PMT (PID 4096), then the keyframe's PES on PID 256.
            assertEquals(0x47, ts[0] & 0xff);
            // Bytes 1-2 hold the payload-start flag (0x4000) and a 13-bit PID: 0x4000 is the flag
            // with PID 0, 0x5000 adds 0x1000 for PID 4096, and 0x4100 adds 0x100 for PID 256.
            assertEquals(0x4000, (ts[1] & 0xff) << 8 | ts[2] & 0xff);
            assertEquals(0x5000, (ts[189] & 0xff) << 8 | ts[190] & 0xff);
            assertEquals(0x4100, (ts[377] & 0xff) << 8 | ts[378] & 0xff);
            // Packet three starts at 376, so byte 380 directly follows its 4-byte header. The test
            // therefore expects no adaptation field there, then the PES start code 00 00 01 with
            // stream id E0.
            assertEquals(0x000001E0, (ts[380] & 0xff) << 24 | (ts[381] & 0xff) << 16 | (ts[382] & 0xff) << 8 | ts[383] & 0xff);
        } finally {
            manager.serverController.stopServer();
            ClockUtils.lastRequestMs = -1L;
            ClockUtils.reset();
            // With no player left the encoder stops, and the camera feed with it.
            manager.videoStreamer.refresh();
        }
    }

    /**
     * Returns only the response code, so unlike get a 503 answer does not fail the test.
     */
    private static int status(int port, String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        connection.setReadTimeout(20000);
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] get(int port, String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        connection.setReadTimeout(20000);
        assertEquals(path, 200, connection.getResponseCode());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(out);
        }
        return out.toByteArray();
    }
}
