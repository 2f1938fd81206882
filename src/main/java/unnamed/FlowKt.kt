package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow

/** kotlinx.coroutines flow operators as the view models call them, with suspend lambdas passed as functions. */
object FlowKt {
    /** combine(f1, f2, f3, f4) { a, b, c, d -> transform(a, b, c, d) }. */
    @JvmStatic
    fun combine(
        flow1: Flow<*>,
        flow2: Flow<*>,
        flow3: Flow<*>,
        flow4: Flow<*>,
        transform: Function5<Any?, Any?, Any?, Any?, Continuation<Any?>, Any?>,
    ): Flow<Any?> = kotlinx.coroutines.flow.combine(flow1, flow2, flow3, flow4) { a, b, c, d ->
        suspendCoroutineUninterceptedOrReturn { cont -> transform.invoke(a, b, c, d, cont) }
    }

    /** rememberComposableLambda(key, block): the composable block held in the composer's slot under key. */
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: unnamed.Composer): Any = unnamed.viewer.rememberLambda(key, block, composer)
}
