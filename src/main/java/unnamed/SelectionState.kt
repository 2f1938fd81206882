/*
 * Immutable snapshot of the gallery selection; a change builds a new instance through copyOf
 * instead of mutating this one.
 */
package unnamed

/** The gallery's multi-select: whether selection mode is on, and the selected capture paths. */
class SelectionState(
    @JvmField val selectionMode: Boolean = false,
    @JvmField val selectedPaths: Set<String> = emptySet(),
) {
    /** A fresh state: selection mode off, nothing selected. */
    constructor(mask: Int) : this()

    /**
     * Only bit 1 of the mask is tested: mask 3 keeps the mode and takes paths, null paths keeps
     * the old set, and mask 0 ignores paths just like mask 2.
     */
    companion object {
        /**
         * A copy of state: mask 2 turns selection mode on and keeps the paths; mask 1 keeps the
         * mode and takes paths.
         */
        @JvmStatic
        fun copyOf(state: SelectionState, paths: Set<String>?, mask: Int): SelectionState =
            if (mask and 1 != 0) SelectionState(state.selectionMode, paths ?: state.selectedPaths)
            else SelectionState(true, state.selectedPaths)
    }
}
