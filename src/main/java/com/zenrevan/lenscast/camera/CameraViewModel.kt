/*
 * Holds the camera screen's state as StateFlows and turns the screen's actions into calls on the
 * camera provider, streaming manager, recorder and photo saver. Construction opens the camera and
 * starts a half-second polling loop. The loop calls refresh to re-read streaming outputs, client
 * count and recording time, since those change outside this class. Actions run their blocking part
 * on the IO dispatcher where shown and then call refresh, so the flows show the real result.
 * openCamera is the only place that sets the ready state, the error state and the zoom range.
 */
package com.zenrevan.lenscast.camera

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.capture.model.RecordingConfig
import com.zenrevan.lenscast.streaming.model.LensDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import standin.TestPatternCamera
import unnamed.CameraActionCoroutine
import unnamed.CameraControlApi
import unnamed.CameraError
import unnamed.CameraLoading
import unnamed.CameraReady
import unnamed.CameraUiState
import unnamed.FlashMode
import unnamed.FocusPoint
import unnamed.FrameAnalysis
import unnamed.GridOverlay
import unnamed.LensWebHandler
import unnamed.PermissionRequired
import unnamed.QualityDetails
import unnamed.QualityLevel
import unnamed.QualityStats
import unnamed.SetZoomRatioAction
import unnamed.SettingsRepository
import unnamed.SettingsSheet
import unnamed.StreamTarget
import unnamed.StreamingStatus
import unnamed.ThermalStatus
import unnamed.ue0
import unnamed.ve0
import unnamed.zn3
import unnamed.CameraSettings

/**
 * The camera screen's view model (the version CameraScreenKt reads; CameraViewModel.java, another
 * version, stays out of the build). Its state comes from the application's own objects: the camera
 * provider and its lens store, the streaming manager and the stream launcher, the recording
 * controller, the photo saver and the thermal monitor. The screen's actions go back to them.
 */
class CameraViewModel(private val app: MainApplication) : ViewModel() {
    private val context: Context = app
    @JvmField val cameras = app.cameraProvider()
    private val manager = app.streamingManager()
    private val recorder = app.getClockHolder()
    /**
     * Lens selection goes through this control object, built from the same camera provider the
     * screen reads.
     */
    private val controls = CameraControlApi(cameras, app.getCameraService())

