/*
 * Wraps the settings store in the views the settings screens need. Per-key StateFlows are built
 * with stateIn on the store's scope, each seeded from the store's current preferences and
 * refreshed from its flow while collected. Typed setters go through the store's update, while the
 * web login and API token use raw preference edits launched as coroutines. The detection model
 * status is computed by refresh and download on the IO dispatcher and published through one
 * private flow. Every property flow is created at construction, so construction reads the store
 * once per property.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.zenrevan.lenscast.data.StreamAuthSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.web.PreferenceCodec

/**
 * The settings screens' repository (SettingsViewModel's settingsRepository), over the app's
 * settings store: the view model's flows, the typed settings its rows read and write, the
 * detection settings and the object detection model's status.
 */
class SettingsRepository(@JvmField val settingsStore: SettingsStore) {

    /** The detection settings (schedule, recording on detection, alerts, the ML gate) as the detection coordinator reads them. */
    @JvmField val detection: DetectionSettings = DetectionSettings(settingsStore)

    /** The object detection model's store, which the detection settings screen shows and downloads into. */
    @JvmField var modelStore: DetectionModelStore? = null

    /**
     * Starts as not installed with no error until refreshModelStatus or downloadModel replaces it;
     * only those two write it, and modelStatus exposes it read-only.
     */
    private val modelStatusFlow = MutableStateFlow(DetectionModelStatus(false, null))
    @JvmField val modelStatus: StateFlow<DetectionModelStatus> = modelStatusFlow

