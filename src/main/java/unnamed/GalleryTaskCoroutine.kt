/*
 * Packs five separate suspend bodies into one lambda class, and the kind byte picks which one
 * runs. Kind 0 walks a channel, kind 1 awaits a delegated worker, kind 2 posts a message through a
 * host state, kind 3 runs a pointer block, and kind 4 runs a recomposer while following a duration
 * scale. m copies the lambda through p and then runs t on the copy. t is a state machine: on first
 * entry it reads the scope, sets started and may return the suspended marker. When resumed, t
 * reads back the values it stored in first, second and scopeOrSpill.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.`WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2`
import com.zenrevan.lenscast.gallery.GalleryViewModel
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that carries several coroutine bodies; [kind] selects the one that runs.
 */
class MergedCoroutineLambda(
  @JvmField var first: Any?,
  @JvmField var second: Any?,
  @JvmField val third: Any?,
  @JvmField val fourth: Any?,
  @JvmField val fifth: Any?,
  completion: xn0?,
  @JvmField val kind: Byte,
) : vr4(2, completion), yn1 {
  /** Set once the body has been entered and may have suspended. */
  @JvmField var started = false

  /** Holds the coroutine scope on entry, then values kept across a suspension. */
  @JvmField var scopeOrSpill: Any? = null

  /**
   * Kind 2 keeps first as the host state, second as the action label, third as the model, fourth
   * as the count state and fifth as the selection state.
   */
  constructor(
    hostState: qe4?,
    message: String?,
    actionLabel: String?,
    model: GalleryViewModel?,
    count: MutableState<Any?>?,
    selection: State<Any?>?,
    completion: xn0?,
  ) : this(hostState, actionLabel, model, count, selection, completion, 2.toByte()) {
    // The message lives in scopeOrSpill instead of the scope, so p for kind 2 reads it back from
    // here and never stores the scope.
    scopeOrSpill = message
  }

  /**
   * first and second start null; they later hold the work future and the job across a suspension.
   */
  constructor(worker: zf2?, j: j01?, bl: bl5?, completion: xn0?) :
    this(null, null, worker, j, bl, completion, 1.toByte())

  /**
   * first starts null and later holds the channel iterator across a suspension.
   */
  constructor(channel: zb0?, wd1: wd?, vv: MutableState<Any?>?, vv1: MutableState<Any?>?, completion: xn0?) :
    this(null, channel, wd1, vv, vv1, completion, 0.toByte())

  /**
   * Every call runs on a fresh copy with started false, so the lambda can be started more than
   * once; the copy is resumed with the unit value.
   */
  override fun m(o: Any?, o1: Any?): Any? {
    val unit = x65.a
    val scope = o as CoroutineScope?
    val completion = o1 as xn0?
    return (p(completion!!, scope) as MergedCoroutineLambda).t(unit)
  }

  /**
   * Every kind except 2 stores the passed scope in scopeOrSpill, which t reads on first entry.
   */
  override fun p(xn: xn0, o: Any?): xn0 {
    when (kind.toInt()) {
      0 -> {
        val copy = MergedCoroutineLambda(second as zb0?, third as wd?, fourth as MutableState<Any?>?, fifth as MutableState<Any?>?, xn)
        copy.scopeOrSpill = o
        return copy
      }
      1 -> {
        val copy = MergedCoroutineLambda(third as zf2?, fourth as j01?, fifth as bl5?, xn)
        copy.scopeOrSpill = o
        return copy
      }
      2 -> return MergedCoroutineLambda(
        first as qe4?,
        scopeOrSpill as String?,
        second as String?,
        third as GalleryViewModel?,
        fourth as MutableState<Any?>?,
        fifth as State<Any?>?,
        xn,
      )
      3 -> {
        val copy = MergedCoroutineLambda(
          first as qg3?, second as ao1?, third as kn1?, fourth as kn1?, fifth as kn1?, xn, 3.toByte()
        )
        copy.scopeOrSpill = o
        return copy
      }
      else -> {
        val copy = MergedCoroutineLambda(
          first as vr3?,
          second as wo3?,
          third as fe2?,
          fourth as `WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2`?,
          fifth as View?,
          xn,
          4.toByte(),
        )
        copy.scopeOrSpill = o
        return copy
      }
    }
  }

  override fun t(o: Any?): Any? {
    var unit: Any? = x65.a
    when (kind.toInt()) {
      0 -> {
        val channel = second as zb0
        val suspended = up0.COROUTINE_SUSPENDED
        val resumed = started
        val iterator: ww
        val scope: CoroutineScope
        var hasNext: Any?
        if (resumed) {
          if (!resumed) {
            n51.m("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          iterator = first as ww
          scope = scopeOrSpill as CoroutineScope
          x53.s(o)
          hasNext = o
        } else {
          x53.s(o)
          scope = scopeOrSpill as CoroutineScope
          // The iterator and scope are stored before the first check that may suspend, so a
          // resumption can find them.
          iterator = channel.iterator()
          scopeOrSpill = scope
          first = iterator
          started = true
          hasNext = iterator.b(this)
          if (hasNext === suspended) {
            return suspended
          }
        }
        do {
          if (!(hasNext as Boolean)) {
            return unit
          }
          val next = iterator.c()
          // A non-null value from this call replaces the element just received: if 3 was received
          // and it gives 5, the block gets 5; if it gives null, the block gets 3.
          val latest = mc0.a(channel.g())
          val element = latest ?: next
          // The result of this call is not awaited, so the loop moves on to the next element at
          // once.
          sq.H(scope, null, null, ka(element, third as wd?, fourth as MutableState<Any?>?, fifth as MutableState<Any?>?, null, 1.toByte()), 3)
          scopeOrSpill = scope
          first = iterator
          started = true
          hasNext = iterator.b(this)
        } while (hasNext !== suspended)
        // The check suspended, so the marker goes up and t is re-entered with the answer.
        return suspended
      }
      1 -> {
        val worker = third as zf2
        val suspended = up0.COROUTINE_SUSPENDED
        val resumed = started

        // Logs the failure and rethrows it; the catch calls job.f(null) first, even when the
        // logging itself throws.
        fun reportFailure(error: Throwable, job: h52): Nothing {
          try {
            qh2.e().b(hm0.a, "Delegated worker " + worker.javaClass.toString() + " threw exception in startWork.", error)
            throw error
          } catch (rethrown: Throwable) {
            job.f(null)
            throw rethrown
          }
        }

        // A cancelled future with a stop reason recorded becomes bm0 carrying that reason, so
        // reason 3 gives bm0(3); while -256 is still stored, the original exception is rethrown.
        fun reportCancelled(error: CancellationException, job: h52, future: Future<*>, stopReason: AtomicInteger): Nothing {
          try {
            qh2.e().b(hm0.a, "Delegated worker " + worker.javaClass.toString() + " was cancelled", error)
            // -256 means that no stop reason has been recorded.
            if (future.isCancelled && stopReason.get() != -256) {
              throw bm0(stopReason.get())
            }
            throw error
          } catch (rethrown: Throwable) {
            job.f(null)
            throw rethrown
          }
        }

        val job: h52
        val future: Future<*>
        val stopReason: AtomicInteger
        val awaited: Any?
        if (resumed) {
          if (!resumed) {
            n51.m("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          // These values were stored in second, first and scopeOrSpill before suspending.
          job = second as kj4
          future = first as sf2
          stopReason = scopeOrSpill as AtomicInteger
          awaited = try {
            x53.s(o)
            o
          } catch (e: CancellationException) {
            reportCancelled(e, job, future, stopReason)
          } catch (e: Throwable) {
            reportFailure(e, job)
          }
        } else {
          x53.s(o)
          val scope = scopeOrSpill as CoroutineScope
          // The stop reason starts at -256 and is shared with the block that gets it, which
          // reportCancelled reads later.
          stopReason = AtomicInteger(-256)
          val workFuture = worker.c()
          job = sq.H(scope, null, null, ka(fourth as j01?, fifth as bl5?, stopReason, workFuture, null, 3.toByte()), 3)
          future = workFuture
          awaited = try {
            // job and future are assigned before this try block, so the catch blocks can pass them
            // on.
            scopeOrSpill = stopReason
            first = workFuture
            second = job
            started = true
            z62.q(workFuture, this)
          } catch (e: CancellationException) {
            reportCancelled(e, job, future, stopReason)
          } catch (e: Throwable) {
            reportFailure(e, job)
          }
          if (awaited === suspended) {
            return suspended
          }
        }
        // A result that is not a yf2 goes through reportFailure, so the job is finished on this
        // path as well.
        val result = try {
          awaited as yf2
        } catch (e: Throwable) {
          reportFailure(e, job)
        }
        // The success path also calls job.f(null), as the failure paths do.
        job.f(null)
        return result
      }
      2 -> {
        val suspended = up0.COROUTINE_SUSPENDED
        val resumed = started
        val outcome: Any?
        if (resumed) {
          if (!resumed) {
            n51.m("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          x53.s(o)
          outcome = o
        } else {
          x53.s(o)
          // A count of zero means there is nothing to post: the host's current entry, if there is
          // one, gets a(), and the body ends.
          val count = ((fourth as MutableState<Any?>).value as Number).toInt()
          val hostState = first as qe4
          if (count == 0) {
            val current = (hostState.b as cg4).value as ne4?
            current?.a()
            return unit
          }
          val message = scopeOrSpill as String?
          val actionLabel = second as String?
          started = true
          // A missing label gives Short, and a label gives Indefinite.
          val duration = if (actionLabel == null) je4.Short else je4.Indefinite
          // A suspension returns the marker, and the ye4 outcome later comes back through o.
          outcome = hostState.a(oe4(message, actionLabel, duration), this)
          if (outcome === suspended) {
            return suspended
          }
        }
        // Only ActionPerformed changes anything: each id in the selection, such as a and b, is
        // removed from pending removals, and then the items are refreshed.
        if ((outcome as ye4) === ye4.ActionPerformed) {
          val model = third as GalleryViewModel
          val ids = if0.c1((fifth as State<Any?>).value as Set<*>)
          val store = model.pendingRemovals
          for (id in ids as Iterable<String>) {
            (store.H as LinkedHashMap<String, *>).remove(id)
          }
          model.refreshItems()
        }
        return unit
      }
      3 -> {
        val pointerScope = first as qg3
        val suspended = up0.COROUTINE_SUSPENDED
        val resumed = started
        if (resumed) {
          if (resumed) {
            // Nothing is kept across the suspension, so the resumed body only checks o and returns
            // unit.
            x53.s(o)
          } else {
            n51.m("call to 'resume' before 'invoke' with coroutine")
            unit = null
          }
        } else {
          // The bu4 block gets the scope, the four captured values and an aj3 built on the pointer
          // scope.
          x53.s(o)
          val scope = scopeOrSpill as CoroutineScope
          val pressScope = aj3(pointerScope)
          val gestureBlock = bu4(scope, second as ao1?, third as kn1?, fourth as kn1?, fifth as kn1?, pressScope, null)
          started = true
          if (ll.f(pointerScope, gestureBlock, this) === suspended) {
            unit = suspended
          }
        }
        return unit
      }
      else -> {
        // However this body ends, the observer is removed from the owner's lifecycle, and the
        // scale job, if there is one, gets f(null).
        val observer = fourth as `WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2`
        val owner = third as fe2
        val suspended = up0.COROUTINE_SUSPENDED
        val resumed = started
        var scaleJob: h52?
        if (!resumed) {
          x53.s(o)
          val scope = scopeOrSpill as CoroutineScope
          scaleJob = null
          val outcome = try {
            // When a duration scale is present, it is set once from the flow's current value, and
            // an xs2 block keeps it tied to that flow.
            val durationScale = (first as vr3).i as es2?
            if (durationScale != null) {
              val scaleFlow = qj5.a((fifth as View).context.applicationContext)
              val scale = (scaleFlow.value as Number).toFloat()
              durationScale.i.h(scale)
              scaleJob = sq.H(scope, null, null, xs2(scaleFlow, durationScale, null, 24.toByte()), 3)
            } else {
              scaleJob = null
            }
            val recomposer = second as wo3
            // The scale job is stored here so that the cleanup after resumption can reach it.
            scopeOrSpill = scaleJob
            started = true
            val recomposeBlock = vo3(recomposer, null)
            val context = this.n
            val frameClock = cj.F(context)
            // The frame clock is taken from this coroutine's context; a suspension returns the
            // marker and puts off the cleanup.
            sq.O(recomposer.a, ja(recomposer, recomposeBlock, frameClock, null, 5.toByte()), this)
          } catch (e: Throwable) {
            scaleJob?.f(null)
            owner.lifecycle.b(observer)
            throw e
          }
          if (outcome === suspended) {
            return suspended
          }
        } else {
          if (!resumed) {
            n51.m("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          // A failed result still runs the cleanup before it is rethrown.
          scaleJob = scopeOrSpill as h52?
          try {
            x53.s(o)
          } catch (e: Throwable) {
            scaleJob?.f(null)
            owner.lifecycle.b(observer)
            throw e
          }
        }
        scaleJob?.f(null)
        owner.lifecycle.b(observer)
        return unit
      }
    }
  }
}