    private val _uiState = MutableStateFlow<CameraUiState>(CameraLoading)
    @JvmField val uiState: StateFlow<CameraUiState> = _uiState
    /**
     * readStatus runs during construction, so manager and recorder must stay declared above this
     * line. captureJob is still null here, so the capture flag starts false.
     */
    private val _streamingStatus = MutableStateFlow(readStatus())
    @JvmField val streamingStatus: StateFlow<StreamingStatus> = _streamingStatus
    @Suppress("UNCHECKED_CAST")
    @JvmField val thermalState: StateFlow<ThermalStatus> = app.thermalMonitor().status as StateFlow<ThermalStatus>
    @JvmField val isRecording: StateFlow<Boolean> = recorder.recordingActive.state
    private val _recordingSeconds = MutableStateFlow(0)
    @JvmField val recordingSeconds: StateFlow<Int> = _recordingSeconds
    private val _hasClients = MutableStateFlow(false)
    @JvmField val hasClients: StateFlow<Boolean> = _hasClients
    private val _lenses = MutableStateFlow(readLenses())
    @JvmField val lenses: StateFlow<List<LensDto>> = _lenses
    /**
     * indexOfFirst gives -1 when no lens is selected or the list is empty; coerceAtLeast turns
     * that into 0.
     */
    private val _selectedLensIndex = MutableStateFlow(_lenses.value.indexOfFirst { it.selected }.coerceAtLeast(0))
    @JvmField val selectedLensIndex: StateFlow<Int> = _selectedLensIndex
    /**
     * Local to this view model, not loaded from the store. setZoom and changeSetting replace it
     * with copies, and refresh reads its frame rate.
     */
    private val _settings = MutableStateFlow(CameraSettings(0, null, null, null, null, null, null, 1.0F, 30, null, null, false, null, null, 0, false, 0x1FFFF))
    @JvmField val settings: StateFlow<CameraSettings> = _settings
    /** The stored camera settings (stored key to value), which the bound camera takes. */
    @JvmField val cameraSettings: StateFlow<Map<String, Any?>> = app.cameraUiState().shutterState
    private val _previewVisible = MutableStateFlow(true)
    @JvmField val isPreviewVisible: StateFlow<Boolean> = _previewVisible
    private val _qualityStats = MutableStateFlow(QualityStats(false, QualityLevel.GOOD, 0, 0, 0, 0, 0))
    @JvmField val qualityStats: StateFlow<QualityStats> = _qualityStats
    private val _qualityDetails = MutableStateFlow<QualityDetails?>(null)
    @JvmField val qualityDetails: StateFlow<QualityDetails?> = _qualityDetails
    private val _needsPermissionRequest = MutableStateFlow(!cameraGranted())
    @JvmField val needsPermissionRequest: StateFlow<Boolean> = _needsPermissionRequest
    private val _flashMode = MutableStateFlow(FlashMode.OFF)
    @JvmField val flashMode: StateFlow<FlashMode> = _flashMode
    /**
     * Starts at ue0(1.0F, 1.0F), so setZoom clamps every ratio to 1.0F until openCamera stores the
     * open camera's maxZoomRatio as the upper end.
     */
    private val _zoomRange = ZoomRange(MutableStateFlow(ue0(1.0F, 1.0F)))
    @JvmField val zoomRange: zn3 = _zoomRange
    @JvmField val focusRange: StateFlow<ve0?> = MutableStateFlow(ue0(0.0F, 1.0F))
    @JvmField val exposureRange: StateFlow<ve0?> = MutableStateFlow(ue0(-2.0F, 2.0F))
    // The viewfinder aids follow their stored settings (the settings screen's Viewfinder section).
    @JvmField val gridOverlay: StateFlow<GridOverlay> = app.settingsStore().state(SettingsRepository.GRID_STYLE)
    private val _focusPoint = MutableStateFlow<FocusPoint?>(null)
    @JvmField val focusPoint: StateFlow<FocusPoint?> = _focusPoint
    @JvmField val histogramEnabled: StateFlow<Boolean> = app.settingsStore().state(SettingsRepository.HISTOGRAM_ENABLED)
    @JvmField val zebraEnabled: StateFlow<Boolean> = app.settingsStore().state(SettingsRepository.ZEBRAS_ENABLED)
    @JvmField val focusPeakingEnabled: StateFlow<Boolean> = app.settingsStore().state(SettingsRepository.PEAKING_ENABLED)
    @JvmField val frameAnalysis: StateFlow<FrameAnalysis?> = MutableStateFlow(null)
    private val _serverAddress = MutableStateFlow<String?>(null)
    @JvmField val serverAddress: StateFlow<String?> = _serverAddress
    private val _countdownSeconds = MutableStateFlow<Int?>(null)
    @JvmField val countdownSeconds: StateFlow<Int?> = _countdownSeconds
    /** Counts the photos taken from the screen; the shutter flash runs on each. */
    @JvmField val captures = MutableStateFlow(0)

    /**
     * Keeps photo captures to one at a time: capture returns while this job is active,
     * cancelCountdown cancels it and readStatus reports it.
     */
    private var captureJob: Job? = null
    /**
     * Wall-clock milliseconds when refresh first saw the recording active, and 0 while none runs.
     * Polling runs every 500 ms, so the count can start up to half a second late.
     */
    private var recordingStarted = 0L

    /**
     * Sits after every property so that openCamera and refresh find all fields initialized;
     * properties declared below an init block are still unset when it runs.
     */
    init {
        openCamera()
        // The outputs, clients and recording time change on other threads: read them twice a second.
        viewModelScope.launch {
            while (isActive) {
                refresh()
                delay(500L)
            }
        }
    }

