/*
 * ApiRouter.dispatch answers 400 with the message when a handler throws IllegalArgumentException,
 * and answers 500 for any other exception.
 */
package unnamed;

import fi.iki.elonen.NanoHTTPD;
import java.util.Map;

/** One route's body: the request, the values of its {name} path parts, and the request body. */
public interface ApiHandler {
    NanoHTTPD.Response handle(NanoHTTPD.IHTTPSession session, Map<String, String> pathParams, String body) throws Exception;
}