    // The view model's flows, in its field order. No file reads them under these names: they
    // follow the settings table (LensCastHelpers' keys) in order, each the stored
    // value of its key (null while none is stored).
    val settingC: SettingFlow<Any?> = stored("exposure_compensation")
    val settingD: SettingFlow<Any?> = stored("iso")
    val settingE: SettingFlow<Any?> = stored("iso_auto")
    val settingF: SettingFlow<Any?> = stored("exposure_time")
    val settingG: SettingFlow<Any?> = stored("exposure_time_auto")
    val settingH: SettingFlow<Any?> = stored("focus_mode")
    val settingI: SettingFlow<Any?> = stored("focus_distance")
    val settingJ: SettingFlow<Any?> = stored("focus_distance_null")
    val settingK: SettingFlow<Any?> = stored("white_balance")
    val settingL: SettingFlow<Any?> = stored("color_temperature")
    val settingM: SettingFlow<Any?> = stored("color_temperature_null")
    val settingN: SettingFlow<Any?> = stored("zoom_ratio")
    val settingO: SettingFlow<Any?> = stored("frame_rate")
    val settingP: SettingFlow<Any?> = stored("resolution")
    val settingQ: SettingFlow<Any?> = stored("stabilization")
    val settingR: SettingFlow<Any?> = stored("torch_enabled")
    val settingS: SettingFlow<Any?> = stored("grid_style")
    val settingT: SettingFlow<Any?> = stored("self_timer")
    val settingU: SettingFlow<Any?> = stored("spirit_level_enabled")
    val settingV: SettingFlow<Any?> = stored("histogram_enabled")
    val settingW: SettingFlow<Any?> = stored("zebras_enabled")
    val settingX: SettingFlow<Any?> = stored("peaking_enabled")
    val settingY: SettingFlow<Any?> = stored("photo_jpeg_quality")
    val settingZ: SettingFlow<Any?> = stored("photo_maximize_quality")
    val settingUpperA: SettingFlow<Any?> = stored("raw_capture_enabled")
    val settingUpperB: SettingFlow<Any?> = stored("geotag_enabled")
    val settingUpperC: SettingFlow<Any?> = stored("flash_mode")
    val settingUpperD: SettingFlow<Any?> = stored("photo_aspect_ratio")
    val settingUpperE: SettingFlow<Any?> = stored("auto_timelapse_enabled")
    val settingUpperF: SettingFlow<Any?> = stored("hdr_mode")
    val settingUpperG: SettingFlow<Any?> = stored("scene_mode")
    /**
     * Values come back as whatever type was stored, since raw does no typing, so readers of port
     * flows like this one must cast.
     */
    val settingUpperH: SettingFlow<Any?> = stored("streaming_port")
    val settingUpperI: SettingFlow<Any?> = stored("jpeg_quality")
    val settingUpperJ: SettingFlow<Any?> = stored("stream_audio_enabled")
    val settingUpperK: SettingFlow<Any?> = stored("stream_audio_bitrate_kbps")
    val settingUpperL: SettingFlow<Any?> = stored("stream_audio_channels")
    val settingUpperM: SettingFlow<Any?> = stored("stream_audio_echo_cancellation")
    val settingUpperN: SettingFlow<Any?> = stored("recording_audio_enabled")
    val settingUpperO: SettingFlow<Any?> = stored("web_streaming_enabled")
    val settingUpperP: SettingFlow<Any?> = stored("auth_enabled")
    val settingUpperQ: SettingFlow<Any?> = stored("auth_username")
    val settingUpperR: SettingFlow<Any?> = stored("auth_password_hash")
    val settingUpperS: SettingFlow<Any?> = stored("auth_rtsp_digest_ha1")
    val settingUpperT: SettingFlow<Any?> = stored("auth_viewer_username")
    val settingUpperU: SettingFlow<Any?> = stored("auth_viewer_password_hash")
    val settingUpperV: SettingFlow<Any?> = stored("show_preview")
    val settingUpperW: SettingFlow<Any?> = stored("rtsp_enabled")
    val settingUpperX: SettingFlow<Any?> = stored("rtsp_port")
    val settingUpperY: SettingFlow<Any?> = stored("rtsp_input_format")
    val settingUpperZ: SettingFlow<Any?> = stored("rtsp_resolution")
    val settingA0: SettingFlow<Any?> = stored("rtsp_video_codec")
    val settingB0: SettingFlow<Any?> = stored("rtmp_enabled")
    val settingC0: SettingFlow<Any?> = stored("rtmp_url")
    val settingD0: SettingFlow<Any?> = stored("whip_enabled")
    val settingE0: SettingFlow<Any?> = stored("whip_url")
    val settingF0: SettingFlow<Any?> = stored("whip_token")
    val settingG0: SettingFlow<Any?> = stored("whip_stun_server")
    val settingH0: SettingFlow<Any?> = stored("srt_enabled")
    val settingI0: SettingFlow<Any?> = stored("srt_url")
    val settingJ0: SettingFlow<Any?> = stored("adaptive_bitrate_enabled")
    val settingK0: SettingFlow<Any?> = stored("encoded_adaptive_bitrate_enabled")
    val settingL0: SettingFlow<Any?> = stored("rtsp_sub_stream_enabled")
    val settingM0: SettingFlow<Any?> = stored("hls_dvr_segments")
    val settingN0: SettingFlow<Any?> = stored("mdns_enabled")
    val settingO0: SettingFlow<Any?> = stored("motion_detection_enabled")
    val settingP0: SettingFlow<Any?> = stored("night_vision_mode")
    val settingQ0: SettingFlow<Any?> = stored("output_rotation")
    val settingR0: SettingFlow<Any?> = stored("orientation_locked")
    val settingS0: SettingFlow<Any?> = stored("overlay_enabled")
    val settingZ0: SettingFlow<Any?> = stored("overlay_show_timestamp")
    val settingUpperA0: SettingFlow<Any?> = stored("overlay_timestamp_format")
    val settingUpperB0: SettingFlow<Any?> = stored("overlay_show_branding")
    val settingUpperC0: SettingFlow<Any?> = stored("overlay_branding_text")
    val settingUpperD0: SettingFlow<Any?> = stored("overlay_show_status")
    val settingUpperE0: SettingFlow<Any?> = stored("overlay_show_custom_text")
    val settingUpperF0: SettingFlow<Any?> = stored("overlay_custom_text")
    val settingUpperG0: SettingFlow<Any?> = stored("overlay_position")
    val settingUpperH0: SettingFlow<Any?> = stored("overlay_font_size")
    val settingUpperI0: SettingFlow<Any?> = stored("overlay_text_color")
    val settingUpperJ0: SettingFlow<Any?> = stored("overlay_bg_color")
    val settingUpperK0: SettingFlow<Any?> = stored("overlay_padding")
    val settingUpperL0: SettingFlow<Any?> = stored("overlay_line_height")
    val settingUpperM0: SettingFlow<Any?> = stored("masking_enabled")
    val settingUpperN0: SettingFlow<Any?> = stored("masking_zones")
    val settingUpperO0: SettingFlow<Any?> = stored("watchdog_enabled")
    val settingUpperP0: SettingFlow<Any?> = stored("watchdog_max_retries")
    val settingUpperQ0: SettingFlow<Any?> = stored("watchdog_check_interval_seconds")
    val settingUpperR0: SettingFlow<Any?> = stored("update_auto_check_enabled")
    val settingUpperS0: SettingFlow<Any?> = stored("update_last_check_time")
    val settingUpperT0: SettingFlow<Any?> = stored("update_dismissed_version")
    val settingUpperU0: SettingFlow<Any?> = stored("motion_sensitivity_percent")
    val settingUpperV0: SettingFlow<Any?> = stored("motion_zones")
    val settingUpperW0: SettingFlow<Any?> = stored("motion_recording_enabled")
    val settingUpperX0: SettingFlow<Any?> = stored("motion_post_roll_seconds")
    val settingUpperY0: SettingFlow<Any?> = stored("motion_arm_schedule_enabled")

