/*
 * Feeds a fixed multipart byte stream to HttpLineReader and reads parts with `readDelimitedBody`
 * in turn, each call starting where the previous one stopped. ISO-8859-1 maps each character to
 * exactly one byte, so the expected arrays match the stream byte for byte.
 */
package com.zenrevan.lenscast.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import unnamed.HttpLineReader;

/** Multipart parts: Content-Length bytes when given, else up to the next boundary less CR/LF. */
public class HttpLineReaderTest {
    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    @Test
    public void readsPartsByLengthOrBoundary() throws Exception {
        // The first part declares Content-Length 4, so exactly "AB\r\n" comes back, and the second
        // read still finds the next boundary after "EXTRA". The second part has no length, so its
        // body runs up to the boundary with both trailing CR/LF pairs dropped, leaving "xyz".
        String stream = "--frame\r\nContent-Type: image/jpeg\r\nContent-Length: 4\r\n\r\nAB\r\nEXTRA"
                + "--frame\r\nContent-Type: image/jpeg\r\n\r\nxyz\r\n\r\n"
                + "--frame\r\n";
        HttpLineReader reader = new HttpLineReader(new ByteArrayInputStream(ascii(stream)));
        byte[] boundary = ascii("--frame");

        assertArrayEquals(ascii("AB\r\n"), reader.readDelimitedBody(boundary));
        assertArrayEquals(ascii("xyz"), reader.readDelimitedBody(boundary));
        // The last boundary has no headers' end before the input runs out.
        assertNull(reader.readDelimitedBody(boundary));
    }
}
