/*
 * Each constant carries one stored setting; apply writes whatever data it is given to that
 * setting, and the unchecked cast lets any value through to the store's update.
 */
package unnamed;

/** The camera settings that the camera settings' listener hands to the view model's dispatchEvent, each written to its stored setting. */
public enum CameraSettingType implements SettingsEvent {
    STABILIZATION(SettingsWireTable.STABILIZATION);

    private final SettingsStore.Setting<Object> setting;

    @SuppressWarnings("unchecked")
    CameraSettingType(SettingsStore.Setting<?> setting) {
        this.setting = (SettingsStore.Setting<Object>) setting;
    }

    @Override
    public void apply(SettingsStore store, Object data) {
        store.update(setting, data);
    }
}