    /** The chosen microphone's device id (empty: the default one), which the audio settings show. */
    val microphoneId: StateFlow<String> = state(SettingsStore.AUDIO_DEVICE_ID)

    /** The dark theme switch, as the state the screen hands on without collecting it. */
    val settingLast: StateValue<Boolean> = StateValue(settingsStore.darkTheme, settingsStore.scope)

    /** One setting's stored value, following the store while it is collected. */
    fun <T> state(setting: SettingsStore.Setting<T>): StateFlow<T> =
        settingsStore.flow.map { setting.read(it as Preferences) }
            .stateIn(settingsStore.scope, SharingStarted.WhileSubscribed(), settingsStore.get(setting))

    /** Writes one setting (the store keeps it within its bounds). */
    fun <T> update(setting: SettingsStore.Setting<T>, value: T) {
        // A direct call, unlike the edit-based setters below: no coroutine is launched here, so
        // whether the write blocks or queues is up to the store.
        settingsStore.update(setting, value)
    }

    /**
     * Caches one flow per exact prefix list, compared by list equality: group("a", "b") twice
     * shares a flow, but group("b", "a") builds a second. Entries are never removed.
     */
    private val groups = HashMap<List<String>, StateFlow<Preferences>>()

    /**
     * The stored values of the keys whose names begin with one of prefixes (a section of the
     * settings screen), following the store while it is collected; one flow a group.
     */
    @Synchronized
    fun group(vararg prefixes: String): StateFlow<Preferences> = groups.getOrPut(prefixes.toList()) {
        // The mapping runs on every store emission and copies the whole preferences, so each
        // group's cost grows with the total number of keys, not with the group's size.
        settingsStore.flow.map { pick(it as Preferences, prefixes) }
            .stateIn(settingsStore.scope, SharingStarted.WhileSubscribed(), pick(settingsStore.preferences, prefixes))
    }

    /**
     * Keeps a key when its name starts with any prefix: with prefixes ["overlay_"],
     * overlay_enabled stays and rtsp_port is removed. With no prefixes every key is removed, and
     * an empty-string prefix keeps every key.
     */
    private fun pick(preferences: Preferences, prefixes: Array<out String>): Preferences = preferences.toMutablePreferences().apply {
        // The keys to drop are gathered into a list by filter before the first remove runs.
        asMap().keys.filter { key -> prefixes.none { key.name.startsWith(it) } }.forEach { remove(it) }
    }

    /** Reads whether the model is installed. */
    fun refreshModelStatus() {
        // Without a model store the call does nothing and the status keeps its last value.
        val store = modelStore ?: return
        // A refresh always clears the error, so a failed download's message is replaced once the
        // check finishes.
        settingsStore.scope.launch(Dispatchers.IO) { modelStatusFlow.value = DetectionModelStatus(store.findInstalledModel() != null, null) }
    }

    /** Downloads the object detection model into its store; a failure shows as the status's error. */
    fun downloadModel() {
        // Same guard as refresh: without a store there is no download and no status change.
        val store = modelStore ?: return
        settingsStore.scope.launch(Dispatchers.IO) {
            modelStatusFlow.value = try {
                // The installed flag is checked again after the download, so a download that
                // leaves no model findable still reports not installed.
                store.downloadModel()
                DetectionModelStatus(store.findInstalledModel() != null, null)
            } catch (e: Exception) {
                // A failure with no message shows its class's simple name; for example, an
                // IOException built without text shows IOException.
                DetectionModelStatus(false, e.message ?: e.javaClass.simpleName)
            }
        }
    }

    /**
     * Must stay above streamAuth, whose initializer uses it for the initial value; on every store
     * emission streamAuth ignores the emitted preferences and asks webAuth afresh.
     */
    private val webAuth = WebAuthSource(settingsStore)

    /** The web login (auth_* keys) as the web server reads it. */
    val streamAuth: StateFlow<StreamAuthSettings> = settingsStore.flow.map { webAuth.authSettings() }
        .stateIn(settingsStore.scope, SharingStarted.WhileSubscribed(), webAuth.authSettings())

    /** Whether the API token is on (it counts only with its hash stored). */
    val apiTokenEnabled: StateFlow<Boolean> = state(SettingsStore.API_TOKEN_ENABLED)

