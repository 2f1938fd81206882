package unnamed

/** Video recording quality preset; the settings screen lists the entries by name. */
enum class RecordingQuality { LOW, MEDIUM, HIGH }
