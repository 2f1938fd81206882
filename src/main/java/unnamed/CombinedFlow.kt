/*
 * Wraps kotlinx combine. Once both flows have emitted, each new value from either one yields
 * transform applied to the two latest values.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/** combine(left, right) { a, b -> transform(a, b) }: emits the transform of both latest values. */
class CombinedFlow(
    left: Flow<*>,
    right: Flow<*>,
    transform: Function3<Any?, Any?, Continuation<Any?>, Any?>,
) : Flow<Any?> {
    /**
     * transform may return its value at once, or return COROUTINE_SUSPENDED and resume cont later.
     */
    private val combined: Flow<Any?> = combine(left, right) { a, b ->
        suspendCoroutineUninterceptedOrReturn { cont -> transform.invoke(a, b, cont) }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) = combined.collect(collector)
}
