package unnamed

import com.zenrevan.lenscast.MainApplication

/** The action executor the rule test runner names: the app's [PlaybackController]. */
typealias ActionExecutor = PlaybackController

/** The settings repository the rule test runner reads (the stored rules and settings): [CameraUiState2]. */
val MainApplication.settingsRepository: CameraUiState2
    get() = cameraUiState()
