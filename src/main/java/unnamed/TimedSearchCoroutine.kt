/*
 * Animates an AnimatedValue toward the animation's target and turns the way it ended into an
 * ErrorNotifier that carries the final ThumbState and an EndReason. On first entry it sets the
 * velocity from initialValue, publishes the target and the running flag, builds a ThumbState from
 * the current internal state, and runs EffectBlockHolder.animate with a FrameUpdateBlock that gets
 * block and a shared flag. After the animation returns, that flag picks BoundReached or Finished.
 * A CancellationException on any path ends the animation before it is rethrown.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

/**
 * Runs [animation] on a copy of the animated value's state and reports how it ended.
 */
class TimedSearchCoroutine(
    @JvmField val animatedValue: AnimatedValue,
    @JvmField val initialValue: Any?,
    @JvmField val animation: TargetAnimation,
    @JvmField val startTimeNanos: Long,
    @JvmField val block: Function1<Any?, Any?>,
    completion: Continuation<*>?,
) : AbstractSuspendLambda(1, completion), Function1<Any?, Any?> {

    @JvmField var resumed: Boolean = false
    /**
     * animationState and boundReached are kept in fields because the animate call may suspend, and
     * the code after it reads them back from here.
     */
    lateinit var animationState: ThumbState
    lateinit var boundReached: Ref.BooleanRef

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        TimedSearchCoroutine(animatedValue, initialValue, animation, startTimeNanos, block, completion)

    override fun invoke(p1: Any?): Any? =
        (create(p1 as Continuation<*>) as TimedSearchCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val target = animation
        val suspended = COROUTINE_SUSPENDED
        val animatable = animatedValue
        if (resumed) {
            try {
                CountdownStatus.throwOnFailure(result)
            } catch (e: CancellationException) {
                animatable.endAnimation()
                throw e
            }
        } else {
            CountdownStatus.throwOnFailure(result)
            try {
                // initialValue goes through the converter's toVector and becomes the starting
                // velocity, not the starting value.
                animatable.internalState.velocityVector =
                    animatable.converter.toVector.invoke(initialValue) as VectorValue
                val targetValue = target.targetValue
                (animatable.targetValueState as ObservableState).value = targetValue
                (animatable.runningState as ObservableState).value = java.lang.Boolean.TRUE
                val current = animatable.internalState
                val value = (current.valueState as ObservableState).value
                val velocity = RoomTransactionUtils.copyVector(current.velocityVector)
                val lastFrameTime = current.lastFrameTimeNanos
                val running = current.isRunning
                val state = ThumbState(current.converter, value, velocity, lastFrameTime, Long.MIN_VALUE, running)
                val flag = Ref.BooleanRef()
                val frame = FrameUpdateBlock(animatable, state, block, flag, 0)
                this.animationState = state
                this.boundReached = flag
                resumed = true
                if (EffectBlockHolder.animate(state, target, startTimeNanos, frame, this) === suspended) {
                    return suspended
                }
            } catch (e: CancellationException) {
                animatable.endAnimation()
                throw e
            }
        }
        val state = animationState
        val flag = boundReached
        try {
            // The flag was handed to FrameUpdateBlock; if it is true at the end the reason is
            // BoundReached, otherwise it is Finished.
            val reason = if (flag.element) EndReason.BoundReached else EndReason.Finished
            animatable.endAnimation()
            return ErrorNotifier(state, reason)
        } catch (e: CancellationException) {
            animatable.endAnimation()
            throw e
        }
    }
}
