package unnamed

/** What a detector reported. */
enum class DetectionKind {
    MOTION,
    SOUND,
    TAMPER;

    /** The lowercase name used in push and webhook payloads: MOTION gives "motion". */
    fun wireName(): String = name.lowercase()
}
