/*
 * Lists the detector kinds and derives the lowercase wire name used in payloads. The event type
 * name is that same string.
 */
package unnamed

/** What a detector reported. */
enum class DetectionKind {
    MOTION,
    SOUND,
    TAMPER,
    /** The test alert of POST /api/detection/test. */
    TEST;

    /** The lowercase name used in push and webhook payloads: MOTION gives "motion". */
    fun wireName(): String = name.lowercase()

    /** The event type a DetectionEvent of this kind carries (its wire name). */
    fun typeName(): String = wireName()
}
