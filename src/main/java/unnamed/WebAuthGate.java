/*
 * Supplies request checks for a web server that listens on the scheme and port given at
 * construction. extractBearerToken pulls a token from a header map keyed by lowercase names.
 * isApiPath tells which paths belong to the API. isAllowedOrigin compares the Origin or Referer
 * with this server's loopback and local addresses. noStoreHeaders is a fixed one-entry header map
 * that sets Cache-Control to no-store.
 */
package unnamed;

import android.util.Log;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class WebAuthGate {

    public final WebConfig config;
    public final int port;
    public final String scheme;
    public final g4 logger;

    public static final Map noStoreHeaders;

    public WebAuthGate(WebConfig config, int port, String scheme, g4 logger) {
        super();
        this.config = config;
        this.port = port;
        this.scheme = scheme;
        this.logger = logger;
    }

    // The X-Api-Token header is only consulted when no Authorization header is present
    public static String extractBearerToken(HashMap headers) {
        // Keys are looked up in lower case, so the map must already hold lowercased header names.
        String authorizationHeader = (String) headers.get("authorization");
        
        String parts = authorizationHeader != null ? StringUtil.trim(authorizationHeader).toString() : null;
        if (parts != null) {
            String authHeader = parts;
            // An Authorization header that trims to empty falls through to X-Api-Token. A
            // non-empty one decides alone, so a non-Bearer value returns null without checking
            // X-Api-Token.
            if (authHeader.length() != 0) {
                int spaceIndex = StringUtil.indexOf(authHeader, ' ', 0, 6);
                // The text before spaceIndex must equal Bearer in any letter case, and the trimmed
                // remainder must be non-empty. A header such as Basic xyz returns null.
                if (spaceIndex > 0 && authHeader.substring(0, spaceIndex).equalsIgnoreCase("Bearer")) {
                    String token = StringUtil.trim(authHeader.substring(spaceIndex + 1)).toString();
                    if (token.length() > 0) {
                        return token;
                    }
                }
                return null;
            }
        }
        
        String apiToken = (String) headers.get("x-api-token");
        if (apiToken != null) {
            String normalizedToken = StringUtil.trim(apiToken).toString();
            return normalizedToken != null && normalizedToken.length() > 0 ? normalizedToken : null;
        }
        return null;
    }

    /**
     * Matching is case sensitive. Example: /api/x, /snapshot.jpg and /whep/1 match, while /API/x
     * and /audio/1 do not.
     */
    public static boolean isApiPath(String path) {
        // "/stream", "/audio" and "/whep" must match exactly. The other entries go through StringsKt.startsWith.
        return StringsKt.startsWith(path, "/api/", false) || path.equals("/stream") || path.equals("/audio")
                || StringsKt.startsWith(path, "/snapshot", false) || StringsKt.startsWith(path, "/hls/", false)
                || path.equals("/whep") || StringsKt.startsWith(path, "/whep/", false)
                || StringsKt.startsWith(path, "/ws/", false);
    }

    // CSRF check: the Origin (or Referer) must match one of this server's own addresses
    public final boolean isAllowedOrigin(HashMap headers) {
        String origin = (String) headers.get("origin");
        if (origin == null) {
            origin = (String) headers.get("referer");
        }
        // With neither Origin nor Referer, the request is allowed only when an X-Requested-With
        // header is present, whatever its value.
        boolean isJsRequest = headers.containsKey("x-requested-with");
        WebConfig config = this.config;
        config.getClass();
        if (origin == null) {
            return isJsRequest;
        }
        
        Iterable localIps;
        try {
            // If listing all addresses fails, one local address is used. If there is none, only
            // the loopback entries remain.
            localIps = RectConverter.localAddresses();
        } catch (Exception e) {
            String singleIp = RectConverter.localAddress();
            localIps = singleIp != null ? CollectionsKt.listOf(singleIp) : CollectionsKt.emptyList();
        }
        
        List allowedOrigins = CollectionsKt.createListBuilder();
        String scheme = this.scheme;
        int port = this.port;
        // Entries for the localhost name, IPv4 loopback and IPv6 loopback always come first, each
        // with this server's scheme and port.
        allowedOrigins.add(scheme + "://localhost:" + port);
        allowedOrigins.add(scheme + "://127.0.0.1:" + port);
        allowedOrigins.add(scheme + "://[::1]:" + port);
        
        for (Object ipObj : localIps) {
            String ip = (String) ipObj;
            ip.getClass();
            String formattedIp = ip;
            // IPv6 addresses need brackets inside a URL
            if (StringUtil.contains(ip, ':') && !StringsKt.startsWith(ip, "[", false)) {
                formattedIp = ye0.I("[", ip, "]");
            }
            allowedOrigins.add(scheme + "://" + formattedIp + ":" + port);
        }
        
        List frozenAllowedOrigins = CollectionsKt.build(allowedOrigins);
        String originHost;
        
        try {
            URI originUri = new URI(origin);
            originHost = originUri.getScheme() + "://" + originUri.getHost() + ":" + originUri.getPort();
            boolean isAllowed = false;
            
            if (frozenAllowedOrigins == null || !frozenAllowedOrigins.isEmpty()) {
                ListIterator it = frozenAllowedOrigins.listIterator(0);
                while (it.hasNext()) {
                    String allowedOrigin = (String) it.next();
                    URI allowedUri = new URI(allowedOrigin);
                    String allowedHost = allowedUri.getScheme() + "://" + allowedUri.getHost() + ":" + allowedUri.getPort();
                    if (originHost.equals(allowedHost)) {
                        isAllowed = true;
                        break;
                    }
                }
            }
            return isAllowed;
        } catch (Exception ex) {
            Log.w("WebAuthGate", "Failed to parse CSRF origin header: " + origin, ex);
            return false;
        }
    }

    static {
        // singletonMap returns an immutable map, so callers cannot change the shared headers.
        Map noCacheMap = Collections.singletonMap("Cache-Control", "no-store");
        noCacheMap.getClass();
        noStoreHeaders = noCacheMap;
    }

}
