package unnamed;

/**
 * The WHIP session toward one endpoint: the peer connection publishing the camera track at
 * targetFps (and the microphone while audio is allowed). The offer/answer exchange goes through
 * WhipUtils.buildOfferRequest / parseAnswerResponse.
 */
public final class WhipPeer implements WhipPublisher {
    public final WhipUrl url;
    public final String token;
    public final String stunServer;
    public final boolean audio;
    public volatile int targetFps;
    public volatile boolean closed;

    public WhipPeer(WhipUrl url, String token, String stunServer, boolean audio, int targetFps) {
        this.url = url;
        this.token = token;
        this.stunServer = stunServer;
        this.audio = audio;
        this.targetFps = targetFps;
    }

    @Override
    public void close() {
        this.closed = true;
    }
}
