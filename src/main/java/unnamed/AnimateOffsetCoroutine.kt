/*
 * Runs a suspendable fling along the axis that `logic.d` selects and writes the result back into
 * `resultRef.i`. The first call reads the starting `resultRef.i`, converts `available` through
 * `logic.e` and starts the fling through `logic.c`. If that suspends, the saved fields carry the
 * logic, the ref and the starting value into the resumed call. Both paths then meet at one tail
 * that converts the fling's numeric result and stores it in `resultRef.i`.
 */
package unnamed

import kotlin.coroutines.Continuation as ia1

class AnimateOffsetCoroutine(
    @JvmField val logic: gs5,
    @JvmField val resultRef: h95,
    @JvmField val available: Long,
    completion: ia1?
) : bn6(2, completion), wl2 {
    /**
     * Copy of `resultRef.i` taken before the fling, so the resumed call works from the value
     * before suspension instead of reading the field again.
     */
    @JvmField
    var savedVelocity = 0L

    @JvmField
    var started = false

    /**
     * Set by `create` to the launch receiver, cast to `es5` on the first run, then replaced with
     * the logic object before suspending, so on resume it is cast to `gs5` instead.
     */
    @JvmField
    var scope: Any? = null

    lateinit var savedLogic: gs5

    lateinit var savedResult: h95

    override fun create(value: Any?, completion: ia1?): ia1 {
        val coroutine = AnimateOffsetCoroutine(logic, resultRef, available, completion)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as ia1?) as AnimateOffsetCoroutine).invokeSuspend(q67.a)

    public override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = qc1.COROUTINE_SUSPENDED
        val started = this.started
        val velocity: Long
        val ref: h95
        val currentLogic: gs5
        val receiver: gs5
        if (started) {
            if (!started) {
                Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            velocity = savedVelocity
            ref = savedResult
            currentLogic = savedLogic
            receiver = scope as gs5
            l34.w(outcome)
        } else {
            l34.w(outcome)
            val nestedScope = scope as es5
            currentLogic = logic
            // Pairs the logic with the nested scope to form the scope object that the fling call
            // receives.
            val flingScope = d9(currentLogic, nestedScope, 1)
            val fling = currentLogic.c
            ref = resultRef
            velocity = ref.i
            val orientation = currentLogic.d
            val horizontal = ak4.Horizontal
            val availableVelocity = available
            // Fling along the main axis only, reversed if needed.
            val amount = currentLogic.e(
                if (orientation == horizontal) rb7.b(availableVelocity) else rb7.c(availableVelocity)
            )
            // Everything the tail needs is stored before the fling call, because a resumed call
            // sees only these fields and the resumed value.
            scope = currentLogic
            savedLogic = currentLogic
            savedResult = ref
            savedVelocity = velocity
            this.started = true
            outcome = fling.a(flingScope, amount, this)
            if (outcome === suspended) {
                return suspended
            }
            receiver = currentLogic
        }
        // Both paths reach here with the fling's result, which is passed through `e`, the same
        // step applied to the input amount.
        val consumed = receiver.e((outcome as Number).toFloat())
        // Horizontal places the converted amount in the second argument and 0 in the third, and
        // vertical swaps them, so only the main-axis slot takes the result.
        ref.i = if (currentLogic.d == ak4.Horizontal) {
            rb7.a(velocity, consumed, 0.0f, 2)
        } else {
            rb7.a(velocity, 0.0f, consumed, 1)
        }
        return q67.a
    }
}
