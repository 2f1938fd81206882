/*
 * Runs one of several suspendable jobs as a single resumable state machine. The job is chosen by
 * variant, label records where to continue, and slot0 to slot3 plus captured carry values across
 * suspensions. The jobs include handling an automation intent, sending a companion command under a
 * lock, saving and reloading a list under a lock, finishing a back gesture, moving a pager to a
 * selected capture, syncing captures, running an action under a session lock, seeking a transition
 * and emitting snapshot values when they change. create copies the captured values into a fresh
 * instance, invoke runs that instance's first step with a Unit outcome, and invokeSuspend
 * dispatches on variant. A body returns COROUTINE_SUSPENDED when a callee suspends, and is later
 * re-entered with that callee's outcome.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Intent
import android.util.Log
import androidx.navigation.compose.ComposeNavigator
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.automation.AutomationReceiver
import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.capture.model.IntervalCaptureConfig
import com.zenrevan.lenscast.companion.client.dto.CommandResponse
import com.zenrevan.lenscast.streaming.StreamStateJournal
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend block shared by several coroutines; [variant] selects the body that runs.
 * [slot0] to [slot3] hold captured values and the values kept across suspension points.
 */
class CoroutineWork : SuspendBlock, Callable2 {
    /**
     * Resume point of the running body. It is 0 on first entry, and each body sets it before a
     * suspending call, so the next invokeSuspend restores the matching slots. Values above the
     * ones a body handles reach its illegal-state branch.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Fixed at construction. invokeSuspend uses it to pick the body, and create uses it to pick
     * the matching constructor. Values 0 to 11 have their own branches; any other value takes the
     * final branch of both.
     */
    @JvmField
    val variant: Byte

    /**
     * Its meaning depends on variant and label, for example the navigator in variant 4 or the
     * command sender after the request in sendCommand. Bodies overwrite it before each suspension.
     */
    @JvmField
    var slot1: Any? = null

    /**
     * For some variants it holds an input, such as the pager in variant 5 or the seeker in
     * animateTransition. Other bodies use it as scratch storage across suspensions and null it
     * once it is no longer needed.
     */
    @JvmField
    var slot2: Any? = null

    /**
     * Often the first input of a variant: the sender, repository, syncer, host, collector or list.
     * collectSnapshots rewrites it with the collector before each suspension.
     */
    @JvmField
    var slot3: Any? = null

    /**
     * The last constructor argument. It is never reassigned, so every resume of a body reads the
     * same object from it.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var slot0: Any? = null

    /**
     * Used by variants 0, 2 and 5. It copies the five values in order into slot0 to slot3 and
     * captured, and create passes them back in the same order.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: Resumable?,
        variant: Byte
    ) : super(2, completion) {
        this.variant = variant
        slot0 = first
        slot1 = second
        slot2 = third
        slot3 = fourth
        captured = fifth
    }

    /**
     * Used only for variant 4. slot0 stays null here; create fills it with the event flow passed
     * as its value argument.
     */
    constructor(
        navigator: ComposeNavigator,
        backStack: MutableStateHolder,
        progress: FloatState,
        inProgress: MutableStateHolder,
        completion: Resumable?
    ) : super(2, completion) {
        variant = 4
        slot1 = navigator
        slot2 = backStack
        slot3 = progress
        captured = inProgress
    }

    /**
     * Used by variants 1, 3, 6, 8 and the final branch. The first value goes to slot3 and the
     * second to captured, which leaves slot0 to slot2 free for the body's own state.
     */
    constructor(first: Any?, second: Any?, completion: Resumable?, variant: Byte) : super(2, completion) {
        this.variant = variant
        slot3 = first
        captured = second
    }

    /**
     * Used by variants 7, 9 and 10. The three values go to slot2, slot3 and captured, so slot0 and
     * slot1 stay free for the body's lock and scratch values.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Resumable?, variant: Byte) : super(2, completion) {
        this.variant = variant
        slot2 = first
        slot3 = second
        captured = third
    }

    /**
     * Used by variant 11. create then stores its value argument, the collector, in slot3.
     */
    constructor(producer: ValueProducer, completion: Resumable?) : super(2, completion) {
        variant = 11
        captured = producer
    }

