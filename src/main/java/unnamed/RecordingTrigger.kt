package unnamed

/** Why a recording was started. */
enum class RecordingTrigger { MANUAL, MOTION, SOUND }
