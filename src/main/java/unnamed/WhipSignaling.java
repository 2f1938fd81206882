/*
 * Builds the offer request and checks the server's reply without doing any I/O; WhipPeer sends the
 * request and passes the reply back in. authorizationHeader is shared by the offer POST and the
 * closing DELETE, so both carry the same credentials. parseAnswerResponse turns any status other
 * than 201 into an RtmpException whose message shows the body or reason. On 201 it returns the
 * answer SDP with an absolute Location.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * The WHIP signalling exchange: the offer request toward the endpoint (SDP, with a bearer token
 * or Basic credentials) and the reading of the server's answer (201 Created, the answer SDP and
 * the session resource's Location).
 */
public final class WhipSignaling {
    /**
     * Only static helpers; the class is never instantiated.
     */
    private WhipSignaling() {
    }

    // Prefers a bearer token and falls back to HTTP Basic credentials.
    public static String authorizationHeader(String token, String username, String password) {
        // A null or blank token falls through to Basic; a usable token always wins,
        // even when a username is set.
        if (token != null && !token.isBlank()) {
            // Example: a token of " abc " gives "Bearer abc", and the URL's password is then
            // ignored.
            return "Bearer ".concat(token.trim());
        }
        // Null means no header at all; buildOfferRequest then sends no Authorization.
        if (username == null || username.isBlank()) {
            return null;
        }
        // A null password encodes as "user:", so the username alone still produces Basic
        // credentials.
        String concatThree = username + ":" + (password == null ? "" : password);
        // Example: username bob with a null password encodes "bob:" and gives "Basic Ym9iOg==".
        byte[] bytes = concatThree.getBytes(StandardCharsets.UTF_8);
        // Basic uses the standard alphabet with + and /, unlike the URL-safe one used for the
        // endpoint keys.
        return "Basic ".concat(Base64.getEncoder().encodeToString(bytes));
    }

    /**
     * secret is the bearer token, while the username and password come from the parsed URL.
     */
    public static WhipHttpRequest buildOfferRequest(WhipUrl url, String secret, String offerSdp) {
        // The offer is sent as SDP and an SDP answer is expected.
        LinkedHashMap headers = new LinkedHashMap();
        headers.put("Content-Type", "application/sdp");
        headers.put("Accept", "application/sdp");
        String authorization = authorizationHeader(secret, url.username, url.password);
        if (authorization != null) headers.put("Authorization", authorization);
        // The SDP is encoded as UTF-8, the same charset used to decode the answer.
        return new WhipHttpRequest("POST", url.getUrl(), headers, Objects.requireNonNull(offerSdp.getBytes(StandardCharsets.UTF_8)));
    }

    public static WhipSessionAnswer parseAnswerResponse(WhipHttpResponse response, String offerUrl) throws RtmpException {
        LinkedHashMap headers = response.headers;
        int status = response.statusCode;
        byte[] body = response.body;
        // Only 201 Created counts as success; any other status, including 200, is an error.
        if (status != 201) {
            // Only the first 200 characters of the body go into the message. Example: a 404 with
            // body "no stream" gives "WHIP server answered 404 to the offer: no stream"; a blank
            // body and no header give the message ending at "to the offer".
            String text = StringsKt.take(new String(body, StandardCharsets.UTF_8), 200);
            if (text.isBlank()) {
                // Headers are looked up by lowercase name, so the map must store lowercase keys.
                text = (String) headers.get("reason-phrase".toLowerCase(Locale.ROOT));
                if (text == null) text = "";
            }
            String colon = text.isBlank() ? "" : ": ".concat(text);
            StringBuilder sb = new StringBuilder("WHIP server answered ");
            sb.append(status);
            sb.append(" to the offer");
            sb.append(colon);
            throw new RtmpException(sb.toString());
        }
        String answerSdp = new String(body, StandardCharsets.UTF_8);
        // A 201 with a blank body is still a failure, because no answer could be applied.
        if (answerSdp.isBlank()) throw new RtmpException("WHIP server returned an empty answer SDP");
        // The Location header names the session resource that later requests address.
        String location = (String) headers.get("location".toLowerCase(Locale.ROOT));
        if (location == null) throw new RtmpException("WHIP server returned no Location header for the session resource");
        // Trimmed before the prefix checks, so surrounding spaces do not make an absolute URL look
        // relative.
        String locationTrimmed = location.trim();

        // A relative Location is resolved against the scheme and authority of the offer URL
        boolean startsWith = locationTrimmed.startsWith("http://");
        if (!startsWith) {
            boolean hasProtocol = locationTrimmed.startsWith("https://");
            if (!hasProtocol) {
                int scheme = offerUrl.indexOf("://");
                String offerBefore = scheme >= 0 ? offerUrl.substring(0, scheme) : offerUrl;
                String withoutProtocol = scheme >= 0 ? offerUrl.substring(scheme + 3) : offerUrl;
                int slash = withoutProtocol.indexOf('/');
                String authority = slash >= 0 ? withoutProtocol.substring(0, slash) : withoutProtocol;
                String origin = offerBefore + "://" + authority;
                boolean startsWithSlash = locationTrimmed.startsWith("/");
                locationTrimmed = startsWithSlash ? origin + locationTrimmed : origin + "/" + locationTrimmed;
            }
        }

        return new WhipSessionAnswer(locationTrimmed, answerSdp);
    }
}
