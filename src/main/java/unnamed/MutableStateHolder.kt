/*
 * Exposes a MutableStateFlow by delegation and adds updateState, which either overwrites the value
 * or does a compare-and-set.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A MutableStateFlow that can also be set the way StateFlowImpl.updateState does it. */
class MutableStateHolder(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    /** Sets [next] when the value is [expected] (whatever it is when expected is null); true when set. */
    fun updateState(expected: Any?, next: Any?): Boolean =
        if (expected == null) {
            value = next
            true
        } else {
            // compareAndSet compares by equality; on a mismatch it leaves the value as it is and
            // returns false.
            compareAndSet(expected, next)
        }
}
