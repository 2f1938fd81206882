/*
 * Resumable state machine that calls a on scrollState.Q0 with a d9 built from the receiver and
 * flingVelocity, then stores the returned number into offsetHolder.i. The started flag and the
 * pending field carry state across a suspension.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

public final class FlingScrollAction(
    val scrollState: g9,
    val offsetHolder: f95,
    val flingVelocity: Float,
    c: Continuation<Any?>?,
) : bn6(3, c), yl2 {
  /**
   * Each invocation builds a fresh instance, so started and pending never leak between calls. The
   * receiver is parked in pending for the first step.
   */
  public override fun b(receiver: Any?, argument: Any?, completion: Any?): Any? {
    @Suppress("UNCHECKED_CAST")
    val action = FlingScrollAction(scrollState, offsetHolder, flingVelocity, completion as Continuation<Any?>?)
    action.pending = receiver as l9
    return action.invokeSuspend(Unit)
  }

  var started: Boolean = false

  var pending: Any? = null

  public override fun invokeSuspend(result: Any?): Any? {
    var outcome = result
    val holder: f95
    // started separates a resumption, where result holds the value produced after suspending, from
    // the first entry.
    if (started) {
      // A failed resumption carries the fling's error, which is rethrown rather than cast.
      ResultChecks.throwOnFailure(result)
      holder = pending as f95
    } else {
      val dragScope = pending as l9
      val flingScope = d9(scrollState, dragScope, 0)
      val flingBehavior = scrollState.Q0
      holder = offsetHolder
      // pending switches from the receiver to the holder before suspending, so the resumed call
      // knows where to write.
      pending = holder
      started = true
      outcome = flingBehavior.a(flingScope, flingVelocity, this)
      // A call that finishes without suspending falls through with its value in outcome.
      if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    }
    // Store the value returned by the fling in the shared holder.
    holder.i = (outcome as Number).toFloat()
    return Unit
  }
}
