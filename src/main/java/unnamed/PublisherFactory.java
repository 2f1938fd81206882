package unnamed;

/**
 * Creates the publisher a push starts: SrtPublisher toward an SrtUrl, RtmpPublisher toward an
 * rtmp:// URL, each fed by the EncoderController. Neither publisher (SrtPublisher.kt,
 * RtmpPublisher.kt) compiles yet, so create() refuses the push until they do; then it becomes
 * {@code srt ? new SrtPublisher((SrtUrl) target, encoder, onState) : new RtmpPublisher((String) target, encoder, onState)}.
 */
public final class PublisherFactory implements OutputFactory {
    public final boolean srt;
    public final EncoderController encoder;

    public PublisherFactory(boolean srt, EncoderController encoder) {
        this.srt = srt;
        this.encoder = encoder;
    }

    @Override
    public Object create(SourceState state, Object target, Object onState) {
        throw new IllegalStateException((this.srt ? "SRT" : "RTMP") + " publisher is not available in this build");
    }
}
