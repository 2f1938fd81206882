/*
 * One immutable empty list shared by every default; it cannot be added to.
 */
package unnamed

/** The shared empty list that data classes use as the default of a list property. */
object DefaultMap {
    @JvmField
    val EMPTY: List<Nothing> = emptyList()
}