    /**
     * Starts from the stored https_enabled, or false when none is stored; each state call builds a
     * new flow rather than sharing one.
     */
    val httpsEnabled: StateFlow<Boolean> = state(HTTPS_ENABLED)

    /**
     * Goes through the typed update, unlike the auth setters, which launch raw preference edits.
     */
    fun setHttpsEnabled(enabled: Boolean) = update(HTTPS_ENABLED, enabled)

    /**
     * Returns before the edit lands, since edit only launches it; a read right after may still
     * show the old value.
     */
    fun setAuthEnabled(enabled: Boolean) = edit { it[PrefKeys.AUTH_ENABLED] = enabled }

    /**
     * Leading and trailing spaces are dropped: " admin " is stored as admin.
     */
    fun setAuthUsername(username: String) = edit { it[PrefKeys.AUTH_USERNAME] = username.trim() }

    /** Stores the login's password as its PBKDF2 hash, and its Digest HA1 for RTSP. */
    fun setAuthPassword(password: String) = edit {
        // The hash and the HA1 are written in the same edit lambda, so both change on one call.
        it[PrefKeys.AUTH_PASSWORD_HASH] = hash(password)
        // The HA1 uses the username stored when this edit runs, or the empty string when none is.
        // setAuthUsername does not rebuild it, so set the username before the password.
        it[PrefKeys.AUTH_RTSP_DIGEST_HA1] = PreferenceCodec.digestHa1((it[PrefKeys.AUTH_USERNAME] as String?) ?: "", password)
    }

    /**
     * Stores the viewer account (a second, view-only login) as a pair: with an empty username or
     * password both are removed.
     */
    fun setViewerAccount(username: String, password: String) = edit {
        // The username is tested with isBlank but the password with isEmpty: a username of spaces
        // clears the pair, while a password of spaces is hashed and kept.
        if (username.isBlank() || password.isEmpty()) {
            it.remove(PrefKeys.AUTH_VIEWER_USERNAME)
            it.remove(PrefKeys.AUTH_VIEWER_PASSWORD_HASH)
        } else {
            it[PrefKeys.AUTH_VIEWER_USERNAME] = username.trim()
            it[PrefKeys.AUTH_VIEWER_PASSWORD_HASH] = hash(password)
        }
    }

    /**
     * Only the switch; the token's hash is written separately by setApiToken.
     */
    fun setApiTokenEnabled(enabled: Boolean) = edit { it[PrefKeys.API_TOKEN_ENABLED] = enabled }

    /** Stores the API token (its hash); the web server then takes it as a bearer token while the token is on. */
    fun setApiToken(token: String) = edit { it[PrefKeys.API_TOKEN_HASH] = hash(token) }

    // The setters SettingsChangeListener kinds 0-6 call, under the listener's names; the detection
    // settings screen is their one caller, and each writes the setting its row of that kind shows:
    // 0 the ML gate's vehicles, 1 recording on motion, 2 its post-roll seconds, 3 the arm schedule,
    // 4 and 5 its start and end minute, 6 sound detection.
    fun setAllowScreenOff(value: Boolean) = update(detection.includeVehicles.setting, value)

    fun setNewUi(value: Boolean) = update(detection.recordOnMotion.setting, value)

    fun setBitrateKbps(value: Int) = update(detection.recordingDurationSeconds.setting, value)

    fun setPreferTls(value: Boolean) = update(detection.scheduleEnabled.setting, value)

    fun setFrameRate(value: Int) = update(detection.scheduleStartMinute.setting, value)

    fun setJpegQuality(value: Int) = update(detection.scheduleEndMinute.setting, value)

    /**
     * Unlike the other detection setters, this one writes SoundSync's own setting rather than one
     * from detection.
     */
    fun setAllowExternalInput(value: Boolean) = update(SoundSync.ENABLED, value)

    // The camera settings' listener kinds the settings screen's sections call, under the
    // listener's names: 13 to 18 the viewfinder's grid, self timer, spirit level, histogram,
    // zebras and focus peaking (SettingsContentComposable), 19 to 21 the photo's JPEG quality,
    // maximised quality and RAW (ContentLambda2), 24 the scene mode (SettingsSectionContent).
    fun setNumValue(value: String) = update(GRID_STYLE, GridOverlay.valueOf(value))

    /**
     * As in setNumValue, valueOf needs the constant's exact name, so "off" fails where OFF
     * succeeds, throwing IllegalArgumentException before anything is written.
     */
    fun setLastDeviceId(value: String) = update(SELF_TIMER, TimerMode.valueOf(value))

