/*
 * Holds one immutable set of RTSP output settings and builds changed copies of it. Both
 * constructors fill every field, and the no-argument one uses fixed defaults. copy builds a new
 * instance field by field. copyMasked and copy$default pass all their arguments straight to copy,
 * so the three behave alike. Fields are final, and copy always returns a new instance rather than
 * changing config.
 */
package unnamed;

/**
 * The RTSP output's settings: video size, bitrate (bit/s, as the encoder's setVideoBitrate and the
 * SDP's buildSessionDescription take it), frame rate, input format and codec, audio switch, rate,
 * channels and bitrate (kbit/s), and the auth settings. copy/copyMasked/copy$default are
 * Kotlin's copy with defaults: each set bit of mask, from bit 0 in argument order, keeps the
 * value of config.
 */
public final class ConfigCopier {
    public final int width;
    public final int height;
    public final int bitrate;
    public final int frameRate;
    /**
     * inputFormat and auth are untyped and may be null; the no-argument constructor leaves both
     * null.
     */
    public final Object inputFormat;
    public final VideoCodec codec;
    public final boolean audioEnabled;
    public final int audioSampleRate;
    public final int audioChannels;
    public final int audioBitrate;
    public final Object auth;

    /**
     * Stores every argument as given, with no range or null checks.
     */
    public ConfigCopier(int width, int height, int bitrate, int frameRate, Object inputFormat, VideoCodec codec, boolean audioEnabled, int audioSampleRate, int audioChannels, int audioBitrate, Object auth) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.inputFormat = inputFormat;
        this.codec = codec;
        this.audioEnabled = audioEnabled;
        this.audioSampleRate = audioSampleRate;
        this.audioChannels = audioChannels;
        this.audioBitrate = audioBitrate;
        this.auth = auth;
    }

    /**
     * Defaults are 1280x720, 2,000,000 bit/s, 24 frames per second, H264, audio off, 44100 Hz, one
     * channel and 128 kbit/s, with inputFormat and auth left null.
     */
    public ConfigCopier() {
        this(1280, 720, 2_000_000, 24, null, VideoCodec.H264, false, 44100, 1, 128, null);
    }

    /**
     * For example, mask 3 (bits 0 and 1) keeps config's width and height and takes the other nine
     * fields from the arguments. Mask 2047 returns a field-for-field copy of config. Mask 0 never
     * reads config, because each conditional evaluates only the branch it picks.
     */
    public static ConfigCopier copy(ConfigCopier config, int width, int height, int bitrate, int frameRate, Object inputFormat, VideoCodec codec, boolean audioEnabled, int audioSampleRate, int audioChannels, int audioBitrate, Object auth, int mask) {
        return new ConfigCopier(
                (mask & 1) != 0 ? config.width : width,
                (mask & 2) != 0 ? config.height : height,
                (mask & 4) != 0 ? config.bitrate : bitrate,
                (mask & 8) != 0 ? config.frameRate : frameRate,
                (mask & 16) != 0 ? config.inputFormat : inputFormat,
                (mask & 32) != 0 ? config.codec : codec,
                (mask & 64) != 0 ? config.audioEnabled : audioEnabled,
                (mask & 128) != 0 ? config.audioSampleRate : audioSampleRate,
                (mask & 256) != 0 ? config.audioChannels : audioChannels,
                (mask & 512) != 0 ? config.audioBitrate : audioBitrate,
                (mask & 1024) != 0 ? config.auth : auth);
    }

    /**
     * Gives the same result as copy for the same arguments.
     */
    public static ConfigCopier copyMasked(ConfigCopier config, int width, int height, int bitrate, int frameRate, Object inputFormat, VideoCodec codec, boolean audioEnabled, int audioSampleRate, int audioChannels, int audioBitrate, Object auth, int mask) {
        return copy(config, width, height, bitrate, frameRate, inputFormat, codec, audioEnabled, audioSampleRate, audioChannels, audioBitrate, auth, mask);
    }

    public static ConfigCopier copy$default(ConfigCopier config, int width, int height, int bitrate, int frameRate, Object inputFormat, VideoCodec codec, boolean audioEnabled, int audioSampleRate, int audioChannels, int audioBitrate, Object auth, int mask) {
        // Same as copy; the mask reaches copy unaltered.
        return copy(config, width, height, bitrate, frameRate, inputFormat, codec, audioEnabled, audioSampleRate, audioChannels, audioBitrate, auth, mask);
    }

    @Override
    public final String toString() {
        return "ConfigCopier(width=" + this.width + ", height=" + this.height + ", bitrate=" + this.bitrate + ", frameRate=" + this.frameRate + ", inputFormat=" + this.inputFormat + ", codec=" + this.codec + ", audioEnabled=" + this.audioEnabled + ", audioSampleRate=" + this.audioSampleRate + ", audioChannels=" + this.audioChannels + ", audioBitrate=" + this.audioBitrate + ")";
    }
}
