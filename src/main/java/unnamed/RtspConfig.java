/*
 * Immutable snapshot handed to the RTSP server, which reads it each time it writes an SDP
 * description.
 */
package unnamed;

/**
 * What the RTSP server describes: the video codec and bitrate and, when enabled, the AAC audio
 * track; and whose credentials a client must give (the web login settings, read on each request;
 * null: none).
 */
public final class RtspConfig {
    public final VideoCodec codec;
    public final boolean audioEnabled;
    public final int audioSampleRate;
    public final int audioChannels;
    /**
     * In bit/s; the SDP's b=AS line divides it by 1000.
     */
    public final int bitrate;
    public final WebAuthSource auth;

    /**
     * The five-argument form leaves auth null, so no credentials are required.
     */
    public RtspConfig(VideoCodec codec, boolean audioEnabled, int audioSampleRate, int audioChannels, int bitrate) {
        this(codec, audioEnabled, audioSampleRate, audioChannels, bitrate, null);
    }

    public RtspConfig(VideoCodec codec, boolean audioEnabled, int audioSampleRate, int audioChannels, int bitrate, WebAuthSource auth) {
        this.codec = codec;
        this.audioEnabled = audioEnabled;
        this.audioSampleRate = audioSampleRate;
        this.audioChannels = audioChannels;
        this.bitrate = bitrate;
        this.auth = auth;
    }
}