    fun setPreferTurn(value: Boolean) = update(SPIRIT_LEVEL_ENABLED, value)

    fun setAllowExternalControl(value: Boolean) = update(HISTOGRAM_ENABLED, value)

    fun setServerAuth(value: Boolean) = update(ZEBRAS_ENABLED, value)

    fun setLoginOnStream(value: Boolean) = update(PEAKING_ENABLED, value)

    fun setZoom(value: Int) = update(PHOTO_JPEG_QUALITY, value)

    fun setRequireConfirm(value: Boolean) = update(PHOTO_MAXIMIZE_QUALITY, value)

    fun setStableAutofocus(value: Boolean) = update(RAW_CAPTURE_ENABLED, value)

    /**
     * Stores the scene name as given; unlike the grid and timer setters, no enum lookup checks it
     * here.
     */
    fun setProfile(value: String) = update(SettingsWireTable.SCENE_MODE, value)

    /** Writes the camera setting that event names. */
    fun dispatchEvent(event: SettingsEvent, data: Any?) {
        // The event alone decides which key is written and how data is cast; this method adds no
        // check, so a mismatched data type fails inside apply.
        event.apply(settingsStore, data)
    }

    private fun edit(change: (MutablePreferences) -> Unit) {
        // Launched on the store's scope with its default dispatcher, so the change outlives the
        // caller and runs after this returns.
        settingsStore.scope.launch { settingsStore.edit { change(it) } }
    }

    /** A secret as the web server checks it (PBKDF2, PreferenceCodec.hashPassword). */
    private fun hash(secret: String): String = PreferenceCodec.hashPassword(secret)

    /** The stored value of the key name, following the store while it is collected. */
    private fun stored(name: String): SettingFlow<Any?> =
        SettingFlow(settingsStore.flow.map { raw(it as Preferences, name) }
            .stateIn(settingsStore.scope, SharingStarted.WhileSubscribed(), raw(settingsStore.preferences, name)))

    /**
     * Matches keys by name only, scanning every entry, so a key of any type is found and its value
     * returned uncast; with nothing stored under the name the result is null.
     */
    private fun raw(preferences: Preferences, name: String): Any? =
        preferences.asMap().entries.firstOrNull { it.key.name == name }?.value

    companion object {
        /**
         * Reads as off when https_enabled has never been stored.
         */
        @JvmField val HTTPS_ENABLED = SettingsStore.booleanSetting("https_enabled", false)

        // The camera screen's viewfinder aids, which the settings screen shows.
        @JvmField val GRID_STYLE = SettingsStore.enumSetting(PrefKeys.GRID_STYLE.name, GridOverlay.OFF)
        /**
         * Like GRID_STYLE, this is built on a PrefKeys name, so the typed setting and the raw
         * self_timer flow above share one stored entry.
         */
        @JvmField val SELF_TIMER = SettingsStore.enumSetting(PrefKeys.SELF_TIMER.name, TimerMode.OFF)
        @JvmField val SPIRIT_LEVEL_ENABLED = SettingsStore.booleanSetting(PrefKeys.SPIRIT_LEVEL_ENABLED.name, false)
        @JvmField val HISTOGRAM_ENABLED = SettingsStore.booleanSetting(PrefKeys.HISTOGRAM_ENABLED.name, false)
        @JvmField val ZEBRAS_ENABLED = SettingsStore.booleanSetting(PrefKeys.ZEBRAS_ENABLED.name, false)
        @JvmField val PEAKING_ENABLED = SettingsStore.booleanSetting(PrefKeys.PEAKING_ENABLED.name, false)

        // The photo settings.
        @JvmField val PHOTO_JPEG_QUALITY = SettingsStore.intSetting(PrefKeys.PHOTO_JPEG_QUALITY.name, 90, 60, 100)
        @JvmField val PHOTO_MAXIMIZE_QUALITY = SettingsStore.booleanSetting(PrefKeys.PHOTO_MAXIMIZE_QUALITY.name, false)
        @JvmField val RAW_CAPTURE_ENABLED = SettingsStore.booleanSetting(PrefKeys.RAW_CAPTURE_ENABLED.name, false)
        @JvmField val GEOTAG_ENABLED = SettingsStore.booleanSetting(PrefKeys.GEOTAG_ENABLED.name, false)
        /**
         * The only enum default here that is not OFF: an unset aspect ratio reads as R16_9.
         */
        @JvmField val PHOTO_ASPECT_RATIO = SettingsStore.enumSetting(PrefKeys.PHOTO_ASPECT_RATIO.name, AspectRatio.R16_9)
    }
}
