/*
 * Turns the stored settings into streaming-manager calls. Settings exposes one state flow per
 * stored key; the tasks combine or collect them and call apply, or set other manager state,
 * whenever a value changes. apply compares the port and input format with the live RTSP output,
 * but compares resolution and codec with the last RtspSettings it applied, kept in applied.
 * Because applied starts null, the first apply always passes size and codec on, and every later
 * call passes only what changed.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps the streaming manager in step with the stored streaming settings. The application marks
 * it started, installs its command block on the camera provider and launches its tasks
 * (RtspTlsContinuation 0/2, RtspTask, RtspAltTask), each of which follows some settings and
 * applies every new value.
 */
class RtspHolder(
    @JvmField val cameraProvider: CameraProvider,
    store: SettingsStore,
    @JvmField val streamingManager: StreamingManager,
) {
    /**
     * Volatile, so a write on one thread is seen by reads on others without locking.
     */
    @Volatile @JvmField var started = false
    /**
     * Built once per holder, so every task follows the same flows.
     */
    @JvmField val settings = Settings(store)

    /** The stored settings the tasks follow, each as a state flow starting from its value. */
    class Settings(store: SettingsStore) {
        // The five RTSP settings, combined into one RtspSettings by RtspTlsContinuation0.
        @JvmField val firstStreamSetting: StateFlow<Boolean> = store.state(RTSP_ENABLED)
        @JvmField val secondStreamSetting: StateFlow<Int> = store.state(SettingsStore.RTSP_PORT)
        @JvmField val thirdStreamSetting: StateFlow<String> = store.state(RTSP_INPUT_FORMAT)
        @JvmField val fourthStreamSetting: StateFlow<VideoProfile> = store.state(RTSP_RESOLUTION)
        @JvmField val fifthStreamSetting: StateFlow<VideoCodec> = store.state(RTSP_VIDEO_CODEC)
        // There is no separate RTSP TLS key: rtspTlsEnabled reads the https_enabled flag.
        @JvmField val rtspTlsEnabled: StateFlow<Boolean> = store.state(HTTPS_ENABLED)
        // streamingPort reads STREAMING_PORT, a key separate from the RTSP port in
        // secondStreamSetting.
        @JvmField val streamingPort: StateFlow<Int> = store.state(SettingsStore.STREAMING_PORT)
        @JvmField val audioEnabled: StateFlow<Boolean> = store.state(STREAM_AUDIO_ENABLED)
        @JvmField val audioBitrateKbps: StateFlow<Int> = store.state(SettingsStore.STREAM_AUDIO_BITRATE_KBPS)
        @JvmField val audioChannels: StateFlow<Int> = store.state(STREAM_AUDIO_CHANNELS)
        @JvmField val echoCancellation: StateFlow<Boolean> = store.state(STREAM_AUDIO_ECHO_CANCELLATION)
        @JvmField val adaptiveBitrate: StateFlow<Boolean> = store.state(ADAPTIVE_BITRATE_ENABLED)
        @JvmField val mdnsEnabled: StateFlow<Boolean> = store.state(MDNS_ENABLED)
        @JvmField val rtmpEnabled: StateFlow<Boolean> = store.state(RTMP_ENABLED)
        @JvmField val srtEnabled: StateFlow<Boolean> = store.state(SRT_ENABLED)
        @JvmField val whipEnabled: StateFlow<Boolean> = store.state(WHIP_ENABLED)
        @JvmField val rtmpUrl: StateFlow<String> = store.state(RTMP_URL)
        @JvmField val srtUrl: StateFlow<String> = store.state(SRT_URL)
        @JvmField val whipUrl: StateFlow<String> = store.state(WHIP_URL)
        @JvmField val whipToken: StateFlow<String> = store.state(WHIP_TOKEN)
        @JvmField val whipStunServer: StateFlow<String> = store.state(WHIP_STUN_SERVER)
        @JvmField val ecoIdleFpsEnabled: StateFlow<Boolean> = store.state(ECO_IDLE_FPS_ENABLED)
        /** The overlay and masking settings, as OverlaySettingsDecoder builds them from the store. */
        @JvmField val overlay: StateFlow<ZoneList> = store.state(SettingsStore.Setting("overlay", ZoneList.DEFAULT,
            { OverlaySettingsDecoder.OVERLAY_SETTINGS_DECODER.invoke(PreferencesEditor(it.toMutablePreferences())) as ZoneList }, { _, _ -> }))
        @JvmField val watchdogEnabled: StateFlow<Boolean> = store.state(SettingsStore.WATCHDOG_ENABLED)
        @JvmField val watchdogMaxRetries: StateFlow<Int> = store.state(SettingsStore.WATCHDOG_MAX_RETRIES)
        @JvmField val watchdogCheckInterval: StateFlow<Int> = store.state(SettingsStore.WATCHDOG_CHECK_INTERVAL_SECONDS)
        @JvmField val hlsDvrSegments: StateFlow<Int> = store.state(SettingsStore.HLS_DVR_SEGMENTS)
    }

    /** The RTSP output settings as one value. */
    data class RtspSettings(
        val enabled: Boolean,
        val port: Int,
        val inputFormat: String,
        val resolution: VideoProfile,
        val codec: VideoCodec,
    )

    /** Applies the RTSP settings: enabled flag, port, input format, size, then codec. */
    fun apply(rtsp: RtspSettings) {
        val manager = streamingManager
        /**
         * Called on every apply, changed or not, so the manager gets the enabled flag before any
         * port or codec work.
         */
        manager.setRtspEnabled(rtsp.enabled)
        val output = manager.rtspServer
        // A new port is stored even while stopped; a running server is restarted on it.
        if (rtsp.port != output.port) {
            output.port = rtsp.port
            if (output.server != null) {
                output.stop()
                output.notifyStatus()
                output.startServer()
                output.notifyStatus()
            }
            // The RTSP advert carries the port.
            manager.updateMdnsAdverts()
        }
        /**
         * Compared with the output's current settings rather than applied, so a format changed on
         * the output elsewhere is put back. In the copy below, the zero and null arguments are not
         * written, because the mask keeps those fields.
         */
        if (rtsp.inputFormat != output.settings.inputFormat) {
            // Mask 2031 keeps every field but the input format.
            output.updateSettings(UpdateReason.FROM_DIFF, ComposeFunction1 { old ->
                ConfigCopier.copy(old as ConfigCopier, 0, 0, 0, 0, rtsp.inputFormat, null, false, 0, 0, 0, null, 2031)
            })
        }
        // Size and codec are handed on only when they changed, as a codec call also restarts the
        // push outputs.
        val last = applied
        /**
         * Example: if the last call applied (P1, H264) and this one brings (P2, H264), only
         * applyVideoSize runs; after the very first call both run.
         */
        if (last == null || last.resolution != rtsp.resolution) manager.applyVideoSize(rtsp.resolution)
        if (last == null || last.codec != rtsp.codec) manager.setVideoCodec(rtsp.codec)
        /**
         * Recorded only after both calls return, so if either throws, the next apply still
         * compares with the older value and tries again.
         */
        applied = rtsp
        /**
         * Logs the data class through its generated toString, for example
         * RtspSettings(enabled=true, port=8554, ...).
         */
        Log.d("StreamingManager", "RTSP settings applied: $rtsp")
    }

    /**
     * Null until the first apply; written and read on different threads, hence volatile.
     */
    @Volatile private var applied: RtspSettings? = null

    companion object {
        // Keys as in LensCastHelpers; defaults as in Defaults.
        @JvmField val RTSP_ENABLED = SettingsStore.booleanSetting("rtsp_enabled", false)
        @JvmField val RTSP_INPUT_FORMAT = SettingsStore.stringSetting("rtsp_input_format", "AUTO")
        @JvmField val RTSP_RESOLUTION = SettingsStore.enumSetting("rtsp_resolution", VideoProfile.getDefault())
        @JvmField val RTSP_VIDEO_CODEC = SettingsStore.enumSetting("rtsp_video_codec", VideoCodec.H264)
        @JvmField val HTTPS_ENABLED = SettingsStore.booleanSetting("https_enabled", false)
        @JvmField val STREAM_AUDIO_ENABLED = SettingsStore.booleanSetting("stream_audio_enabled", true)
        @JvmField val STREAM_AUDIO_CHANNELS = SettingsStore.intSetting("stream_audio_channels", 1, 1, 2)
        @JvmField val STREAM_AUDIO_ECHO_CANCELLATION = SettingsStore.booleanSetting("stream_audio_echo_cancellation", true)
        @JvmField val ADAPTIVE_BITRATE_ENABLED = SettingsStore.booleanSetting("adaptive_bitrate_enabled", false)
        @JvmField val MDNS_ENABLED = SettingsStore.booleanSetting("mdns_enabled", true)
        @JvmField val RTMP_ENABLED = SettingsStore.booleanSetting("rtmp_enabled", false)
        @JvmField val SRT_ENABLED = SettingsStore.booleanSetting("srt_enabled", false)
        @JvmField val WHIP_ENABLED = SettingsStore.booleanSetting("whip_enabled", false)
        @JvmField val RTMP_URL = SettingsStore.stringSetting("rtmp_url", "")
        @JvmField val SRT_URL = SettingsStore.stringSetting("srt_url", "")
        @JvmField val WHIP_URL = SettingsStore.stringSetting("whip_url", "")
        @JvmField val WHIP_TOKEN = SettingsStore.stringSetting("whip_token", "")
        @JvmField val WHIP_STUN_SERVER = SettingsStore.stringSetting("whip_stun_server", "")
        @JvmField val ECO_IDLE_FPS_ENABLED = SettingsStore.booleanSetting("eco_idle_fps_enabled", false)
    }
}
