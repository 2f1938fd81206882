package unnamed

/**
 * What the settings view model's dispatchEvent is given besides its value: which camera setting
 * changes (the camera settings' listener names them; CameraSettingType, in no file of the tree).
 */
interface SettingsEvent {
    /** Writes data as this setting's new value. */
    fun apply(store: SettingsStore, data: Any?)
}
