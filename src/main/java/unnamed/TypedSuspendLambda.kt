/*
 * Two suspend lambdas keyed by kind, each run on a fresh instance from create. create casts source
 * to CollectState for kind 0 or BooleanState for kind 1, and stores the EventScope passed to
 * invoke in collector. Kind 0 waits once through EventScopeOps.awaitFor and completes with that
 * result. Kind 1 loops: it awaits the next Chunk from the scope and writes whether the event is
 * not all released into the BooleanState, so each call of its body ends by suspending or by
 * throwing.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class TypedSuspendLambda : ContinuationImpl2,
    (Any?, Any?) -> Any? {
    val kind: Byte
    constructor(source: Any?, completion: Continuation<Any?>?, kind: Byte): super(completion) { this.kind = kind; this.source = source }

    val source: Any?
    var resumed = false
    /**
     * Holds the EventScope across suspensions; the kind 1 loop writes it again before each await.
     */
    var collector: Any? = null
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as EventScope
        val completion = p2 as Continuation<Any?>
        return when (kind.toInt()) {
            0 -> (create(completion, scope) as TypedSuspendLambda).invokeSuspend(Unit)
            else -> (create(completion, scope) as TypedSuspendLambda).invokeSuspend(Unit)
        }
    }


    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> = when (kind.toInt()) {
        0 -> {
            // The cast requires a CollectState source for kind 0, and a source of another type
            // throws ClassCastException here.
            val lambda = TypedSuspendLambda(source as CollectState, completion as Continuation<Any?>, 0); lambda.collector = value; lambda
        }
        else -> {
            val lambda = TypedSuspendLambda(source as BooleanState, completion as Continuation<Any?>, 1); lambda.collector = value; lambda
        }
    }


    override fun invokeSuspend(result: Any?): Any? {
        // Starting from result makes a resumed call hand on the delivered value: kind 0 returns it
        // as the lambda's result, and kind 1 treats it as the first event of the loop.
        var outcome: Any? = result
        when (kind.toInt()) {
            0 -> {
                if (resumed) {
                    if (resumed)
                        CommonUtils.throwOnFailure(result)
                    else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CommonUtils.throwOnFailure(result)
                    val scope = collector as EventScope
                    val state = source as CollectState
                    resumed = true
                    outcome = EventScopeOps.awaitFor(scope, state, this)
                    if (outcome == COROUTINE_SUSPENDED) outcome = COROUTINE_SUSPENDED
                }
                return outcome
            }


            else -> {
                val scope: EventScope
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = collector as EventScope
                    CommonUtils.throwOnFailure(result)
                } else {
                    CommonUtils.throwOnFailure(result)
                    scope = collector as EventScope
                    // Every wait in kind 1 asks for CollectState.Initial, both here and inside the
                    // loop.
                    val state = CollectState.Initial
                    collector = scope
                    resumed = true
                    outcome = scope.await(state, this)
                    if (outcome == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                // handle every event that is ready without suspending, then wait again
                do {
                    val event = outcome as Chunk
                    (source as BooleanState).set(!CommonUtils.allReleased(event))
                    val state = CollectState.Initial
                    collector = scope
                    resumed = true
                    outcome = scope.await(state, this)
                } while (outcome != COROUTINE_SUSPENDED)
                return COROUTINE_SUSPENDED
            }
        }
    }
}
