/*
 * Wraps a caller-supplied suspend `action` in one of three bodies chosen by `variant`, with the
 * launch receiver kept in `state`. Variant 0 passes the `e84` receiver to the action, sets the
 * `AtomicBoolean` in `b.n` of the `e84` the action returns, and returns that object. Variant 1
 * runs the action on a new `e84` built from a copy of the receiver's map and returns that copy.
 * Variant 2 hands a `pc1` receiver to the action and completes with the default value once the
 * action finishes.
 */
package unnamed

import kotlin.coroutines.Continuation as ia1

import java.util.concurrent.atomic.AtomicBoolean

class CopyStateCoroutine(
    @JvmField val action: wl2,
    completion: ia1?,
    @JvmField val variant: Byte
) : bn6(2, completion), wl2 {
    /**
     * Holds the receiver from `create`. Variant 1 replaces it with its copy, so the resumed call
     * can return the same object.
     */
    @JvmField
    var state: Any? = null

    @JvmField
    var started = false

    /**
     * Each variant stores the receiver before running, because `invoke` passes only the default
     * value to `invokeSuspend`.
     */
    override fun create(value: Any?, completion: ia1?): ia1 {
        when (variant.toInt()) {
            0 -> {
                val coroutine = CopyStateCoroutine(action, completion, 0)
                coroutine.state = value
                return coroutine
            }
            1 -> {
                val coroutine = CopyStateCoroutine(action, completion, 1)
                coroutine.state = value
                return coroutine
            }
            else -> {
                val coroutine = CopyStateCoroutine(action, completion, 2)
                coroutine.state = value
                return coroutine
            }
        }
    }

    override fun invoke(receiver: Any?, completion: Any?): Any? =
        (create(receiver, completion as ia1?) as CopyStateCoroutine).invokeSuspend(q67.a)

    public override fun invokeSuspend(result: Any?): Any? {
        val action = action
        when (variant.toInt()) {
            0 -> {
                var outcome = result
                val suspended = qc1.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    l34.w(outcome)
                } else {
                    l34.w(outcome)
                    val prefs = state as e84
                    this.started = true
                    outcome = action.invoke(prefs, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The object returned by the action, not the input receiver, is the one flagged
                // and returned.
                val prefs = outcome as e84
                // Freezes the returned preferences against further edits.
                (prefs.b.n as AtomicBoolean).set(true)
                return prefs
            }
            1 -> {
                var outcome: Any? = null
                val suspended = qc1.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (started) {
                        // On resume the copy saved in `state` is the return value, and the
                        // action's own result is not used.
                        outcome = state as e84
                        l34.w(result)
                    } else {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    l34.w(result)
                    val map = (state as e84).a()
                    // Copying into a new `LinkedHashMap` keeps the source map's iteration order,
                    // and changes the action makes to `copy` do not reach the receiver's map.
                    val copy = LinkedHashMap(map)
                    val prefs = e84(copy, false)
                    outcome = prefs
                    // Saved before the call, because a suspended action leaves only this field to
                    // rebuild the return value.
                    state = prefs
                    this.started = true
                    if (action.invoke(prefs, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val suspended = qc1.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    l34.w(result)
                } else {
                    l34.w(result)
                    val scope = state as pc1
                    this.started = true
                    if (action.invoke(scope, this) === suspended) {
                        return suspended
                    }
                }
                // The action's result is discarded, and this variant completes with the default
                // value.
                return q67.a
            }
        }
    }
}
