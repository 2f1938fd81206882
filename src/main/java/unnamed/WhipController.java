/*
 * Adapts the WHIP push to the generic StreamPushController. It supplies how an endpoint string is
 * parsed, how each WhipPeer is built from the current token, STUN server, audio permission and
 * frame rate, and how a finished output is closed. The url field reaches the pusher only through
 * reconnect, which replaces the source state with the current url. parseWhipUrl turns the endpoint
 * into a WhipUrl with the default port filled in, or into null for anything that is not an
 * absolute http or https URL.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The WHIP push: its StreamPushController (pusher) starts and stops a WhipPeer toward the
 * configured endpoint; frameRate is the rate the peer publishes at; audio goes along while
 * audioAllowed says so. url/token/stunServer changes reconnect a running push.
 */
public final class WhipController {
    public final Function0 audioAllowed;
    public final StreamPushController pusher;
    /**
     * Read only when a WhipPeer is built, so a change applies from the next peer onward.
     */
    public volatile int frameRate = 24;
    public volatile String url = "";
    public volatile String token = "";
    public volatile String stunServer = "";

    public WhipController(Function0 audioAllowed, ComposeFunction1 stateListener, ComposeFunction1 activeListener, Function0 onOutputChanged) {
        this.audioAllowed = audioAllowed;
        ComposeFunction1 changed = output -> onOutputChanged.invoke();
        // The peer factory reads token, stunServer, frameRate and audioAllowed when each WhipPeer
        // is built. Only Boolean TRUE enables audio, so a null or any other value from
        // audioAllowed means no audio.
        this.pusher = new StreamPushController("WHIP", "WhipPublisher", stateListener, () -> kotlin.Unit.INSTANCE,
                new SourceState(""),
                endpoint -> parseWhipUrl((String) endpoint),
                "WHIP push needs a valid http(s) endpoint URL",
                null,
                target -> String.valueOf(target),
                PushState.IDLE,
                reason -> new PushState((String) reason),
                activeListener,
                (state, target, onState) -> new WhipPeer((WhipUrl) target, this.token, this.stunServer, Boolean.TRUE.equals(audioAllowed.invoke()), this.frameRate).start((ComposeFunction1) onState),
                changed, output -> {
                    ((WhipPublisher) output).close();
                    // The publisher is closed first, so the output-changed notice comes after any
                    // DELETE that close sends.
                    return onOutputChanged.invoke();
                }, output -> kotlin.Unit.INSTANCE);
    }

    /** A running push restarts toward the current url/token/STUN server. */
    public final void reconnect() {
        StreamPushController.updateState$default(this.pusher, UpdateReason.WHILE_ACTIVE, previous -> new SourceState(this.url), 0);
    }

    /**
     * Reports the pusher's own running flag, not the peer's running state.
     */
    public final boolean isActive() {
        return this.pusher.pushRunning.get();
    }

    /** http(s)://[user:password@]host[:port]/path; null when it isn't one. */
    public static WhipUrl parseWhipUrl(String endpoint) {
        try {
            java.net.URI uri = new java.net.URI(endpoint.trim());
            String scheme = uri.getScheme();
            if (uri.getHost() == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
                return null;
            }
            boolean secure = "https".equalsIgnoreCase(scheme);
            String info = uri.getUserInfo();
            int colon = info == null ? -1 : info.indexOf(':');
            // User info without a colon is all username with a null password. colon stays -1 when
            // info is null, so the next line never takes a substring of null.
            String user = info == null ? null : colon >= 0 ? info.substring(0, colon) : info;
            String password = colon >= 0 ? info.substring(colon + 1) : null;
            String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
            return new WhipUrl(secure, uri.getHost(), uri.getPort() > 0 ? uri.getPort() : secure ? 443 : 80, user, password, path);
        } catch (Exception e) {
            // A URISyntaxException or any other failure is treated the same as a non-URL and
            // yields null.
            return null;
        }
    }
}
