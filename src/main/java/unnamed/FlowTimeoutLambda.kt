/*
 * Hand-written coroutine state machine for a pointer gesture. Before each suspension,
 * invokeSuspend saves its locals into the fields and sets label. On resume, the branch for that
 * label restores them and continues at step 1, 2 or 3. The MutableStateFlow made in state 0 is the
 * shared flag, and it is handed to TimeoutActionLambda together with handler when the timeout task
 * is launched.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope as CoroutineScope2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow

// Waits for a first down of pointer type 1 or 3. If the timeout block runs out, the
// timeout task is launched and the following up change is consumed. The flag is
// set back to false whenever the work ends after the first down.
class FlowTimeoutLambda(
    val coroutineScope: CoroutineScope,
    val handler: TorchStateHolder,
    completion: Continuation<Unit>,
) : AbstractRestrictedSuspendLambda(completion), Function2<CoroutineScope2, Continuation<Unit>, Any?> {

    /**
     * These fields hold locals across suspensions. Each is written just before label changes and
     * read back in the matching branch.
     */
    var timeoutMillis: Long = 0L
    var pointerType: Byte = 0
    var label: Byte = 0
    var scopeValue: Any? = null
    var flow: MutableStateFlow<Boolean>? = null
    var lifecycleState: fv4? = null

    /**
     * The receiver scope is kept in scopeValue because invokeSuspend reads the scope only from
     * there.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val n = FlowTimeoutLambda(coroutineScope, handler, completion as Continuation<Unit>)
        n.scopeValue = value
        return n
    }

    override fun invoke(p1: CoroutineScope2, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as FlowTimeoutLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val scope = scopeValue as CoroutineScope2?
        val coroutine_suspended = COROUTINE_SUSPENDED
        var outcome = result
        lateinit var flow: MutableStateFlow<Boolean>
        lateinit var pass: fv4
        var timeout = 0L
        var type: Byte = 0
        var timedOut = false
        // 1: first down received, 2: timeout block finished, 3: up change received
        val step: Int
        when (label.toInt()) {
            0 -> {
                throwOnFailure(outcome)
                flow = MutableStateFlow(false)
                // The limit is the view configuration's long-press timeout. It is read once in
                // state 0 and carried in timeoutMillis.
                timeout = scope!!.viewConfiguration().longPressTimeoutMillis()
                pass = fv4.Initial
                scopeValue = scope
                this.flow = flow
                lifecycleState = pass
                timeoutMillis = timeout
                label = 1
                // If this suspends, resumption re-enters at label 1 with the down change as the
                // result.
                outcome = PointerGestures.awaitFirstDown(scope, pass, this, 1)
                if (outcome === coroutine_suspended) {
                    return coroutine_suspended
                }
                step = 1
            }
            1 -> {
                timeout = timeoutMillis
                pass = lifecycleState!!
                flow = this.flow!!
                throwOnFailure(outcome)
                step = 1
            }
            2 -> {
                type = pointerType
                timeout = timeoutMillis
                pass = lifecycleState!!
                flow = this.flow!!
                try {
                    throwOnFailure(outcome)
                } catch (e: PointerTimeoutException) {
                    timedOut = true
                } catch (e: Throwable) {
                    flow.value = false
                    throw e
                }
                step = 2
            }
            3 -> {
                flow = this.flow!!
                try {
                    throwOnFailure(outcome)
                } catch (e: Throwable) {
                    flow.value = false
                    throw e
                }
                step = 3
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        if (step == 1) {
            type = (outcome as PointerChange).type
            // Any other pointer type ends the work at once and leaves the flag at its initial
            // false.
            if (type != 1.toByte() && type != 3.toByte()) {
                return Unit
            }
            try {
                try {
                    scopeValue = scope
                    this.flow = flow
                    lifecycleState = pass
                    timeoutMillis = timeout
                    pointerType = type
                    label = 2
                    // withTimeout runs PointerPassLambda with the pass value. For example, with a
                    // 500 ms timeout, a pass that ends after 400 ms leaves timedOut false and the
                    // flag is cleared below. A pass still running at 500 ms instead leads to the
                    // launch.
                    if (scope!!.withTimeout(timeout, PointerPassLambda(pass, null, 0.toByte()), this) === coroutine_suspended) {
                        return coroutine_suspended
                    }
                } catch (e: PointerTimeoutException) {
                    timedOut = true
                }
            } catch (e: Throwable) {
                flow.value = false
                throw e
            }
        }

        if (step != 3) {
            if (!timedOut) {
                flow.value = false
                return Unit
            }
            try {
                // The timeout task is started with CoroutineStart.UNDISPATCHED, so it begins
                // running before waitForUpOrCancellation is reached.
                CoroutineBuilders.launch(
                    coroutineScope,
                    null,
                    CoroutineStart.UNDISPATCHED,
                    TimeoutActionLambda(flow, handler, null, 3.toByte()),
                    1
                )
                // scopeValue and lifecycleState are cleared here because branch 3 restores only
                // the flag.
                scopeValue = null
                this.flow = flow
                lifecycleState = null
                timeoutMillis = timeout
                pointerType = type
                label = 3
                outcome = PointerGestures.waitForUpOrCancellation(scope!!, pass, this)
                if (outcome === coroutine_suspended) {
                    return coroutine_suspended
                }
            } catch (e: Throwable) {
                flow.value = false
                throw e
            }
        }

        // Reached only with the result of waitForUpOrCancellation. A null result is skipped
        // instead of consumed.
        try {
            (outcome as PointerChange?)?.consume()
        } catch (e: Throwable) {
            flow.value = false
            throw e
        }
        // The flag ends false on every return path after the first down, including the failure
        // paths above, which clear it before rethrowing.
        flow.value = false
        return Unit
    }
}
