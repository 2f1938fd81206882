/*
 * Holds six suspendable bodies, picked by kind: a focus auto-cancel after a delay, a text
 * classification call, a scheduled recording start, an animation of a DragController toward a
 * target offset, a countdown that checks the clock every 200 ms, and a selection update from
 * classification. A call goes invoke, then create, then invokeSuspend: create passes the captured
 * fields into a new instance and, for kinds 1, 3 and 4, stores the lambda argument in receiver.
 * Each body sets resumed to true before its suspending call and returns COROUTINE_SUSPENDED if
 * that call suspends, so the next invokeSuspend skips the steps already done. State that must
 * survive a suspension is kept in receiver and longParam.
 */
package unnamed

import android.util.Log
import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import com.zenrevan.lenscast.capture.model.RecordingConfig

/**
 * Suspend lambda shared by several call sites; [kind] selects which body runs.
 */
class AutoCancelCoroutine : AbstractSuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * False on the first entry into invokeSuspend; it is set to true just before the body's
     * suspending call, so a later resume only checks the result and moves on to the work after the
     * wait.
     */
    @JvmField var resumed: Boolean = false
    /**
     * Values 0 to 5 pick the body; create, invoke and invokeSuspend send any value other than 0 to
     * 4 to the selection body built by the five-argument constructor (kind 5).
     */
    @JvmField val kind: Byte
    /**
     * Kind 0: delay in ms; kinds 1 and 5: a packed text range; kind 2: the wall-clock start time
     * in ms; kind 3: the velocity passed to targetOffset; kind 4: the timer clock reading taken on
     * first entry.
     */
    @JvmField var longParam: Long = 0L
    /**
     * subject and payload hold each body's captured objects; receiver holds the lambda argument
     * (kinds 1, 3, 4), a captured object (kinds 0, 5), or for kind 2 the job read from the context
     * and kept across the delay.
     */
    @JvmField val subject: Any?
    @JvmField val payload: Any?
    @JvmField var receiver: Any? = null

    /**
     * The coordinator goes into receiver, not subject, and create passes it on, so for kind 0 the
     * lambda argument is dropped.
     */
    constructor(
        delayMillis: Long,
        coordinator: FocusCoordinator,
        callback: FocusCallback,
        pending: PendingResult,
        completion: Continuation<*>?,
    ) : super(2, completion) {
        kind = 0
        longParam = delayMillis
        receiver = coordinator
        subject = callback
        payload = pending
    }

    constructor(
        range: Long,
        completion: Continuation<*>?,
        helper: TextClassificationHelper,
        text: CharSequence,
    ) : super(2, completion) {
        kind = 1
        subject = helper
        payload = text
        longParam = range
    }

    /**
     * receiver stays null here and is filled only when startScheduledRecording stores the job in
     * it.
     */
    constructor(
        startAtMillis: Long,
        controller: RecordingController,
        config: RecordingConfig,
        completion: Continuation<*>?,
    ) : super(2, completion) {
        kind = 2
        longParam = startAtMillis
        subject = controller
        payload = config
    }

    /**
     * longParam starts at 0 and is overwritten with the clock reading before the first wait;
     * receiver comes from create.
     */
    constructor(
        timer: CountdownTimer,
        config: CountdownConfig,
        completion: Continuation<*>?,
    ) : super(2, completion) {
        kind = 4
        subject = timer
        payload = config
    }

    constructor(
        source: SelectionSource,
        text: CharSequence,
        range: Long,
        owner: TextFieldOwner,
        completion: Continuation<*>?,
    ) : super(2, completion) {
        kind = 5
        receiver = source
        subject = text
        longParam = range
        payload = owner
    }

    /**
     * This constructor sets kind 3 even though it is declared after the kind 5 constructor; the
     * velocity is kept in longParam.
     */
    constructor(
        controller: DragController,
        velocity: Long,
        holder: FloatHolder,
        completion: Continuation<*>?,
    ) : super(2, completion) {
        kind = 3
        subject = controller
        longParam = velocity
        payload = holder
    }

    // Waits until the scheduled start time, then starts recording if this job is still the scheduled one.
    private fun startScheduledRecording(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val job: JobHandle?
        if (resumed) {
            job = receiver as JobHandle?
            CountdownStatus.throwOnFailure(result)
        } else {
            CountdownStatus.throwOnFailure(result)
            // The job is read from the context before the wait and stored in receiver, so that
            // after resuming it can still be compared with the controller's scheduled job.
            job = context[ContextKeys.JOB] as JobHandle?
            val remaining = longParam - System.currentTimeMillis()
            if (remaining > 0L) {
                receiver = job
                resumed = true
                if (Coroutines.delay(remaining, this) === suspended) {
                    return suspended
                }
            }
        }
        val controller = subject as RecordingController
        val lock = controller.lock
        val config = payload as RecordingConfig
        // The check and the submit happen within one hold of controller.lock; if scheduledJob is
        // no longer this job by identity, nothing is submitted.
        synchronized(lock) {
            if (controller.scheduledJob === job) {
                controller.submit(controller.buildRequest(config), true)
            }
        }
        return Unit
    }

    /**
     * Returns a new instance on each call, so the captured instance itself is never changed; kinds
     * 1, 3 and 4 keep value as receiver, and the other kinds ignore it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind.toInt()) {
            0 -> AutoCancelCoroutine(
                longParam,
                receiver as FocusCoordinator,
                subject as FocusCallback,
                payload as PendingResult,
                completion,
            )
            1 -> {
                val coroutine = AutoCancelCoroutine(
                    longParam,
                    completion,
                    subject as TextClassificationHelper,
                    payload as CharSequence,
                )
                coroutine.receiver = value
                coroutine
            }
            2 -> AutoCancelCoroutine(longParam, subject as RecordingController, payload as RecordingConfig, completion)
            3 -> {
                val coroutine = AutoCancelCoroutine(subject as DragController, longParam, payload as FloatHolder, completion)
                coroutine.receiver = value
                coroutine
            }
            4 -> {
                val coroutine = AutoCancelCoroutine(subject as CountdownTimer, payload as CountdownConfig, completion)
                coroutine.receiver = value
                coroutine
            }
            else -> AutoCancelCoroutine(
                receiver as SelectionSource,
                subject as CharSequence,
                longParam,
                payload as TextFieldOwner,
                completion,
            )
        }
    }

    /**
     * The casts of p1 only check its type; the new instance from create runs its body at once,
     * with Unit as its first result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind.toInt()) {
            0 -> (create(p1 as TaskScope?, p2 as Continuation<*>) as AutoCancelCoroutine).invokeSuspend(Unit)
            1 -> (create(p1 as TextClassifier?, p2 as Continuation<*>) as AutoCancelCoroutine).invokeSuspend(Unit)
            2 -> (create(p1 as TaskScope?, p2 as Continuation<*>) as AutoCancelCoroutine).invokeSuspend(Unit)
            3 -> (create(p1 as DragScope?, p2 as Continuation<*>) as AutoCancelCoroutine).invokeSuspend(Unit)
            4 -> (create(p1 as TaskScope?, p2 as Continuation<*>) as AutoCancelCoroutine).invokeSuspend(Unit)
            else -> (create(p1 as TaskScope?, p2 as Continuation<*>) as AutoCancelCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val delayMillis = longParam
                val suspended = COROUTINE_SUSPENDED
                if (resumed) {
                    CountdownStatus.throwOnFailure(result)
                } else {
                    CountdownStatus.throwOnFailure(result)
                    resumed = true
                    // Only when the delay returns, or resumes without a failure, does the body go
                    // on to cancel the pending focus result.
                    if (Coroutines.delay(delayMillis, this) === suspended) {
                        return suspended
                    }
                }
                if (OutputUtil.isDebugEnabled("CXCP")) {
                    Log.d("CXCP", "triggerAutoCancel: auto-canceling after $delayMillis ms")
                }
                val coordinator = receiver as FocusCoordinator
                val callback = subject as FocusCallback
                val pending = payload as PendingResult
                // Order: the pending result is failed first, then pendingAction is cleared under
                // the metering lock, the state is refreshed outside the lock, and the callback is
                // completed last.
                pending.fail(FocusCancelledException("Cancelled by cancelFocusAndMetering()"))
                val meteringState = coordinator.meteringState
                synchronized(meteringState.lock) {
                    meteringState.pendingAction = null
                }
                meteringState.refresh()
                callback.complete()
                return Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                if (resumed) {
                    CountdownStatus.throwOnFailure(result)
                } else {
                    CountdownStatus.throwOnFailure(result)
                    val classifier = receiver as TextClassifier
                    val helper = subject as TextClassificationHelper
                    val text = payload as CharSequence
                    val range = longParam
                    resumed = true
                    // classify gets this instance as its continuation; its result is not used, and
                    // the body returns Unit once it finishes.
                    if (helper.classify(text, range, classifier, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            2 -> return startScheduledRecording(result)
            3 -> {
                val controller = subject as DragController
                val suspended = COROUTINE_SUSPENDED
                if (resumed) {
                    CountdownStatus.throwOnFailure(result)
                } else {
                    CountdownStatus.throwOnFailure(result)
                    val scope = receiver as DragScope
                    // The animation runs from 0 to the offset derived from the velocity;
                    // DragUpdateBlock gets the holder, controller and scope to apply each value.
                    val target = controller.targetOffset(longParam)
                    val holder = payload as FloatHolder
                    val update = DragUpdateBlock(holder, controller, scope, 2)
                    resumed = true
                    if (EffectBlockHolder.animateValue(0.0f, target, null, update, this, 12) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            4 -> {
                val done = CountdownFinished
                val timer = subject as CountdownTimer
                val scope = receiver as TaskScope
                val suspended = COROUTINE_SUSPENDED
                val start: Long
                if (resumed) {
                    start = longParam
                    CountdownStatus.throwOnFailure(result)
                } else {
                    CountdownStatus.throwOnFailure(result)
                    // The clock is read only on first entry and stored in longParam, so every
                    // later pass measures elapsed time from the same start.
                    start = ((timer.clock as ValueSource).get() as Number).toLong()
                    val delayFunction = timer.delayFunction as Function2<Any?, Any?, Any?>
                    receiver = scope
                    longParam = start
                    resumed = true
                    // The first status is published only after an initial 200 ms wait.
                    if (delayFunction.invoke(200L, this) === suspended) {
                        return suspended
                    }
                }
                // Re-checks the remaining time every 200 ms until the countdown has elapsed.
                while (true) {
                    // Throws if the scope is no longer active, which leaves the loop without
                    // reaching the firing states.
                    CoroutineChecks.ensureActive(scope.coroutineContext)
                    val duration = (payload as CountdownConfig).durationMillis
                    val clock = timer.clock as ValueSource
                    val state = timer.state as StateHolder
                    val elapsed = (clock.get() as Number).toLong() - start
                    val status: CountdownStatus = if (elapsed >= duration) {
                        done
                    } else {
                        // Integer division plus one: with a duration of 3000, an elapsed 1200
                        // gives 1800 / 1000 + 1 = 2, an elapsed 2999 gives 0 + 1 = 1, and an
                        // elapsed 3000 takes the done branch instead.
                        val seconds = ((duration - elapsed) / 1000L).toInt() + 1
                        CountdownRemaining(seconds)
                    }
                    if (status !is CountdownRemaining) {
                        if (status == done) {
                            // Order on finishing: the state becomes TimerFiring, activeJob is
                            // cleared, onFinished's get() is called with its result discarded, and
                            // the state then returns to TimerIdle.
                            state.updateState(null, TimerFiring)
                            timer.activeJob = null
                            (timer.onFinished as ValueSource).get()
                            state.updateState(null, TimerIdle)
                            return Unit
                        }
                        UnreachableBranch.fail()
                        return null
                    }
                    // Publishes the remaining seconds on each pass, then waits another 200 ms; the
                    // duration is read again from payload on every pass.
                    state.updateState(null, TimerCounting(status.seconds))
                    val delayFunction = timer.delayFunction as Function2<Any?, Any?, Any?>
                    receiver = scope
                    longParam = start
                    resumed = true
                    if (delayFunction.invoke(200L, this) === suspended) {
                        return suspended
                    }
                }
            }
            else -> {
                val range = longParam
                val text = subject as CharSequence
                val state = (payload as TextFieldOwner).state
                val suspended = COROUTINE_SUSPENDED
                var outcome: Any? = result
                if (resumed) {
                    CountdownStatus.throwOnFailure(result)
                } else {
                    CountdownStatus.throwOnFailure(result)
                    val source = receiver as SelectionSource
                    resumed = true
                    val helper = source as TextClassificationHelper
                    // Classification runs only for non-empty text with a range that is not
                    // collapsed; otherwise outcome is null and the body ends with no change.
                    outcome = if (text.length != 0 && !SelectionRange.isCollapsed(range)) {
                        val task = ClassificationTask(range, null, helper, text)
                        // The task runs through withContext on the helper's context; if that
                        // suspends, its value later comes back as result, which outcome already
                        // holds on resume.
                        ContextSwitch.withContext(helper.context, ContextBlock(helper, task, null, 7), this)
                    } else {
                        null
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val selected = outcome as SelectionRange?
                if (selected != null) {
                    val packed = selected.packedValue
                    // The new selection is applied only if the field still shows the classified
                    // text and range, and the new selection differs from the current one; an edit
                    // made during classification therefore drops the result.
                    if (TextCompare.contentEquals(state.currentValue().text, text) &&
                        SelectionRange.areEqual(state.currentValue().selection, range) &&
                        !SelectionRange.areEqual(packed, state.currentValue().selection)
                    ) {
                        state.updateSelection(packed)
                    }
                }
                return Unit
            }
        }
    }
}
