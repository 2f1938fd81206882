package unnamed;

/**
 * What the RTSP server describes: the video codec and, when enabled, the AAC audio track; and
 * whose credentials a client must give (the web login settings, read on each request; null: none).
 */
public final class RtspConfig {
    public final VideoCodec codec;
    public final boolean audioEnabled;
    public final int audioSampleRate;
    public final int audioChannels;
    public final WebAuthSource auth;

    public RtspConfig(VideoCodec codec, boolean audioEnabled, int audioSampleRate, int audioChannels) {
        this(codec, audioEnabled, audioSampleRate, audioChannels, null);
    }

    public RtspConfig(VideoCodec codec, boolean audioEnabled, int audioSampleRate, int audioChannels, WebAuthSource auth) {
        this.auth = auth;
        this.codec = codec;
        this.audioEnabled = audioEnabled;
        this.audioSampleRate = audioSampleRate;
        this.audioChannels = audioChannels;
    }
}
