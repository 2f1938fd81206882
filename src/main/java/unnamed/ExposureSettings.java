/*
 * Immutable sound-detection settings handed to the sound monitor; each field is final and set once
 * by the constructor.
 */
package unnamed;

/**
 * The sound detection settings as they are applied to the streaming manager's sound monitor:
 * enabled, the trigger level (percent of full scale), whether the level must rise above the
 * smoothed background (inverted), and the cooldown in seconds; see SoundSettingsUpdate.
 */
public final class ExposureSettings {
    public final boolean enabled;
    public final double level;
    public final boolean inverted;
    /**
     * level is a percentage, so 50.0 means half of full scale.
     */
    public final long intervalSeconds;

    public ExposureSettings(boolean enabled, double level, boolean inverted, long intervalSeconds) {
        this.enabled = enabled;
        this.level = level;
        this.inverted = inverted;
        this.intervalSeconds = intervalSeconds;
    }
}
