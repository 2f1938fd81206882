/*
 * Opens /stream on the app's server over real HTTP and checks the multipart/x-mixed-replace
 * content type. It reads the first part's headers byte by byte and then the JPEG body by its
 * Content-Length. The frame is checked only by its JPEG start marker FF D8 and end byte D9.
 */
package com.zenrevan.lenscast.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.ShadowYuvImageJpeg;
import unnamed.StreamingManager;

/** The running app's web live view: /stream gives the camera's frames as JPEG parts of an MJPEG stream. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = ShadowYuvImageJpeg.class)
public class MjpegStreamTest {

    @Test
    public void streamServesCameraFramesAsJpeg() throws Exception {
        StreamingManager manager = StreamApp.serverOnFreePort();
        int port = manager.serverController.port;

        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/stream").openConnection();
        connection.setReadTimeout(15000);
        assertEquals(200, connection.getResponseCode());
        assertTrue(connection.getContentType().startsWith("multipart/x-mixed-replace"));
        // DataInputStream supplies readFully, which blocks until exactly length bytes arrive or
        // the 15 s read timeout fires.
        DataInputStream in = new DataInputStream(connection.getInputStream());
        String headers = readHeaders(in);
        assertTrue(headers, headers.contains("Content-Type: image/jpeg"));
        // The regex keeps the digits after the last Content-Length in the header block. With no
        // match replaceAll returns the whole text, and parseInt throws on it.
        int length = Integer.parseInt(headers.replaceAll("(?s).*Content-Length: (\\d+).*", "$1"));
        byte[] jpeg = new byte[length];
        in.readFully(jpeg);
        assertEquals(0xFF, jpeg[0] & 0xff);
        assertEquals(0xD8, jpeg[1] & 0xff);
        assertEquals(0xD9, jpeg[length - 1] & 0xff);
        connection.disconnect();
        manager.serverController.stopServer();
    }

    /**
     * Reads one byte at a time so nothing past the blank line is consumed, leaving the stream at
     * the JPEG body. End of stream stops early and returns whatever was read.
     */
    private static String readHeaders(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (!out.toString(StandardCharsets.US_ASCII.name()).endsWith("\r\n\r\n")) {
            int b = in.read();
            if (b < 0) {
                break;
            }
            out.write(b);
        }
        return out.toString(StandardCharsets.US_ASCII.name());
    }
}
