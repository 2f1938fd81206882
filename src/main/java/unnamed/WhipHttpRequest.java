/*
 * Built by WhipSignaling and by WhipPeer.close and sent by WhipPeer.send, which casts each header
 * key and value to String and writes the body only when it is non-null and non-empty.
 */
package unnamed;

import java.util.LinkedHashMap;

/** One HTTP request of the WHIP exchange: method, absolute URL, headers and body. */
public final class WhipHttpRequest {
    public final String method;
    public final String url;
    public final LinkedHashMap headers;
    public final byte[] body;

    public WhipHttpRequest(String method, String url, LinkedHashMap headers, byte[] body) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
    }
}