    private fun cameraGranted(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /**
     * captureJob?.isActive == true maps both a missing job and a finished one to false.
     */
    private fun readStatus(): StreamingStatus {
        val outputs = manager.getStreamState()
        return StreamingStatus(
            outputs.web,
            outputs.rtsp,
            captureJob?.isActive == true,
            recorder.recordingActive.state.value,
            manager.isRunning(),
        )
    }

    private fun readLenses(): List<LensDto> {
        val ids = TestPatternCamera.lenses()
        val selected = cameras.lensStore.selectedLens()
        // One entry per test pattern lens, indexed by position. selected marks the id equal to the
        // lens store's choice, and front marks the id equal to TestPatternCamera.FRONT.
        return ids.mapIndexed { i, id -> LensDto(i, id, TestPatternCamera.label(id), id, 0.0, null, TestPatternCamera.FRONT == id, id == selected) }
    }

    private fun refresh() {
        val status = readStatus()
        _streamingStatus.value = status
        val clients = manager.countActiveClients()
        _hasClients.value = clients > 0
        _qualityStats.value = QualityStats(status.isStreaming, QualityLevel.GOOD, _settings.value.frameRate, 0, 0, 0, clients)
        // removeSuffix strips a trailing /stream and leaves any other URL whole. The address is
        // null whenever the server is not running, which also makes shareAddress do nothing.
        _serverAddress.value = if (status.isServerRunning) manager.getStreamUrl().removeSuffix("/stream") else null
        _qualityDetails.value = if (status.isStreaming) QualityDetails(manager.getStreamUrl(), null) else null
        if (recorder.recordingActive.state.value) {
            if (recordingStarted == 0L) recordingStarted = System.currentTimeMillis()
            // Example: a recording first seen at time t and polled at t + 2,600 ms shows 2,
            // because integer division drops the remainder.
            _recordingSeconds.value = ((System.currentTimeMillis() - recordingStarted) / 1000L).toInt()
        } else {
            recordingStarted = 0L
            _recordingSeconds.value = 0
        }
    }

    /** Opens the selected lens's camera; the screen shows it once it is open. */
    private fun openCamera() {
        // Without the permission nothing is opened: the screen shows PermissionRequired and the
        // request flag is raised.
        if (!cameraGranted()) {
            _uiState.value = PermissionRequired
            _needsPermissionRequest.value = true
            return
        }
        _needsPermissionRequest.value = false
        _uiState.value = CameraLoading
        // Short-circuit: an open camera is reused, and openCamera() on the provider is only called
        // when there is none. A false result leads to the error state.
        _uiState.value = if (cameras.camera != null || cameras.openCamera()) {
            cameras.camera?.let { _zoomRange.flow.value = ue0(1.0F, it.maxZoomRatio) }
            CameraReady
        } else {
            CameraError(cameras.errorState.value?.toString() ?: "Camera unavailable")
        }
    }

    /** The camera permission's answer (the single-permission launcher). */
    fun onPermissionResult(granted: Boolean) {
        if (granted) openCamera() else _uiState.value = PermissionRequired
    }

    /** The permissions' answers (the multiple-permission launcher). */
    fun onPermissionsResult(results: Map<*, *>) {
        // Example: a map without the CAMERA key, or with it false, still counts as granted when
        // the permission is already held.
        onPermissionResult(results[Manifest.permission.CAMERA] == true || cameraGranted())
    }

    fun retry() = openCamera()

    /** The application context, for the screen's intents. */
    fun context(): Context = context

    /**
     * The preview is bound while the screen shows it, and the camera takes the stored settings
     * (changed meanwhile on the settings screen); the camera stays with the app afterwards.
     */
    fun bindPreview(view: Any?, owner: LifecycleOwner?) {
        // Opens the camera only when none is open and the permission is held, so a denied
        // permission leaves the PermissionRequired state alone.
        if (cameras.camera == null && cameraGranted()) openCamera()
        viewModelScope.launch { CameraActionCoroutine(this@CameraViewModel, 7)() }
    }

    fun toggleWebStream() = toggle(StreamTarget.WEB, _streamingStatus.value.isWebStreaming)

    fun toggleRtspStream() = toggle(StreamTarget.RTSP, _streamingStatus.value.isRtspStreaming)

    /** Starts or stops an output of the app's streaming manager, as the widget's toggle does. */
    private fun toggle(target: StreamTarget, running: Boolean) {
        // Any target other than WEB is handled as RTSP, and running decides between start and
        // stop; WEB with running false calls startWeb. A failure is only logged, and refresh still
        // runs so the flags show what actually happened.
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    when {
                        target == StreamTarget.WEB && !running -> manager.startWeb()
                        target == StreamTarget.WEB -> manager.stopWeb()
                        !running -> manager.startRtsp()
                        else -> manager.stopRtsp()
                    }
                }
            }.onFailure { Log.w(TAG, "Stream $target did not change", it) }
            refresh()
        }
    }

    /** The server status row: stops the server and every output while it runs (as the row says), else starts both outputs. */
    fun toggleServer() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Decides on the IO thread from manager.isRunning at that moment, not from the
                // status flow, which may be up to 500 ms old.
                if (manager.isRunning()) app.streamingServer().stop() else app.streamingServer().startBoth()
            }
            refresh()
        }
    }

    /** Takes a photo with the app's photo saver; it lands in the capture history. */
    fun capture() {
        // Example: two quick taps take one photo, because the second tap finds the first job still
        // active.
        if (captureJob?.isActive == true) return
        captureJob = viewModelScope.launch {
            val saved = withContext(Dispatchers.IO) { runCatching { app.mediaSaveOwner().takePhoto() } }
            saved.onFailure { Log.w(TAG, "Photo failed", it) }
            // Only a successful save raises the counter, so a failed photo shows no shutter flash.
            if (saved.isSuccess) captures.value = captures.value + 1
            refresh()
        }
    }

    fun cancelCountdown() {
        captureJob?.cancel()
        _countdownSeconds.value = null
    }

    /** Starts a recording until stopped, or stops the running one. */
    fun toggleRecording() {
        // Runs on the caller's thread. The recorder's own flag chooses stop or start, and refresh
        // updates the elapsed seconds at once.
        runCatching {
            if (recorder.recordingActive.state.value) recorder.stopRecording() else recorder.startRecording(RecordingConfig())
        }.onFailure { Log.w(TAG, "Recording failed", it) }
        refresh()
    }

    /** The next lens of the list. */
    fun switchCamera() {
        val count = _lenses.value.size
        // Wraps around: with three lenses, index 2 goes to 0. With one lens or none, nothing
        // happens.
        if (count > 1) selectLens((_selectedLensIndex.value + 1) % count)
    }

    fun selectLens(index: Int) {
        // The control call comes first so readLenses sees the new selection. Zoom then resets to
        // 1.0F, clamped to the range openCamera last stored.
        controls.selectLens(index)
        _lenses.value = readLenses()
        _selectedLensIndex.value = index
        setZoom(1.0F)
    }

    fun togglePreview() {
        _previewVisible.value = !_previewVisible.value
    }

    fun cycleFlash() {
        val modes = FlashMode.values()
        _flashMode.value = modes[(_flashMode.value.ordinal + 1) % modes.size]
    }

    /** Zoom on the bound camera (the app's zoom step); the settings keep the ratio it took. */
    fun setZoom(ratio: Float) {
        val range = _zoomRange.value
        // Example: with a range of 1.0 to 8.0, a ratio of 10 becomes 8.0 and 0.5 becomes 1.0.
        val clamped = ratio.coerceIn(range.start, range.endInclusive)
        // Any exception, including a result that is not a Boolean, counts as not applied.
        val applied = runCatching {
            SetZoomRatioAction(LensWebHandler(app.getCameraService()), clamped, null).invoke(null, null) as Boolean
        }.getOrDefault(false)
        // The mask is 0x3FFFF with bit 7 cleared, which is 0x3FF7F. clamped sits in the eighth
        // position, the only one whose bit is clear. The settings change only when the camera took
        // the ratio.
        if (applied) _settings.value = CameraSettings.`copy$default`(_settings.value, 0, null, null, null, null, null, null, clamped, 0, null, null, false, null, null, false, 0, false, null, 0x3FFFF and (1 shl 7).inv())
    }

    /** A settings sheet's slider. */
    fun changeSetting(sheet: Any?, value: Any?) {
        // Values that are not numbers are ignored; an Int 3 becomes 3.0F.
        val number = (value as? Number)?.toFloat() ?: return
        when (sheet) {
            SettingsSheet.ZOOM -> setZoom(number)
            // Math.round rounds halves up, so 1.5 gives 2 and -1.5 gives -1. The mask clears only
            // bit 0, the position of the rounded value.
            SettingsSheet.EXPOSURE -> _settings.value = CameraSettings.`copy$default`(_settings.value, Math.round(number), null, null, null, null, null, null, 0F, 0, null, null, false, null, null, false, 0, false, null, 0x3FFFF and 1.inv())
            SettingsSheet.FOCUS -> _focusPoint.value = null
            else -> Unit
        }
    }

    /** Copies the server address to the clipboard. */
    fun shareAddress() {
        val address = _serverAddress.value ?: return
        val clipboard = context.getSystemService(ClipboardManager::class.java) ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("LensCast", address))
    }

    fun focusAt(x: Float, y: Float) {
        _focusPoint.value = FocusPoint(x, y)
    }

    /**
     * StateFlow is marked against outside inheritance, so delegating it needs this opt-in. Only
     * openCamera writes through flow; the screen sees the read-only view.
     */
    @OptIn(ExperimentalForInheritanceCoroutinesApi::class)
    private class ZoomRange(val flow: MutableStateFlow<ue0>) : zn3, StateFlow<ue0> by flow

    private companion object {
        const val TAG = "CameraViewModel"
    }
}