    /**
     * Takes sender.lock, awaits client.requestCommand and turns the response into CommandSucceeded
     * or CommandFailed, which it pushes to sender.status. Label 1 means the lock was awaited and
     * label 2 means the request was awaited. Once the lock is held, every exit that does not
     * suspend releases it.
     */
    private fun sendCommand(outcome: Any?): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        val state = label.toInt()
        val sender: CommandSender
        val lock: AsyncLockImpl
        lateinit var client: CompanionClient
        // Resuming after the request needs only the sender and the lock. The request outcome is
        // checked later, inside the try, so a failed request is reported as CommandFailed rather
        // than escaping.
        if (state == 2) {
            sender = slot1 as CommandSender
            lock = slot0 as AsyncLockImpl
        } else if (state == 1) {
            sender = slot2 as CommandSender
            client = slot1 as CompanionClient
            lock = slot0 as AsyncLockImpl
            // A failed lock wait throws here, before the try, so the release calls below are not
            // reached.
            ResultChecks.throwIfFailure(outcome)
        } else if (state == 0) {
            ResultChecks.throwIfFailure(outcome)
            sender = slot3 as CommandSender
            lock = sender.lock
            client = captured as CompanionClient
            // These are stored before the acquire, so that a suspended acquire can resume at label
            // 1 with the same lock, client and sender.
            slot0 = lock
            slot1 = client
            slot2 = sender
            label = 1
            if (lock.acquire(this) === suspended) {
                return suspended
            }
        } else {
            // Labels other than 0 to 2 mean the body was resumed without a valid start.
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            try {
                var result: Any? = outcome
                if (state == 2) {
                    ResultChecks.throwIfFailure(outcome)
                } else {
                    slot0 = lock
                    slot1 = sender
                    // The client is not used after the request, so slot2 is cleared and the sender
                    // moves to slot1.
                    slot2 = null
                    label = 2
                    result = client.requestCommand(this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                val response = result as CommandResponse
                val status = sender.status
                val next: Any
                if (response.success) {
                    next = CommandSucceeded.INSTANCE
                } else {
                    // The failure text falls back from error to message to detail. For example, a
                    // null error and a message of "busy" give CommandFailed("busy"); if all three
                    // are null, the result is CommandFailed(null).
                    var text = response.error
                    if (text == null) {
                        text = response.message
                        if (text == null) {
                            text = response.detail
                        }
                    }
                    next = CommandFailed(text)
                }
                status.updateState(null, next)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val status = sender.status
                val message = e.message
                val failed = CommandFailed(message)
                status.updateState(null, failed)
            }
        } catch (e: Throwable) {
            lock.release(null)
            throw e
        }
        lock.release(null)
        return UnitValue.VALUE
    }

    /**
     * Seeks a transition to target. If target is not the current state, it first resets the seeker
     * and sets the current state to target. It reads composedTarget under the seeker's mutex, then
     * waits for a frame and for composition unless the target is already composed. Next it sets up
     * or keeps a SeekAnimation from the current fraction and runs it. Finally it applies target as
     * the initial state, resets the fraction, ends the transition and awaits finishTransition.
     */
    private fun animateTransition(outcome: Any?): Any? {
        val transition = captured as TransitionCore
        val target = slot3
        val seeker = slot2 as TransitionSeeker
        val suspended: Any = COROUTINE_SUSPENDED
        val state = label.toInt()
        val unit: Any = UnitValue.VALUE
        // 1: lock taken, 2: frame awaited, 3: composition awaited, 4: animation run
        var stage: Int
        lateinit var lockedSeeker: TransitionSeeker
        lateinit var lock: AsyncLock
        when (state) {
            0 -> {
                ResultChecks.throwIfFailure(outcome)
                val current = (seeker.currentStateHolder as SnapshotValue).value
                // The reset happens only when target differs from the current state. Animations
                // are ended, the fraction goes to 0 and play time to 0, and then the state holder
                // is set to target.
                if (!Equality.areSame(target, current)) {
                    seeker.endAllAnimations()
                    seeker.updateFraction(0.0f)
                    transition.setTargetState(target)
                    transition.setPlayTime(0L)
                    seeker.applyInitialState(current)
                    (seeker.currentStateHolder as SnapshotValue).value = target
                }
                val mutex = seeker.mutex
                // The mutex and seeker are stored so that a suspended acquire resumes at label 1
                // with them.
                slot0 = mutex
                slot1 = seeker
                label = 1
                if (mutex.acquire(this) === suspended) {
                    return suspended
                }
                lock = mutex
                lockedSeeker = seeker
                stage = 1
            }
            1 -> {
                lockedSeeker = slot1 as TransitionSeeker
                lock = slot0 as AsyncLockImpl
                ResultChecks.throwIfFailure(outcome)
                stage = 1
            }
            // Label 2 means the frame wait finished, so the body continues with the composition
            // wait.
            2 -> {
                ResultChecks.throwIfFailure(outcome)
                stage = 2
            }
            3 -> {
                ResultChecks.throwIfFailure(outcome)
                stage = 3
            }
            // Label 4 means runAnimation finished, so only the final steps remain.
            4 -> {
                ResultChecks.throwIfFailure(outcome)
                stage = 4
            }
            // Label 5 means finishTransition finished, so the seek is complete.
            5 -> {
                ResultChecks.throwIfFailure(outcome)
                return unit
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (stage == 1) {
            val composed: Any?
            try {
                composed = lockedSeeker.composedTarget
            } finally {
                lock.release(null)
            }
            // When composition already shows target, both waits are skipped and the body goes
            // straight to the animation stage.
            if (Equality.areSame(target, composed)) {
                stage = 3
            } else {
                // The lock and the locked seeker copy are no longer needed. The seeker itself is
                // read again from slot2 on every entry.
                slot0 = null
                slot1 = null
                label = 2
                var awaited: Any?
                if (seeker.frameTimeNanos == Long.MIN_VALUE) {
                    val callback = seeker.frameCallback
                    awaited = SharedUtils.frameClockOf(context).withFrame(callback, this)
                    if (awaited !== suspended) {
                        awaited = unit
                    }
                } else {
                    awaited = seeker.waitForFrame(this)
                    if (awaited !== suspended) {
                        awaited = unit
                    }
                }
                if (awaited === suspended) {
                    return suspended
                }
                stage = 2
            }
        }
        if (stage == 2) {
            label = 3
            if (seeker.waitForComposition(this) === suspended) {
                return suspended
            }
            stage = 3
        }
        if (stage == 3) {
            val targetHolder = seeker.targetStateHolder
            val fraction = seeker.fractionState
            // If the target state holder already holds target, the method returns at once and
            // skips the animation and the final steps.
            if (Equality.areSame((targetHolder as SnapshotValue).value, target)) {
                return unit
            }
            // A new or reset animation is set up only while the fraction is below 1; at 1 or
            // above, runAnimation is called with whatever animation the seeker already has.
            if (fraction.floatValue() < 1.0f) {
                val existing = seeker.currentAnimation
                // An existing animation without a velocity source is left as it is.
                val skip = existing != null && Equality.areSame(null, existing.animation)
                if (!skip) {
                    val velocitySource = existing?.animation
                    var velocity: FloatVector = TransitionSeeker.DEFAULT_VELOCITY
                    if (existing != null && velocitySource != null) {
                        val playTime = existing.playTimeNanos
                        val startVector = existing.startVector
                        val previousVelocity = existing.velocityVector
                        val initialVelocity = previousVelocity ?: velocity
                        // Velocity comes from the existing animation's source, taken at its play
                        // time from its start vector toward TARGET_VECTOR. The starting velocity
                        // is its previous velocity vector, or DEFAULT_VELOCITY if it has none.
                        velocity = velocitySource.velocityAt(
                            playTime, startVector, TransitionSeeker.TARGET_VECTOR, initialVelocity
                        ) as FloatVector
                    } else if (existing != null && existing.playTimeNanos != 0L) {
                        val durationNanos = existing.durationNanos
                        val seconds = (if (durationNanos == Long.MIN_VALUE) seeker.totalDurationNanos else durationNanos) / 1E9f
                        if (!(seconds <= 0.0f)) {
                            velocity = FloatVector(1.0f / seconds)
                        }
                    }
                    // An existing animation object is reused and reset; otherwise a new
                    // SeekAnimation is created. It then starts from the current fraction with zero
                    // play time and the seeker's total duration.
                    val animation = existing ?: SeekAnimation()
                    val startVector = animation.startVector
                    animation.animation = null
                    animation.finished = false
                    animation.startFraction = fraction.floatValue()
                    startVector.set(0, fraction.floatValue())
                    animation.durationNanos = seeker.totalDurationNanos
                    val duration = animation.durationNanos
                    animation.playTimeNanos = 0L
                    animation.velocityVector = velocity
                    // remainingNanos covers the rest of the way to 1. For example, a fraction of
                    // 0.25 and a duration of 400000000 ns give round(0.75 * 400000000) = 300000000
                    // ns.
                    animation.remainingNanos = MathHelpers.roundToLong((1.0 - fraction.floatValue()) * duration)
                    seeker.currentAnimation = animation
                }
            }
            // Both slots are cleared before label 4, because later resumes read only slot2, slot3
            // and captured.
            slot0 = null
            slot1 = null
            label = 4
            if (seeker.runAnimation(this) === suspended) {
                return suspended
            }
        }
        // These steps also run when the body resumes at label 4. The seeker takes target as its
        // state, the fraction returns to 0 and the transition is told it ended before
        // finishTransition is awaited at label 5.
        seeker.applyInitialState(target)
        seeker.updateFraction(0.0f)
        transition.onTransitionEnd()
        label = 5
        if (seeker.finishTransition(this) === suspended) {
            return suspended
        }
        return unit
    }

    /**
     * Reads the producer's value through a ReadTracker and emits it once. After that, each change
     * signal on the channel leads to a new read, and the value is emitted only when it differs
     * from the last one emitted. Any throwable, cancellation included, unsubscribes the channel
     * from the tracker's observer and disposes the observer before propagating.
     */
    private fun collectSnapshots(outcome: Any?): Any? {
        val producer = captured as ValueProducer
        val suspended: Any = COROUTINE_SUSPENDED
        val state = label.toInt()
        val collector: ValueCollector
        val tracker: ReadTracker
        val channel: SignalChannel
        var value: Any?
        if (state == 0) {
            ResultChecks.throwIfFailure(outcome)
            collector = slot3 as ValueCollector
            tracker = ReadTracker(11.toByte(), false)
            tracker.observer = ObserverRegistry()
            channel = ChannelFactory.create(1, null, null, 6)
            // The first read is always emitted, with nothing to compare it against, so even a null
            // value is emitted once.
            value = null
        } else if (state in 1..3) {
            // Labels 1 to 3 all restore the same four values, because every suspension in this
            // method stores the collector, tracker, channel and last value first.
            value = slot2
            channel = slot1 as SignalChannel
            tracker = slot0 as ReadTracker
            collector = slot3 as ValueCollector
        } else {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            if (state == 0) {
                value = tracker.readTracked(channel, producer)
                // These are stored before each suspension so that a resume can continue with the
                // same tracker, channel and baseline value.
                slot3 = collector
                slot0 = tracker
                slot1 = channel
                slot2 = value
                label = 1
                if (collector.emit(value, this) === suspended) {
                    return suspended
                }
            } else {
                ResultChecks.throwIfFailure(outcome)
            }
            // Label 2 means a receive just completed, so the body goes straight to the re-read
            // loop. Labels 0, 1 and 3 come from an emit and must first wait for a signal. At label
            // 3, slot2 already holds the newly emitted value, which becomes the baseline.
            if (state != 2) {
                slot3 = collector
                slot0 = tracker
                slot1 = channel
                slot2 = value
                label = 2
                if (channel.receive(this) === suspended) {
                    return suspended
                }
            }
            // Every change signal re-reads the value and emits it when it differs.
            do {
                val latest = tracker.readTracked(channel, producer)
                if (!Equality.areSame(latest, value)) {
                    slot3 = collector
                    slot0 = tracker
                    slot1 = channel
                    slot2 = latest
                    label = 3
                    if (collector.emit(latest, this) === suspended) {
                        return suspended
                    }
                    // The baseline is updated only when emit completes without suspending; a
                    // suspended emit resumes at label 3 with slot2 already set to latest.
                    value = latest
                }
                slot3 = collector
                slot0 = tracker
                slot1 = channel
                slot2 = value
                label = 2
            } while (channel.receive(this) !== suspended)
            return suspended
        } catch (e: Throwable) {
            // The tracker's observer is unsubscribed from the channel and then disposed, and the
            // tracker's observer reference is cleared before the throwable is rethrown.
            val registered = tracker.observer as SnapshotObserverHandle?
            if (registered != null) {
                registered.unsubscribe(channel)
            }
            val current = tracker.observer as SnapshotObserverHandle?
            if (current == null) {
                ErrorReporter.fail("Called dispose on a manager that has been disposed of")
            }
            current!!.dispose()
            tracker.observer = null
            throw e
        }
    }

    /**
     * Builds a new instance with the same variant. Because label starts at 0, the copy begins at
     * the first step. Variants 1, 4 and 11 also keep the value argument, in slot2, slot0 and slot3
     * respectively. The other variants ignore the value argument.
     */
    override fun create(value: Any?, completion: Resumable): Resumable {
        when (variant.toInt()) {
            0 -> return CoroutineWork(slot0, slot1, slot2, slot3, captured, completion, 0.toByte())
            1 -> {
                val work = CoroutineWork(slot3, captured, completion, 1.toByte())
                work.slot2 = value
                return work
            }
            2 -> return CoroutineWork(slot0, slot1, slot2, slot3, captured, completion, 2.toByte())
            3 -> return CoroutineWork(slot3, captured, completion, 3.toByte())
            4 -> {
                val work = CoroutineWork(
                    slot1 as ComposeNavigator,
                    slot2 as MutableStateHolder,
                    slot3 as FloatState,
                    captured as MutableStateHolder,
                    completion
                )
                work.slot0 = value
                return work
            }
            5 -> return CoroutineWork(slot0, slot1, slot2, slot3, captured, completion, 5.toByte())
            6 -> return CoroutineWork(slot3, captured, completion, 6.toByte())
            7 -> return CoroutineWork(slot2, slot3, captured, completion, 7.toByte())
            8 -> return CoroutineWork(slot3, captured, completion, 8.toByte())
            9 -> return CoroutineWork(slot2, slot3, captured, completion, 9.toByte())
            10 -> return CoroutineWork(slot2, slot3, captured, completion, 10.toByte())
            11 -> {
                val work = CoroutineWork(captured as ValueProducer, completion)
                work.slot3 = value
                return work
            }
            else -> return CoroutineWork(slot3, captured, completion, 12.toByte())
        }
    }

    /**
     * p2 must be a Resumable. The copy made by create runs its first step with a Unit outcome and
     * returns either its result or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Resumable) as CoroutineWork).invokeSuspend(UnitValue.VALUE)

    /**
     * Dispatches on variant. Variants 8, 10 and 11 delegate to the private methods above; the
     * others run inline.
     */
    override fun invokeSuspend(outcome: Any?): Any? {
        when (variant.toInt()) {
            // Handles an automation intent. It parses the intent action, runs the matching stream,
            // capture, recording or mode action, refreshes the widget, logs exceptions and
            // finishes the pending broadcast result. Labels 1 to 5 mark the actions that may
            // suspend. A resumed body checks the action's outcome and then continues to the widget
            // refresh.
            0 -> {
                val unit: Any = UnitValue.VALUE
                val application = slot2 as MainApplication
                val result = captured as BroadcastReceiver.PendingResult
                val handled = slot3 as AtomicBoolean
                val controller = slot1 as AutomationController
                val app = controller.application as MainApplication
                val intent = slot0 as Intent
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label.toInt()
                // Only label 0 checks the outcome outside the try. Labels 1 to 5 check it inside,
                // so a failed action is logged and the pending result is still finished.
                if (state == 0) {
                    ResultChecks.throwIfFailure(outcome)
                } else if (state !in 1..5) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Set when the capture callbacks take over finishing the pending result.
                var finishedByCallback = false
                try {
                    try {
                        if (state != 0) {
                            ResultChecks.throwIfFailure(outcome)
                        } else {
                            when (ActionParser.parse(intent.action)) {
                                // An unrecognised action does nothing, but the widget refresh and
                                // the finish below still run.
                                null -> {}
                                AutomationAction.START_STREAM -> {
                                    label = 1
                                    val manager = app.streamManager()
                                    val streamState: StreamStateJournal.State = app.stateJournal().currentState()
                                    val rtspActive = streamState.rtspActive
                                    // If web and RTSP are both active, the mode is BOTH; if only
                                    // RTSP is active, it is RTSP. In every other case, including
                                    // neither being active, it is WEB.
                                    val started = StreamStarter.start(
                                        manager,
                                        if (streamState.webActive && rtspActive) StreamMode.BOTH
                                        else if (rtspActive) StreamMode.RTSP else StreamMode.WEB,
                                        this
                                    )
                                    if ((if (started !== suspended) unit else started) === suspended) {
                                        return suspended
                                    }
                                }
                                AutomationAction.STOP_STREAM -> {
                                    label = 2
                                    val stopped = app.streamManager().stop(this)
                                    if ((if (stopped !== suspended) unit else stopped) === suspended) {
                                        return suspended
                                    }
                                }
                                AutomationAction.CAPTURE_PHOTO -> {
                                    // Both callbacks receive the handled flag and the pending
                                    // result. capture's return value decides whether the finish
                                    // calls below are skipped.
                                    val onFailure = FinishCallback(handled, result, 3.toByte())
                                    finishedByCallback = controller.capture(FinishAction(handled, result, 10.toByte()), onFailure)
                                }
                                AutomationAction.START_RECORDING -> {
                                    // The duration is clamped to 0 to 3600 seconds. For example,
                                    // 5000 becomes 3600, -3 becomes 0, and a missing extra gives
                                    // 0.
                                    val seconds = SharedUtils.coerceRange(
                                        intent.getIntExtra("durationSeconds", 0).toLong(), 0L, 3600L
                                    )
                                    label = 3
                                    controller.startRecording(seconds)
                                    if (unit === suspended) {
                                        return suspended
                                    }
                                }
                                AutomationAction.STOP_RECORDING -> {
                                    label = 4
                                    app.recorder().stopRecording()
                                    if (unit === suspended) {
                                        return suspended
                                    }
                                }
                                AutomationAction.TOGGLE_MODE -> {
                                    val hasExtra = intent.hasExtra("enabled")
                                    val booleanExtra = intent.getBooleanExtra("enabled", false)
                                    val active = application.cameraController().status.value is ActiveStatus
                                    // An explicit enabled extra wins. Without one, the current
                                    // active status of the camera controller is passed.
                                    val enabled = if (hasExtra) booleanExtra else active
                                    label = 5
                                    // ApplyToggleBlock runs on the main dispatcher, and this body
                                    // resumes at label 5 when it finishes.
                                    val switched = ContextSwitch.runIn(
                                        MainDispatcherHolder.dispatcher,
                                        ApplyToggleBlock(controller, enabled, null),
                                        this
                                    )
                                    if ((if (switched !== suspended) unit else switched) === suspended) {
                                        return suspended
                                    }
                                }
                                AutomationAction.SET_TIMED_MODE -> {
                                    val toggle = application.settings().timedToggle
                                    val hasExtra = intent.hasExtra("enabled")
                                    val booleanExtra = intent.getBooleanExtra("enabled", false)
                                    val current = toggle.enabled.get()
                                    val enabled = if (hasExtra) booleanExtra else current
                                    val hasDuration = intent.hasExtra("durationSeconds")
                                    val seconds = intent.getIntExtra("durationSeconds", 0)
                                    // The duration is converted to milliseconds in Long
                                    // arithmetic, so 30 becomes 30000L. Without a durationSeconds
                                    // extra, null is passed.
                                    controller.setTimedToggle(enabled, if (hasDuration) seconds * 1000L else null)
                                }
                                else -> throw NoMatchingBranchException()
                            }
                        }
                        // The refresh runs after every action that completes, including an
                        // unrecognised one and every resumed label.
                        WidgetUpdater.refresh(application)
                    } catch (e: Exception) {
                        // The exception is logged with the action name and its message and is not
                        // rethrown, so the body goes on to finish the result and return Unit.
                        Log.w(
                            "AutomationReceiver",
                            "Automation action " + intent.action + " failed: " + e.message
                        )
                    }
                } catch (e: Throwable) {
                    // Throwables that the inner catch does not take still finish the pending
                    // result before they propagate, unless the capture callbacks own it.
                    if (!finishedByCallback) {
                        AutomationReceiver.finish(handled, result)
                    }
                    throw e
                }
                if (!finishedByCallback) {
                    AutomationReceiver.finish(handled, result)
                }
                return unit
            }
            1 -> {
                val state = label.toInt()
                val list: MutableList<Any?>
                val iterator: Iterator<*>
                val current: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        iterator = slot0 as Iterator<*>
                        @Suppress("UNCHECKED_CAST")
                        list = slot2 as MutableList<Any?>
                        ResultChecks.throwIfFailure(outcome)
                        current = outcome
                    } else {
                        current = slot1
                        iterator = slot0 as Iterator<*>
                        @Suppress("UNCHECKED_CAST")
                        list = slot2 as MutableList<Any?>
                        ResultChecks.throwIfFailure(outcome)
                        if (outcome as Boolean) {
                            list.add(PendingEntry(1, null))
                            slot2 = list
                            slot0 = iterator
                            slot1 = null
                            label = 2
                            throw NullPointerException()
                        }
                    }
                } else {
                    // On first entry, slot2 holds create's value argument and is returned as-is
                    // when the source list in slot3 is empty. captured holds the output list.
                    ResultChecks.throwIfFailure(outcome)
                    current = slot2
                    val source = slot3 as List<*>
                    @Suppress("UNCHECKED_CAST")
                    list = captured as ArrayList<Any?>
                    iterator = source.iterator()
                }
                // An exhausted iterator ends the body with the current value as its result.
                if (!iterator.hasNext()) {
                    return current
                }
                // Calls on a null element; this path always throws.
                if (iterator.next() == null) {
                    slot2 = list
                    slot0 = iterator
                    slot1 = current
                    label = 1
                    throw NullPointerException()
                }
                Unreachable.fail()
                return null
            }
            // Animates the animation in slot0 to 1 with the spec in slot1. Only when the animation
            // ends with Finished does it advance the index, snap back to 0 and rotate by 90
            // degrees. An interrupted animation leaves the index and rotation unchanged.
            2 -> {
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label.toInt()
                val animationResult: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwIfFailure(outcome)
                            val rotation = captured as FloatState
                            // Resuming at label 2 means the snap finished, so only the rotation
                            // step remains. For example, 270 + 90 = 360, and 360 % 360 gives 0.
                            rotation.updateFloat((rotation.floatValue() + 90.0f) % 360.0f)
                            return UnitValue.VALUE
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(outcome)
                    animationResult = outcome
                } else {
                    ResultChecks.throwIfFailure(outcome)
                    val animation = slot0 as ValueAnimation
                    val spec = slot1 as TweenSpec
                    label = 1
                    animationResult = ValueAnimation.animateToDefault(animation, 1.0f, spec, null, null, this, 12)
                    if (animationResult === suspended) {
                        return suspended
                    }
                }
                if ((animationResult as AnimationOutcome).endReason == EndReason.Finished) {
                    val index = slot3 as IntState
                    // The index wraps around the list in slot2. For example, index 2 of a
                    // three-item list becomes 0.
                    index.updateInt((index.intValue() + 1) % (slot2 as List<*>).size)
                    val animation = slot0 as ValueAnimation
                    label = 2
                    if (animation.snapTo(this, 0.0f) === suspended) {
                        return suspended
                    }
                    val rotation = captured as FloatState
                    rotation.updateFloat((rotation.floatValue() + 90.0f) % 360.0f)
                }
                return UnitValue.VALUE
            }
            // Under the repository's mutex, writes the captured items to the store under ITEMS,
            // then loads the store and assigns the result to repository.items. A failed save
            // propagates after the lock is released. A failed load, other than cancellation, is
            // swallowed. Label 1 is the lock wait, 2 the save and 3 the load.
            3 -> {
                val unit: Any = UnitValue.VALUE
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label.toInt()
                val lock: AsyncLock
                lateinit var repository: ListRepository
                lateinit var itemsState: ValueFlow
                when (state) {
                    0, 1 -> {
                        val items: ArrayList<*>
                        if (state == 0) {
                            ResultChecks.throwIfFailure(outcome)
                            repository = slot3 as ListRepository
                            val repositoryLock = repository.mutex
                            items = captured as ArrayList<*>
                            slot0 = repositoryLock
                            slot1 = repository
                            slot2 = items
                            label = 1
                            if (repositoryLock.acquire(this) === suspended) {
                                return suspended
                            }
                            // The lock is now held, so every path below releases it before
                            // throwing or returning anything other than COROUTINE_SUSPENDED.
                            lock = repositoryLock
                        } else {
                            items = slot2 as ArrayList<*>
                            repository = slot1 as ListRepository
                            lock = slot0 as AsyncLockImpl
                            ResultChecks.throwIfFailure(outcome)
                        }
                        try {
                            val store = repository.store
                            slot0 = lock
                            slot1 = repository
                            // The items are not needed after the save, so slot2 is cleared.
                            slot2 = null
                            label = 2
                            val saved = store.put(StoreKeys.ITEMS, items, this)
                            if ((if (saved !== suspended) unit else saved) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            lock.release(null)
                            throw e
                        }
                    }
                    // Resuming after the save checks its outcome inside a try, so a failed save
                    // still releases the lock.
                    2 -> {
                        repository = slot1 as ListRepository
                        lock = slot0 as AsyncLockImpl
                        try {
                            ResultChecks.throwIfFailure(outcome)
                        } catch (e: Throwable) {
                            lock.release(null)
                            throw e
                        }
                    }
                    // Resuming after the load needs only the lock and the items flow; the load
                    // outcome is checked inside the try below.
                    3 -> {
                        itemsState = slot1 as ValueFlow
                        lock = slot0 as AsyncLockImpl
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    var loaded: Any? = outcome
                    if (state == 3) {
                        ResultChecks.throwIfFailure(outcome)
                    } else {
                        itemsState = repository.items
                        val store = repository.store
                        slot0 = lock
                        slot1 = itemsState
                        label = 3
                        loaded = store.load(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    // The loaded value replaces the items flow's value only when the load
                    // succeeds.
                    itemsState.assign(loaded)
                } catch (e: CancellationException) {
                    lock.release(null)
                    throw e
                } catch (e: Exception) {
                    // load failures are ignored
                } catch (e: Throwable) {
                    lock.release(null)
                    throw e
                }
                // Reached after a successful assign or a swallowed load failure. In both cases the
                // lock is released and Unit is returned.
                lock.release(null)
                return unit
            }
            // Finishes a back gesture. With fewer than two back-stack entries, it only drains the
            // event flow. Otherwise it resets progress to 0, passes the last and second-to-last
            // entries to navigator.g, collects events into progress, and then pops to the last
            // entry. Once collection has started, every exit clears inProgress.
            4 -> {
                val progress = slot3 as FloatState
                val unit: Any = UnitValue.VALUE
                val inProgress = captured as MutableStateHolder
                val navigator = slot1 as ComposeNavigator
                val backStack: ReadableState = slot2 as MutableStateHolder
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label.toInt()
                val entry: BackStackEntry
                if (state == 0) {
                    ResultChecks.throwIfFailure(outcome)
                    val events = slot0 as EventFlow
                    // In this short-stack path inProgress is never touched. Finishing or resuming
                    // at label 1 just returns Unit.
                    if ((backStack.value as List<*>).size < 2) {
                        val ignore = NoOpCollectors.IGNORE
                        label = 1
                        if (events.collect(ignore, this) !== suspended) {
                            return unit
                        }
                        return suspended
                    }
                    progress.updateFloat(0.0f)
                    // For a stack [A, B, C], entry is C and the second call below receives B.
                    entry = CollectionHelpers.lastOf(backStack.value as List<*>) as BackStackEntry
                    navigator.g(entry)
                    navigator.g((backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as BackStackEntry)
                    try {
                        val collector = ProgressCollector(inProgress, progress, 14.toByte())
                        // The entry replaces the event flow in slot0, because the resume at label
                        // 2 needs only the entry.
                        slot0 = entry
                        label = 2
                        if (events.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        inProgress.value = false
                        throw e
                    }
                } else {
                    if (state == 1) {
                        ResultChecks.throwIfFailure(outcome)
                        return unit
                    }
                    if (state != 2) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    entry = slot0 as BackStackEntry
                    try {
                        // A failed collection clears inProgress before it propagates, and the pop
                        // is skipped.
                        ResultChecks.throwIfFailure(outcome)
                    } catch (e: Throwable) {
                        inProgress.value = false
                        throw e
                    }
                }
                try {
                    // The pop runs only after event collection completes. inProgress is cleared
                    // whether the pop succeeds or throws.
                    navigator.popBackStack(entry, false)
                } catch (e: Throwable) {
                    inProgress.value = false
                    throw e
                }
                inProgress.value = false
                return unit
            }
            // Moves the pager to the capture whose id matches the selected id. The first move
            // jumps and later ones animate, once the history has been non-empty. Labels 1 and 2
            // resume after a jump or an animation and only check its outcome.
            5 -> {
                val pager = slot2 as PagerHandle
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label.toInt()
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(outcome)
                } else {
                    ResultChecks.throwIfFailure(outcome)
                    val sync = slot0 as PagerSyncState
                    val historyState: ReadableState = slot3 as MutableStateHolder
                    val history = historyState.value as List<*>
                    val selectedId = slot1 as String
                    val currentPage = pager.currentPage()
                    var index = 0
                    // Finds the position of the first matching id, or -1 if there is none. For
                    // example, ids [a, b, c] with b selected give 1.
                    val iterator = history.iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1
                            break
                        }
                        if (Equality.areSame((iterator.next() as CaptureHistory).id, selectedId)) {
                            break
                        }
                        index++
                    }
                    var targetPage: Int?
                    if (index >= 0) {
                        // A found item is targeted only when it is not already the current page.
                        targetPage = if (currentPage != index) index else null
                    } else {
                        val size = history.size
                        // With no match, the pager moves only when its current page is past the
                        // end. For example, three items and current page 5 give 2, while current
                        // page 1 gives 1, which equals the current page and therefore means no
                        // move.
                        targetPage = if (size <= 0) {
                            null
                        } else if (currentPage < size) {
                            currentPage
                        } else {
                            size - 1
                        }
                        if (targetPage == null || targetPage == currentPage) {
                            targetPage = null
                        }
                    }
                    // The first move jumps; later moves animate.
                    val command: Any?
                    if (targetPage != null) {
                        val page = targetPage
                        command = if (sync.initialized) AnimateToPage(page) else JumpToPage(page)
                    } else {
                        command = null
                    }
                    // The flag is set after the command is chosen, so the first non-empty history
                    // still gets a jump and later ones animate.
                    if (!history.isEmpty()) {
                        sync.initialized = true
                    }
                    if (command != null) {
                        val resetSignal = captured as Signal
                        if (command is JumpToPage) {
                            val page = command.page
                            label = 1
                            if (PagerActions.scrollTo(pager, page, this) === suspended) {
                                return suspended
                            }
                        } else if (command !is AnimateToPage) {
                            if (command !is ResetPager) {
                                WhenFailures.noBranch()
                                return null
                            }
                            resetSignal.trigger()
                        } else {
                            val page = command.page
                            label = 2
                            if (PagerActions.animateTo(pager, page, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                }
                return UnitValue.VALUE
            }
            // Under the syncer's lock, refreshes the client state, increments syncCount and
            // reloads the syncer. Failures other than cancellation are swallowed, and the lock is
            // released before the body returns Unit. Label 1 is the lock wait, 2 the refresh and 3
            // the reload.
            6 -> {
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label.toInt()
                val lock: AsyncLock
                lateinit var syncer: CaptureSyncer
                lateinit var client: CompanionClient
                when (state) {
                    0 -> {
                        ResultChecks.throwIfFailure(outcome)
                        syncer = slot3 as CaptureSyncer
                        val syncLock = syncer.lock
                        client = captured as CompanionClient
                        slot0 = syncLock
                        slot1 = client
                        slot2 = syncer
                        label = 1
                        if (syncLock.acquire(this) === suspended) {
                            return suspended
                        }
                        lock = syncLock
                    }
                    1 -> {
                        syncer = slot2 as CaptureSyncer
                        client = slot1 as CompanionClient
                        lock = slot0 as AsyncLockImpl
                        // A failed lock wait throws here, outside the try, so no release happens.
                        ResultChecks.throwIfFailure(outcome)
                    }
                    2 -> {
                        syncer = slot1 as CaptureSyncer
                        lock = slot0 as AsyncLockImpl
                    }
                    3 -> {
                        lock = slot0 as AsyncLockImpl
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    // Outcomes of the refresh and the reload are checked inside the try, so their
                    // failures are swallowed while the lock is still released.
                    if (state >= 2) {
                        ResultChecks.throwIfFailure(outcome)
                    }
                    if (state <= 1) {
                        slot0 = lock
                        slot1 = syncer
                        // After the refresh only the syncer is needed, so it moves to slot1 and
                        // slot2 is cleared.
                        slot2 = null
                        label = 2
                        if (client.refreshState(this) === suspended) {
                            return suspended
                        }
                    }
                    if (state <= 2) {
                        // The count is incremented before the reload starts, so a reload that
                        // fails afterwards has still been counted.
                        syncer.syncCount.incrementAndGet()
                        slot0 = lock
                        slot1 = null
                        label = 3
                        if (syncer.reload(this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: CancellationException) {
                    lock.release(null)
                    throw e
                } catch (e: Exception) {
                    // sync failures are ignored
                } catch (e: Throwable) {
                    lock.release(null)
                    throw e
                }
                lock.release(null)
                return UnitValue.VALUE
            }
            // Kind 7, a companion device's interval capture start, stands in CoroutineWork3.
            7 -> throw IllegalStateException("kind 7 runs as CoroutineWork3")
            8 -> return sendCommand(outcome)
            // Waits for the session gate to be ready, takes the host's lock, and awaits the
            // captured action under that lock. Failures of the gate wait propagate without
            // touching the lock; failures of the action propagate after the lock is released.
            // Label 1 is the gate wait, 2 the lock wait and 3 the action.
            9 -> {
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label.toInt()
                val lock: AsyncLock
                // Label 3 means the action finished. Its outcome is checked with the lock still
                // held, so a failure releases the lock first.
                if (state == 3) {
                    lock = slot0 as AsyncLockImpl
                    try {
                        ResultChecks.throwIfFailure(outcome)
                    } catch (e: Throwable) {
                        lock.release(null)
                        throw e
                    }
                } else {
                    val action: SuspendAction
                    if (state == 2) {
                        action = slot1 as SuspendAction
                        lock = slot0 as AsyncLockImpl
                        // A failed lock wait throws here, before the lock is treated as held, so
                        // nothing is released.
                        ResultChecks.throwIfFailure(outcome)
                    } else {
                        if (state == 1) {
                            ResultChecks.throwIfFailure(outcome)
                        } else if (state == 0) {
                            ResultChecks.throwIfFailure(outcome)
                            val gate = slot2 as SessionGate
                            label = 1
                            if (gate.awaitReady(this) === suspended) {
                                return suspended
                            }
                        } else {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // The lock comes from the host in slot3 on each entry at label 0 or 1, and
                        // is kept in slot0 for the label 2 resume.
                        val hostLock = (slot3 as SessionHost).lock
                        action = captured as SuspendAction
                        slot0 = hostLock
                        slot1 = action
                        label = 2
                        if (hostLock.acquire(this) === suspended) {
                            return suspended
                        }
                        lock = hostLock
                    }
                    val invoked: Any?
                    try {
                        slot0 = lock
                        // The action is not needed after it is invoked, so slot1 is cleared and
                        // only the lock survives to label 3.
                        slot1 = null
                        label = 3
                        invoked = action.invoke(this)
                    } catch (e: Throwable) {
                        lock.release(null)
                        throw e
                    }
                    if (invoked === suspended) {
                        return suspended
                    }
                }
                // Reached when the action returns without suspending, or on a successful resume at
                // label 3.
                lock.release(null)
                return UnitValue.VALUE
            }
            10 -> return animateTransition(outcome)
            11 -> return collectSnapshots(outcome)
            // Kind 12, the stream watchdog's watch loop, stands in CoroutineWork2.
            else -> throw IllegalStateException("kind 12 runs as CoroutineWork2")
        }
    }
}
