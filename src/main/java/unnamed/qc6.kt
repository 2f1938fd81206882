/*
 * a returns a new pc6 holding the given value on every call.
 */
package unnamed

/** StateFlowKt.MutableStateFlow(value) under this tree's name. */
object qc6 {
    @JvmStatic
    fun a(value: Any?): pc6 = pc6(value)
}
