/*
 * Builds one StreamPushController around the shared EncoderController and exposes only URL changes
 * and the running flag. The private constructor supplies every piece the pusher needs: the
 * protocol's URL parser and error text, a codec supplier, a target formatter, the idle and failure
 * states, and a PublisherFactory. It also supplies an output closer that stops the publisher
 * before reporting the change.
 */
package unnamed;

import java.net.URI;

import kotlin.jvm.functions.Function0;

/**
 * An RTMP or SRT push of the encoded stream: its StreamPushController (pusher) starts and stops
 * the publisher toward the configured URL; the publisher takes the encoded frames from the
 * EncoderController. The five-argument form is RTMP, the form with a kind byte SRT.
 */
public final class PushController {
    public final EncoderController encoder;
    public final StreamPushController pusher;
    public final boolean srt;

    public PushController(EncoderController encoder, ComposeFunction1 stateListener, ComposeFunction1 activeListener, Function0 onOutputChanged, ValueSource releaseCallback) {
        this(encoder, stateListener, activeListener, onOutputChanged, releaseCallback, false);
    }

    public PushController(EncoderController encoder, ComposeFunction1 stateListener, ComposeFunction1 activeListener, Function0 onOutputChanged, ValueSource releaseCallback, byte kind) {
        // Any kind value builds an SRT push.
        this(encoder, stateListener, activeListener, onOutputChanged, releaseCallback, true);
    }

    private PushController(EncoderController encoder, ComposeFunction1 stateListener, ComposeFunction1 activeListener, Function0 onOutputChanged, ValueSource releaseCallback, boolean srt) {
        this.encoder = encoder;
        this.srt = srt;
        String name = srt ? "SRT" : "RTMP";
        // Adapts the no-argument onOutputChanged to the one-argument shape the pusher calls. The
        // output argument is dropped.
        ComposeFunction1 changed = output -> onOutputChanged.invoke();
        this.pusher = new StreamPushController(name, srt ? "SrtPublisher" : "RtmpPublisher", stateListener, releaseCallback,
                new SourceState(""),
                url -> srt ? parseSrtUrl((String) url) : RtmpUrl.parseRtmpUrl((String) url),
                name + " push needs a valid " + (srt ? "srt://" : "rtmp://") + " URL",
                () -> encoder.codec,
                target -> target instanceof SrtUrl ? ((SrtUrl) target).toRedactedString() : String.valueOf(target),
                PushState.IDLE,
                reason -> new PushState((String) reason),
                activeListener,
                new PublisherFactory(srt, encoder),
                changed, output -> {
                    // The publisher is closed before the change callback runs, so listeners see it
                    // already stopped.
                    PublisherFactory.close(output);
                    return changed.invoke(output);
                }, output -> kotlin.Unit.INSTANCE);
    }

    /** Sets the target URL; a running push restarts toward it. */
    public final void setUrl(String url) {
        StreamPushController.updateState$default(this.pusher, UpdateReason.FROM_DIFF, previous -> new SourceState(url == null ? "" : url.trim()), 0);
    }

    public final boolean isActive() {
        return this.pusher.pushRunning.get();
    }

    /** srt://[user:password@]host:port[?streamid=..]; null when it isn't one. */
    public static SrtUrl parseSrtUrl(String url) {
        try {
            URI uri = new URI(url.trim());
            if (!"srt".equalsIgnoreCase(uri.getScheme()) || uri.getHost() == null || uri.getPort() <= 0) {
                return null;
            }
            String user = null;
            String password = null;
            String info = uri.getUserInfo();
            if (info != null) {
                // Only the first colon splits. "u:p:q" gives user "u" and password "p:q". Without
                // a colon, the whole info is the user and the password stays null.
                int colon = info.indexOf(':');
                user = colon >= 0 ? info.substring(0, colon) : info;
                password = colon >= 0 ? info.substring(colon + 1) : null;
            }
            String streamId = null;
            String query = uri.getQuery();
            if (query != null) {
                // If streamid appears more than once, the last occurrence wins. Any other query
                // parameter is ignored.
                for (String part : query.split("&")) {
                    if (part.startsWith("streamid=")) {
                        streamId = part.substring("streamid=".length());
                    }
                }
            }
            return new SrtUrl(uri.getHost(), uri.getPort(), user, password, streamId);
        } catch (Exception e) {
            return null;
        }
    }
}
