/*
 * Checks how SrtUrl and WhipUrl rebuild their URL strings from host, port, credentials and stream
 * ID or path.
 */
package com.zenrevan.lenscast.stream;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import unnamed.SrtUrl;
import unnamed.WhipUrl;

/** Default ports are left out of rebuilt URLs; secrets never appear in them. */
public class StreamUrlsTest {
    @Test
    public void srtRedactedFormHidesStreamId() {
        // Port 9710 is dropped and the stream ID is hidden; user and password don't appear at all.
        assertEquals("srt://127.0.0.1?streamid=<redacted>",
                new SrtUrl("127.0.0.1", 9710, "user", "pw", "publish:cam").toRedactedString());
        // A non-default port stays.
        assertEquals("srt://127.0.0.1:9000", new SrtUrl("127.0.0.1", 9000, null, null, null).toRedactedString());
    }

    @Test
    public void whipUrlDropsDefaultPortAndCredentials() {
        // Port 443 with TLS is dropped, and so are the credentials; 8889 over plain HTTP stays.
        assertEquals("https://127.0.0.1/whip/cam", new WhipUrl(true, "127.0.0.1", 443, "u", "p", "/whip/cam").getUrl());
        assertEquals("http://127.0.0.1:8889/whip", new WhipUrl(false, "127.0.0.1", 8889, null, null, "/whip").getUrl());
    }
}
