/*
 * Provides a MutableStateFlow by delegation plus a conditional update under three names. m and
 * updateValue forward to updateState, so all three behave the same.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * kotlinx.coroutines' StateFlowImpl under this tree's name: a MutableStateFlow. updateState(expected,
 * value) (also called m, updateValue): a null expected value sets unconditionally, else compareAndSet.
 */
class pc6(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    fun updateState(expected: Any?, value: Any?): Boolean =
        if (expected == null) {
            this.value = value
            true
        } else {
            // compareAndSet compares by equals. When the current value differs from expected, it
            // leaves the value as it is and returns false. With a null expected, the update always
            // happens and returns true.
            compareAndSet(expected, value)
        }

    /** The same call under the names StreamingManager/DetectionModelStore (m) and WatchdogTask use. */
    fun m(expected: Any?, value: Any?): Boolean = updateState(expected, value)

    fun updateValue(expected: Any?, value: Any?): Boolean = updateState(expected, value)
}
