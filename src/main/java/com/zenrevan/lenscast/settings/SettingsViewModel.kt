package com.zenrevan.lenscast.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.DetectionModelStatus
import unnamed.DetectionModelStore
import unnamed.DetectionSettings
import unnamed.RtspHolder
import unnamed.SettingsRepository
import unnamed.SettingsStore

/**
 * The settings screens' view model: the app's settings (its SettingsStore) grouped as the screens
 * read them, each group a state flow that follows the stored values; a change goes back through
 * [update], which writes the store, and the services that follow those settings (the RTSP server,
 * the theme...) apply it. SettingsViewModel.java is another version of this class (flows of a
 * SettingsRepository that no file holds) and stays out of the build.
 */
class SettingsViewModel(@JvmField val settingsStore: SettingsStore) : ViewModel() {

    data class StreamingState(val port: Int, val audioEnabled: Boolean, val audioBitrateKbps: Int, val echoCancellation: Boolean)

    data class RtspState(val enabled: Boolean, val port: Int)

    /** The push outputs: the RTMP URL, SRT and WHIP (each on/off and its URL). */
    data class PushState(val rtmpUrl: String, val srtEnabled: Boolean, val srtUrl: String, val whipEnabled: Boolean, val whipUrl: String)

    data class StorageState(val captureRetentionDays: Int, val eventRetentionDays: Int, val quotaMb: Int)

    data class MqttState(val enabled: Boolean, val host: String, val port: Int)

    @JvmField val streamingState: StateFlow<StreamingState> = group {
        StreamingState(
            it[SettingsStore.STREAMING_PORT], it[RtspHolder.STREAM_AUDIO_ENABLED],
            it[SettingsStore.STREAM_AUDIO_BITRATE_KBPS], it[RtspHolder.STREAM_AUDIO_ECHO_CANCELLATION],
        )
    }
    @JvmField val rtspState: StateFlow<RtspState> = group { RtspState(it[RtspHolder.RTSP_ENABLED], it[SettingsStore.RTSP_PORT]) }
    @JvmField val pushState: StateFlow<PushState> = group {
        PushState(it[RtspHolder.RTMP_URL], it[RtspHolder.SRT_ENABLED], it[RtspHolder.SRT_URL], it[RtspHolder.WHIP_ENABLED], it[RtspHolder.WHIP_URL])
    }
    @JvmField val storageState: StateFlow<StorageState> = group {
        StorageState(it[SettingsStore.CAPTURE_RETENTION_DAYS], it[SettingsStore.EVENT_RETENTION_DAYS], it[SettingsStore.STORAGE_QUOTA_MB])
    }
    @JvmField val mqttState: StateFlow<MqttState> = group {
        MqttState(it[SettingsStore.MQTT_ENABLED], it[SettingsStore.MQTT_BROKER_HOST], it[SettingsStore.MQTT_BROKER_PORT])
    }
    @JvmField val themeState: StateFlow<Boolean> = settingsStore.darkTheme

    /** The detection settings (schedule, recording on detection, alerts, the ML gate) as the detection coordinator reads them. */
    @JvmField val detection: DetectionSettings = DetectionSettings(settingsStore)

    /** The detection settings' switches and sliders as the first commit's SettingsChangeListener writes them. */
    @JvmField val settingsRepository = SettingsRepository(settingsStore, detection)

    /** The object detection model's store, which the detection settings screen shows and downloads into. */
    @JvmField var modelStore: DetectionModelStore? = null

    private val modelStatusFlow = MutableStateFlow(DetectionModelStatus(false, null))
    @JvmField val modelStatus: StateFlow<DetectionModelStatus> = modelStatusFlow

    /** One setting's stored value, following the store. */
    fun <T> state(setting: SettingsStore.Setting<T>): StateFlow<T> = group { setting.read(it) }

    /** Reads whether the model is installed. */
    fun refreshModelStatus() {
        val store = modelStore ?: return
        viewModelScope.launch(Dispatchers.IO) { modelStatusFlow.value = DetectionModelStatus(store.findInstalledModel() != null, null) }
    }

    /** Downloads the object detection model into its store; a failure shows as the status's error. */
    fun downloadModel() {
        val store = modelStore ?: return
        viewModelScope.launch(Dispatchers.IO) {
            modelStatusFlow.value = try {
                store.downloadModel()
                DetectionModelStatus(store.findInstalledModel() != null, null)
            } catch (e: Exception) {
                DetectionModelStatus(false, e.message ?: e.javaClass.simpleName)
            }
        }
    }

    /** Writes one setting (the store keeps it within its bounds). */
    fun <T> update(setting: SettingsStore.Setting<T>, value: T) {
        settingsStore.update(setting, value)
    }

    private operator fun <T> Preferences.get(setting: SettingsStore.Setting<T>): T = setting.read(this)

    /** A group of settings read from each stored snapshot, for as long as this view model lives. */
    private fun <T> group(read: (Preferences) -> T): StateFlow<T> =
        settingsStore.flow.map { read(it as Preferences) }.stateIn(viewModelScope, SharingStarted.Eagerly, read(settingsStore.preferences))
}
