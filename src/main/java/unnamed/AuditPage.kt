/*
 * An immutable page snapshot; copyWith keeps entries, total, pageSize and endReached and replaces
 * only the loading flag.
 */
package unnamed

/** One loaded page of a companion device's audit log, as shown by the device settings screen. */
data class AuditPage(
    val entries: List<*>,
    val total: Int,
    val pageSize: Int,
    val loading: Boolean,
    val endReached: Boolean,
) {
    companion object {
        fun copyWith(page: AuditPage, loading: Boolean): AuditPage = page.copy(loading = loading)
    }
}
