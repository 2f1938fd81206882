package unnamed;

/**
 * The settings as SettingsChangeListener writes them (viewModel.settingsRepository), over the app's
 * settings store. Only the setters of the kinds that the detection settings screen hands it (0 to 6)
 * are here; the setter names are the listener's, and each writes the setting that the screen's row
 * of that kind shows: 0 the ML gate's vehicles, 1 recording on motion, 2 its post-roll seconds,
 * 3 the arm schedule, 4 and 5 its start and end minute, 6 sound detection.
 */
public final class SettingsRepository {
    private final SettingsStore store;
    private final DetectionSettings detection;

    public SettingsRepository(SettingsStore store, DetectionSettings detection) {
        this.store = store;
        this.detection = detection;
    }

    public void setAllowScreenOff(boolean value) {
        store.update(detection.includeVehicles.setting, value);
    }

    public void setNewUi(boolean value) {
        store.update(detection.recordOnMotion.setting, value);
    }

    public void setBitrateKbps(int value) {
        store.update(detection.recordingDurationSeconds.setting, value);
    }

    public void setPreferTls(boolean value) {
        store.update(detection.scheduleEnabled.setting, value);
    }

    public void setFrameRate(int value) {
        store.update(detection.scheduleStartMinute.setting, value);
    }

    public void setJpegQuality(int value) {
        store.update(detection.scheduleEndMinute.setting, value);
    }

    public void setAllowExternalInput(boolean value) {
        store.update(SoundSync.ENABLED, value);
    }
}
