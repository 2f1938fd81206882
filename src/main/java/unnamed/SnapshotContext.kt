package unnamed

import androidx.datastore.preferences.core.Preferences

/**
 * What a rule test captures before it fires the rule: the stored settings, the camera settings
 * group as the camera follows it, and whether a recording or the stream is running. Each
 * [CaptureParameter] reads its value from here.
 */
class SnapshotContext(
    @JvmField val settings: Preferences,
    @JvmField val deviceSettings: Map<String, Any?>,
    @JvmField val isRecording: Boolean,
    @JvmField val isRecordingIdle: Boolean,
    @JvmField val isStreaming: Boolean,
) {
    /** The stored value of the setting [name], or null when it was never set. */
    fun stored(name: String): Any? = settings.asMap().entries.firstOrNull { it.key.name == name }?.value
}
