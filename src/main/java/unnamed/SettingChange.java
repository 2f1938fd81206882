/*
 * Tags each changed RTSP setting with whether it can take effect on a running output (LIVE) or
 * needs a restart (NEEDS_RESTART); effect() gives that tag for a changed field.
 */
package unnamed;

/** One changed field of the RTSP output's {@link ConfigCopier} settings. */
public enum SettingChange {
    VIDEO_WIDTH(ChangeEffect.LIVE),
    VIDEO_HEIGHT(ChangeEffect.LIVE),
    VIDEO_BITRATE(ChangeEffect.LIVE),
    VIDEO_FRAME_RATE(ChangeEffect.LIVE),
    INPUT_FORMAT(ChangeEffect.LIVE),
    // The payloader and the audio clock and source are chosen when the server starts.
    VIDEO_CODEC(ChangeEffect.NEEDS_RESTART),
    AUDIO_ENABLED(ChangeEffect.NEEDS_RESTART),
    AUDIO_SAMPLE_RATE_HZ(ChangeEffect.NEEDS_RESTART),
    AUDIO_CHANNEL_COUNT(ChangeEffect.NEEDS_RESTART),
    AUDIO_BITRATE_KBPS(ChangeEffect.LIVE),
    AUTH(ChangeEffect.LIVE);

    /**
     * Fixed per constant, so every new field must pick one of the two effects.
     */
    private final ChangeEffect effect;

    SettingChange(ChangeEffect effect) {
        this.effect = effect;
    }

    public final ChangeEffect effect() {
        return this.effect;
    }
}
