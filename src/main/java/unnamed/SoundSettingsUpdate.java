/*
 * Copies one ExposureSettings value onto manager.ecoMonitor field by field and resets the smoother
 * when the inverted flag changes. It then has the manager refresh the audio state and sets the
 * hold time last.
 */
package unnamed;

/**
 * Applies the sound detection settings to the streaming manager's sound monitor (the settings
 * update's sound group, SettingsUpdateContinuation2 case 7; SoundSync runs it on each change).
 */
public final class SoundSettingsUpdate {
    private SoundSettingsUpdate() {
    }

    public static void apply(StreamingManager manager, ExposureSettings exposureSettings) {
        manager.ecoMonitor.enabled = exposureSettings.enabled;
        manager.ecoMonitor.threshold = exposureSettings.level;
        EcoMonitor controller = manager.ecoMonitor;
        // Flipping direction invalidates the smoothed value
        if (exposureSettings.inverted != controller.smoothingEnabled) {
            controller.smoother.value = 0.0;
        }
        controller.smoothingEnabled = exposureSettings.inverted;
        // Capture is refreshed after enabled, level and direction are set. Interval
        // seconds then become milliseconds, so 2 becomes 2000.
        manager.refreshAudioState();
        // Multiplying by 1000L makes the product a long, so a large interval cannot overflow int;
        // holdMs changes only after refreshAudioState returns.
        manager.ecoMonitor.holdMs = exposureSettings.intervalSeconds * 1000L;
    }
}
