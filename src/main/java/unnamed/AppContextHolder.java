package unnamed;

/** The application as the holder of the app's services (MainApplication implements it). */
public interface AppContextHolder {

    /** The app's settings (its settings DataStore). */
    SettingsStore settingsStore();

    /** Takes photos and saves them to the gallery. */
    MediaSaveOwner mediaSaveOwner();

    /** The settings repository: detection, camera and automation settings. */
    CameraUiState2 cameraUiState();
}
