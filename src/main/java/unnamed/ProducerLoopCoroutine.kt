/*
 * Runs a pull loop: each pass calls producer.get() and hands any non-null value to the
 * ValueEmitter given as the lambda argument, suspending whenever emitValue suspends. invoke builds
 * a new instance for each call, with the emitter stored in collector.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Passes every non-null value from [producer] to the captured emitter,
 * stopping at the first null.
 */
class ProducerLoopCoroutine(
    @JvmField val producer: ValueSource,
    completion: Continuation<*>?
) : SuspendLambdaImpl(completion), Function2<Any?, Any?, Any?> {

    @JvmField var collector: Continuation<*>? = null
    @JvmField var pendingValue: Any? = null
    @JvmField var hasPendingValue: Boolean = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = ProducerLoopCoroutine(producer, completion)
        coroutine.collector = value as Continuation<*>?
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as ValueEmitter?, p2 as Continuation<*>) as ProducerLoopCoroutine).invokeSuspend(Unit)

    /**
     * On resume the result is checked and the loop starts over with a fresh producer.get(), so the
     * value emitted before the suspension is not sent again.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        CountdownStatus.throwOnFailure(result)
        val emitter = collector as ValueEmitter
        while (true) {
            val value = producer.get()
            if (value != null) {
                collector = emitter
                pendingValue = value
                hasPendingValue = true
                val r = emitter.emitValue(this, value)
                if (r === suspended) return suspended
            } else {
                break
            }
        }
        return Unit
    }
}
