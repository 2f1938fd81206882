/*
 * Holds one local day's captures as GalleryScreen groups them, plus the per-thread date format
 * used for both label and dateText.
 */
package unnamed

import java.text.DateFormat

/**
 * The captures of one local day as the gallery lists them: the day (yyyy-MM-dd), its label (Today,
 * Yesterday or the date), the date, the captures newest first, and their bytes.
 */
class GalleryDayGroup(
    @JvmField val isoDate: String,
    @JvmField val label: String,
    @JvmField val dateText: String,
    @JvmField val items: List<*>,
    @JvmField val totalBytes: Long,
) {
    /**
     * Each thread builds its formatter on its first get, using the default locale at that moment.
     */
    companion object {
        /** The day labels' format, one per thread (a DateFormat must not be shared across threads). */
        @JvmField
        val dateFormat: ThreadLocal<DateFormat> = ThreadLocal.withInitial { DateFormat.getDateInstance(DateFormat.MEDIUM) }
    }
}
