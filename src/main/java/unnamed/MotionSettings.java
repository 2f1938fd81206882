/*
 * Immutable value built from the four stored motion settings. zones holds MotionZone items,
 * disabled ones included, and MotionSettingsUpdate does the percent and seconds conversions when
 * it applies them.
 */
package unnamed;

import java.util.List;

/**
 * The motion settings as they are applied to the streaming manager's motion detector (enabled,
 * sensitivity in percent, the motion zones, cooldown in seconds); see MotionSettingsUpdate.
 */
public final class MotionSettings {
    public final boolean enabled;
    public final int sensitivity;
    public final List zones;
    public final int cooldownSeconds;

    public MotionSettings(boolean enabled, int sensitivity, List zones, int cooldownSeconds) {
        this.enabled = enabled;
        this.sensitivity = sensitivity;
        this.zones = zones;
        this.cooldownSeconds = cooldownSeconds;
    }
}
