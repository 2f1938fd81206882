/*
 * Holds the server's HTTP routes and WebSocket factories and resolves each request against them.
 * dispatch tries routes in insertion order, matching the path against each specPath and then
 * checking the method, so the first registered route that fits both handles the request. Every
 * response built here is JSON with Cache-Control: no-store.
 */
package unnamed;

import android.util.Log;

import com.squareup.moshi.JsonAdapter;
import com.zenrevan.lenscast.streaming.model.ErrorResponse;

import fi.iki.elonen.NanoHTTPD;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The JSON API's route table: each Route (method, path, OpenAPI specPath such as
 * "/api/media/{id}") goes to one ApiHandler. An unknown path answers 404, a known path with
 * another method 405.
 */
public final class ApiRouter {
    public static final String JSON = "application/json; charset=utf-8";

    public final LinkedHashMap<Route, ApiHandler> routes = new LinkedHashMap<>();
    /** WebSocket paths, each with the factory that builds its socket from the handshake (an HttpSession). */
    public final ConcurrentHashMap<String, ComposeFunction1> sockets = new ConcurrentHashMap<>();

    /** Adds a route; specPath parts written "{name}" match any one path segment. */
    public final ApiRouter add(HttpMethod method, String specPath, ApiHandler handler) {
        int brace = specPath.indexOf('{');
        String path = brace < 0 ? specPath : specPath.substring(0, brace);
        routes.put(new Route(method, path, specPath), handler);
        return this;
    }

    public final List<Route> getRoutes() {
        return new ArrayList<>(routes.keySet());
    }

    /** Finds and runs the route for the request; null when no route has this path. */
    public final NanoHTTPD.Response dispatch(NanoHTTPD.IHTTPSession session, String body) {
        HttpMethod method;
        try {
            // A method that HttpMethod doesn't name becomes null, which no route has, so a known
            // path answers 405 for it.
            method = HttpMethod.valueOf(session.getMethod().name());
        } catch (IllegalArgumentException e) {
            method = null;
        }
        String uri = session.getUri();
        boolean pathKnown = false;
        for (Map.Entry<Route, ApiHandler> entry : routes.entrySet()) {
            Map<String, String> params = match(entry.getKey().specPath, uri);
            if (params == null) {
                continue;
            }
            pathKnown = true;
            // A path match with the wrong method only marks the path as known; later routes with
            // the same path can still take the request.
            if (entry.getKey().method != method) {
                continue;
            }
            try {
                return entry.getValue().handle(session, params, body);
            } catch (IllegalArgumentException e) {
                return error(NanoHTTPD.Response.Status.BAD_REQUEST, e.getMessage() != null ? e.getMessage() : "Bad request");
            } catch (Exception e) {
                Log.w("ApiRouter", "Handler failed for " + method + " " + uri, e);
                return error(NanoHTTPD.Response.Status.INTERNAL_ERROR, "Internal error");
            }
        }
        // Null leaves an unmatched path to the caller to answer.
        return pathKnown ? error(NanoHTTPD.Response.Status.METHOD_NOT_ALLOWED, "Method not allowed") : null;
    }

    /**
     * The {name} values of uri under specPath, or null when uri is not of that form. The first
     * {name} takes the segments that uri has beyond the spec, so an id with slashes (a MediaStore
     * URI such as content://media/external/images/media/1, also when sent URL-encoded, as the
     * server decodes it) stays one value.
     */
    public static Map<String, String> match(String specPath, String uri) {
        // The -1 limit keeps trailing empty strings, so a trailing slash counts as one more,
        // empty, segment.
        String[] spec = specPath.split("/", -1);
        String[] parts = uri.split("/", -1);
        int extra = parts.length - spec.length;
        if (extra < 0) {
            return null;
        }
        Map<String, String> params = new LinkedHashMap<>();
        int p = 0;
        for (int i = 0; i < spec.length; i++, p++) {
            String s = spec[i];
            if (s.startsWith("{") && s.endsWith("}")) {
                String value = String.join("/", java.util.Arrays.copyOfRange(parts, p, p + extra + 1));
                p += extra;
                // Zeroing extra means only the first placeholder takes the surplus segments, and
                // later ones get one each. An empty value, as from a trailing slash, means no
                // match.
                extra = 0;
                if (value.isEmpty()) {
                    return null;
                }
                params.put(s.substring(1, s.length() - 1), value);
            } else if (!s.equals(parts[p])) {
                return null;
            }
        }
        // A spec without placeholders matches only a uri with exactly its own segment count.
        return extra == 0 ? params : null;
    }

    public static NanoHTTPD.Response json(NanoHTTPD.Response.IStatus status, String json) {
        NanoHTTPD.Response response = NanoHTTPD.newFixedLengthResponse(status, JSON, json);
        response.addHeader("Cache-Control", "no-store");
        return response;
    }

    /**
     * Always answers 200 OK, with value serialized by Moshi's adapter for type.
     */
    public static NanoHTTPD.Response json(Class type, Object value) {
        JsonAdapter adapter = MoshiHolder.moshi.adapter(type);
        return json(NanoHTTPD.Response.Status.OK, adapter.toJson(value));
    }

    public static NanoHTTPD.Response error(NanoHTTPD.Response.IStatus status, String message) {
        JsonAdapter adapter = MoshiHolder.moshi.adapter(ErrorResponse.class);
        return json(status, adapter.toJson(new ErrorResponse(false, message)));
    }
}
