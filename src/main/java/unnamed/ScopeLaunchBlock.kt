package unnamed

import com.zenrevan.lenscast.capture.CaptureViewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first

/**
 * Coroutine body shared by several launch sites: [kind] selects the body and
 * [payload] is the object it works on. The other kinds stand in
 * ScopeLaunchBlock2.
 */
class ScopeLaunchBlock(val payload: Any?, val kind: Byte) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /** The block as its launch sites build it (payload, their continuation, kind). */
    constructor(payload: Any?, completion: Continuation<*>?, kind: Byte) : this(payload, kind)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { run(scope) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    /**
     * Dispatches on kind. A payload whose type does not match its kind throws
     * ClassCastException.
     */
    suspend fun run(scope: Any?): Any? {
        return when (kind.toInt()) {
            5 -> {
                val obj = payload as ValueFlow
                obj.first()
            }
            9 -> {
                val obj = payload as CaptureViewModel
                obj.repository.updates().collect(ValueCollector(obj, 6))
            }
            10 -> FingerprintProbe.probe(payload as String)
            18 -> {
                val obj = payload as Flow<*>
                obj.collect()
                Unit
            }
            else -> throw IllegalStateException("Kind $kind runs in ScopeLaunchBlock2")
        }
    }
}
