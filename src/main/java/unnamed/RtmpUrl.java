/*
 * Parses a push URL into its parts and rebuilds display strings from them. parseRtmpUrl returns
 * null instead of throwing for any input it rejects: an unknown scheme, a blank host, or a path
 * with fewer than two segments. hostAndPort, serverUrl and label each build on the one before, and
 * toString returns label, which leaves out the username, password and stream name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * An rtmp:// or rtmps:// push target: host (the URL's authority without user info and port),
 * port (1935, or 443 for rtmps, when none is given), optional credentials, the application path
 * (with the query, if any) and the stream name (the last path segment).
 */
public final class RtmpUrl {
    public final boolean secure;
    public final String host;
    public final int port;
    public final String username;
    public final String password;
    public final String appName;
    public final String app;
    public final String streamName;

    public RtmpUrl(boolean secure, String host, int port, String username, String password, String appName, String streamName) {
        this.secure = secure;
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        this.appName = appName;
        this.app = appName;
        this.streamName = streamName;
    }

    /** host:port, IPv6 literals keeping their brackets. */
    public String hostAndPort() {
        return this.host + ":" + this.port;
    }

    public String serverUrl() {
        return (this.secure ? "rtmps://" : "rtmp://") + hostAndPort();
    }

    /** The target for logs and state: the URL without credentials and stream key. */
    public String label() {
        return serverUrl() + "/" + this.appName;
    }

    @Override
    public String toString() {
        return label();
    }

    /**
     * For example, a path of a/b/key?x=1 yields the app a/b?x=1 and the stream name key. With no
     * port given, rtmp gets 1935 and rtmps gets 443.
     */
    public static RtmpUrl parseRtmpUrl(String str) {
        String rest;
        boolean secure;
        String trimmed = str.trim();
        String lowerCase = trimmed.toLowerCase(Locale.ROOT);
        // The scheme matches case-insensitively, but the rest is cut from the trimmed input, so
        // its case is kept.
        if (lowerCase.startsWith("rtmp://")) {
            rest = trimmed.substring(7);
            secure = false;
        } else if (lowerCase.startsWith("rtmps://")) {
            rest = trimmed.substring(8);
            secure = true;
        } else {
            rest = null;
            secure = false;
        }
        // Any scheme other than the two above returns null here.
        if (rest == null) {
            return null;
        }
        int slash = StringUtil.indexOf(rest, '/', 0, 6);
        // Rejects both a missing slash and an empty authority before it.
        if (slash <= 0) {
            return null;
        }
        // Everything after this slash, query included, is the path; the authority keeps user info,
        // host and port together until they are split below.
        String authority = rest.substring(0, slash);
        String path = rest.substring(slash + 1);
        if (authority.isBlank()) {
            return null;
        }
        // Optional "user:password@" prefix of the authority
        int at = authority.lastIndexOf('@');
        String userInfo;
        // The split is at the last '@', so the user part may itself contain '@'.
        if (at >= 0) {
            userInfo = authority.substring(0, at);
            authority = authority.substring(at + 1);
        } else {
            userInfo = null;
        }
        String username;
        String password;
        // A blank user part, such as the empty one before '@' in @host, gives no credentials at
        // all.
        if (userInfo == null || userInfo.isBlank()) {
            username = null;
            password = null;
        } else {
            // The split is at the first ':', so a password may contain ':'. An empty name or
            // password becomes null.
            int colon = StringUtil.indexOf(userInfo, ':', 0, 6);
            if (colon >= 0) {
                String namePart = userInfo.substring(0, colon);
                username = namePart.length() > 0 ? namePart : null;
                String passwordPart = userInfo.substring(colon + 1);
                password = passwordPart.length() > 0 ? passwordPart : null;
            } else {
                // With no ':' the whole user part becomes the username and the password stays
                // null.
                username = userInfo;
                password = null;
            }
        }
        int port = secure ? 443 : 1935;
        int portColon = authority.lastIndexOf(':');
        // The colon must follow any ']', so colons inside a bracketed IPv6 literal are not taken
        // as the port separator. A port that does not parse or falls outside 1..65535 stays in the
        // authority.
        if (portColon > 0 && StringUtil.indexOf(authority, ']', 0, 6) < portColon) {
            String portText = authority.substring(portColon + 1);
            Integer parsedPort = StringsKt.toIntOrNull(portText, 10);
            if (parsedPort != null && parsedPort >= 1 && parsedPort <= 65535) {
                // For example, [a:b]:1936 gives host [a:b] and port 1936, while [a:b] alone keeps
                // the default port because its last ':' comes before ']'.
                authority = authority.substring(0, portColon);
                port = parsedPort.intValue();
            }
        }
        // Catches an authority that was only user info, such as user@, which leaves nothing for
        // the host.
        if (authority.isBlank()) {
            return null;
        }
        // Only the first '?' splits. The query is later appended to the app, not to the last
        // segment.
        int questionMark = StringUtil.indexOf(path, '?', 0, 6);
        String query = "";
        if (questionMark >= 0) {
            String pathPart = path.substring(0, questionMark);
            query = path.substring(questionMark + 1);
            path = pathPart;
        }
        // The -1 limit keeps trailing empty strings, which the blank check below then drops.
        String[] parts = path.split("/", -1);
        ArrayList<String> segments = new ArrayList();
        for (String part : parts) {
            // Blank segments are dropped, so repeated or trailing slashes have no effect.
            if (!part.isBlank()) {
                segments.add(part);
            }
        }
        // At least two segments are needed: all but the last form the app, and the last is passed
        // separately.
        if (segments.size() < 2) {
            return null;
        }
        // The app's segments are joined with '/', and the query is appended after a '?' restored
        // in front of it.
        String app = query.length() == 0
            ? CollectionUtils.joinToString(segments.subList(0, segments.size() - 1), "/", null, null, null, 62)
            : CollectionUtils.joinToString(segments.subList(0, segments.size() - 1), "/", null, null, null, 62) + "?" + query;
        if (app.isBlank()) {
            return null;
        }
        // The host stored here is the authority after the user info and any valid port were
        // removed, with its brackets kept.
        return new RtmpUrl(secure, authority, port, username, password, app, (String) CollectionUtils.last(segments));
    }
}
