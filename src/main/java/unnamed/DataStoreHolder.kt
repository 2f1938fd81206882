/*
 * Keeps one ic6 state in a pc6 cell made by qc6.a, from a67.b or a zeroed IntArray. collect passes
 * a collector to the cell, and tryUpdate merges a candidate state into it.
 */
package unnamed

class DataStoreHolder {
    val state: pc6

    constructor() {
        state = qc6.a(a67.b)
    }

    constructor(size: Int) {
        state = qc6.a(IntArray(size))
    }

    suspend fun collect(collector: ax0): Nothing {
        state.a(collector)
    }

    fun currentState(): ic6 = state.value as ic6

    fun tryUpdate(newState: ic6) {
        // Re-reads and merges until state.k accepts current to next, so a concurrent change reruns
        // the merge on the fresher value.
        do {
            val current = state.value
            val cached = current as ic6
            // a newer version replaces cached data; a final state is kept
            val next = when {
                cached is r45 || cached == a67.b -> newState
                // Keeps whichever has the greater a; equal values keep the cached one.
                cached is xe1 -> if (newState.a > cached.a) newState else cached
                cached is nc2 -> cached
                cached is he4 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                else -> throw NoWhenBranchMatchedException()
            }
        } while (!state.k(current, next))
    }
}
