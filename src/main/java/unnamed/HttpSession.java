/*
 * Wraps a NanoHTTPD session unchanged so that handlers take a single type; the final field is
 * never reassigned.
 */
package unnamed;

import fi.iki.elonen.NanoHTTPD;

/** One HTTP request as the server read it (NanoHTTPD's session), handed on to handlers. */
public final class HttpSession {
    public final NanoHTTPD.IHTTPSession session;

    public HttpSession(NanoHTTPD.IHTTPSession session) {
        this.session = session;
    }
}
