package unnamed

/** What continuous recording decides from (ContinuousRecordingController.handleRequest). */
data class CaptureStatus(
    @JvmField val enabled: Boolean,
    @JvmField val segmentMinutes: Int,
    @JvmField val includeAudio: Boolean,
    /** A recording runs. */
    @JvmField val recording: Boolean,
)
