/*
 * A single coroutine body class serves several unrelated suspending tasks: starting a text input
 * session, collecting text field state, scrolling the cursor into view, updating the device store,
 * exporting settings, loading a capture file, running a pipeline step, driving a recomposition
 * loop, detecting taps and gestures, and dispatching drag scroll events. invoke casts its two
 * arguments, asks create for a fresh instance that carries the same captured slots and the given
 * completion, and starts it with invokeSuspend(UnitValue.INSTANCE). invokeSuspend switches on
 * caseId. On the first pass a branch does its setup, sets resumed and calls a suspending function
 * with this as the continuation. If that call returns COROUTINE_SUSPENDED, the same instance is
 * entered again later with resumed true and the result, and the branch takes its resume path.
 */
package unnamed

import kotlin.coroutines.Continuation as CoroutineContinuation

import android.view.View
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.companion.ui.DevicesViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers

// Several coroutine bodies share this class: caseId selects the body that runs,
// and the five argument slots hold the values that body captured.
class SuspendTaskContinuation : SuspendLambdaBase, TwoArgFunction {
    /**
     * Fixed for the life of the instance. Values that no branch matches, such as 9 or 12, fall
     * into the else branches, and create rebuilds those with caseId 12.
     */
    val caseId: Byte
    /**
     * For cases 0, 7, 10, 11 and 12, create fills this with the value passed to create. Cases 5, 7
     * and 12 overwrite it before suspending, so the resume path can read back the state ref, the
     * job or the dispatch scope.
     */
    var firstArg: Any? = null
    /**
     * Mutable so that cases 7 and 12 can keep the observer handle or the event ref here across a
     * suspension.
     */
    var secondArg: Any? = null
    /**
     * Slots three to five are set once by a constructor and only read afterwards.
     */
    val thirdArg: Any?
    val fourthArg: Any?
    val fifthArg: Any?
    var resumed: Boolean = false

    /**
     * Copies all five slots. Cases 1, 2, 3, 4, 6 and 8 use it. The arity of 2 passed to super
     * matches the two-argument invoke.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, completion: CoroutineContinuation?, caseId: Byte) : super(2, completion) {
        this.caseId = caseId
        this.firstArg = arg1
        this.secondArg = arg2
        this.thirdArg = arg3
        this.fourthArg = arg4
        this.fifthArg = arg5
    }

    /**
     * Leaves firstArg null. Cases 0, 10 and 11 set it from create's value afterwards. Case 5 fills
     * it itself just before it suspends.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, completion: CoroutineContinuation?, caseId: Byte) : super(2, completion) {
        this.caseId = caseId
        this.secondArg = arg1
        this.thirdArg = arg2
        this.fourthArg = arg3
        this.fifthArg = arg4
    }

    /**
     * Leaves firstArg and secondArg null. Cases 7 and 12 set firstArg from create's value and fill
     * secondArg during the body.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, completion: CoroutineContinuation?, caseId: Byte) : super(2, completion) {
        this.caseId = caseId
        this.thirdArg = arg1
        this.fourthArg = arg2
        this.fifthArg = arg3
    }

    /**
     * Returns a new instance on each call, with resumed false, so the same captured slots can
     * start any number of independent runs. Only the branches that build through the four- or
     * three-slot constructor keep value.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        when (caseId.toInt()) {
            0 -> {
                val task = SuspendTaskContinuation(
                    secondArg as TextInputSessionOwner?, thirdArg as SessionStartedCallback?,
                    fourthArg as InputSessionHolder?, fifthArg as TextInputRequest?, completion, 0
                )
                task.firstArg = value
                return task
            }
            1 -> return SuspendTaskContinuation(
                firstArg as TextFieldStateHolder?, secondArg as MutableStateRef?, thirdArg as TextInputServiceHandle?,
                fourthArg as EditValue?, fifthArg as ImeSettings?, completion, 1
            )
            2 -> return SuspendTaskContinuation(
                firstArg as BringIntoViewHandle?, secondArg as TextFieldValueState?, thirdArg as TextFieldStateHolder?,
                fourthArg as LayoutResultHolder?, fifthArg as OffsetMap?, completion, 2
            )
            3 -> return SuspendTaskContinuation(
                firstArg as DevicesViewModel?, secondArg as DeviceEntry?, thirdArg as String?,
                fourthArg as String?, fifthArg as String?, completion, 3
            )
            4 -> return SuspendTaskContinuation(
                firstArg as SettingsExporter?, secondArg as CreateDocumentLauncher?, thirdArg as MutableStateRef?,
                fourthArg as MutableStateRef?, fifthArg as MutableStateRef?, completion, 4
            )
            // firstArg is not carried over. Case 5 writes it only while running, so a copy would
            // not need it.
            5 -> return SuspendTaskContinuation(
                secondArg as CaptureHistory?, thirdArg as CaptureHistoryLoader?,
                fourthArg as MutableStateRef?, fifthArg as MutableStateRef?, completion, 5
            )
            6 -> return SuspendTaskContinuation(
                firstArg as PipelineOwner?, secondArg as PipelineRequest?, thirdArg as PipelineSize?,
                fourthArg as PipelineListener?, fifthArg as PipelineTarget?, completion, 6
            )
            7 -> {
                val task = SuspendTaskContinuation(
                    thirdArg as RecomposeRunner?, fourthArg as RunnerBlock?, fifthArg as FrameClock?, completion, 7
                )
                task.firstArg = value
                return task
            }
            8 -> return SuspendTaskContinuation(
                firstArg as PointerScope?, secondArg as PressInteractions?, thirdArg as ClickableState?,
                fourthArg as MutableStateRef?, fifthArg as MutableStateRef?, completion, 8
            )
            10 -> {
                val task = SuspendTaskContinuation(
                    secondArg as PointerScope?, thirdArg as PositionedGestureCallback?,
                    fourthArg as GestureCallback?, fifthArg as PressGestureScope?, completion, 10
                )
                task.firstArg = value
                return task
            }
            11 -> {
                val task = SuspendTaskContinuation(
                    secondArg as PointerScope?, thirdArg as GestureCallback?,
                    fourthArg as PositionedGestureCallback?, fifthArg as GestureCallback?, completion, 11
                )
                task.firstArg = value
                return task
            }
            else -> {
                // Every caseId that no earlier branch matches is rebuilt here as 12. This keeps
                // the else branch of invokeSuspend consistent with this one.
                val task = SuspendTaskContinuation(
                    thirdArg as DragScrollState?, fourthArg as ScrollAxisLogic?, fifthArg as MutableRef?, completion, 12
                )
                task.firstArg = value
                return task
            }
        }
    }

    /**
     * Cases 0 to 11 treat p1 as a CoroutineScopeLike, and every other case treats it as a
     * ScrollDispatchScope. Either way the fresh instance starts from the top of its branch,
     * because its resumed flag is false.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return if (caseId.toInt() in 0..11) {
            (create(p1 as CoroutineScopeLike?, p2 as CoroutineContinuation) as SuspendTaskContinuation).invokeSuspend(UnitValue.INSTANCE)
        } else {
            (create(p1 as ScrollDispatchScope?, p2 as CoroutineContinuation) as SuspendTaskContinuation).invokeSuspend(UnitValue.INSTANCE)
        }
    }

    /**
     * Each branch calls throwOnFailure on entry, so an exception passed in on resume is rethrown
     * inside that branch. Branches that clean up then see it in their catch blocks.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (caseId.toInt()) {
            0 -> {
                // Case 0 publishes an input method session into the holder for as long as
                // startInputMethod runs. Each exit path clears holder.currentSession again,
                // whether by exception or by the final throw.
                val holder = fourthArg as InputSessionHolder
                val owner = secondArg as TextInputSessionOwner
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                if (resumed) {
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        // A failure delivered on resume still resets the holder, so it never keeps
                        // a session whose run has ended.
                        holder.currentSession = null
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = firstArg as CoroutineScopeLike?
                    val view: View = owner.view
                    // The same manager instance goes to the session and to the optional
                    // InputSessionTask. Both therefore act on one view's input method.
                    val inputMethodManager = ViewInputMethodManager(view)
                    val session = InputMethodSession(owner.view, TextInputRequestAdapter(fifthArg as TextInputRequest?), inputMethodManager)
                    // The side task is launched on the captured scope only when the flag is set.
                    // It runs alongside this coroutine and is not awaited here.
                    if (TextInputFlags.enabled) {
                        CoroutineBuilders.launch(scope, null, null, InputSessionTask(holder, inputMethodManager, null, 1), 3)
                    }
                    val callback = thirdArg as SessionStartedCallback?
                    callback?.invoke(session)
                    // The session is stored before the suspending call and after the callback
                    // runs. The callback therefore receives the session before the holder exposes
                    // it.
                    holder.currentSession = session
                    try {
                        // Set before the call, so that a resumption after suspension takes the
                        // resume path instead of starting a second session.
                        resumed = true
                        if (owner.startInputMethod(session, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        holder.currentSession = null
                        throw e
                    }
                }
                // The input method session never completes normally.
                val error = NothingValueException()
                // Reached either directly or after a resume, so the holder is cleared on this path
                // too before the error leaves.
                holder.currentSession = null
                throw error
            }
            1 -> {
                // Case 1 keeps forwarding snapshots of the state in secondArg to the collector.
                // TextFieldSessions.dispose(holder) runs on every exit: normal completion, a
                // failure before suspension or a failure on resume.
                val holder = firstArg as TextFieldStateHolder?
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                if (resumed) {
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        TextFieldSessions.dispose(holder)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val state = secondArg as MutableStateRef?
                        val flow = SnapshotFlows.snapshotFlow(StateReader(state, 0))
                        val collector = ValueCollector(
                            holder, thirdArg as TextInputServiceHandle?, fourthArg as EditValue?, fifthArg as ImeSettings?, 1
                        )
                        resumed = true
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        TextFieldSessions.dispose(holder)
                        throw e
                    }
                }
                // Reached when collect returns without suspending or when a resume carries no
                // failure. Disposal also happens on this non-error path.
                TextFieldSessions.dispose(holder)
                return UnitValue.INSTANCE
            }
            2 -> {
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Case 2 asks the requester to bring the cursor rectangle at the selection end
                    // into view.
                    val requester = firstArg as BringIntoViewHandle
                    val fieldValue = secondArg as TextFieldValueState
                    val layoutParams = (thirdArg as TextFieldStateHolder).layoutParams
                    val layoutResult = (fourthArg as LayoutResultHolder).value
                    val offsetMap = fifthArg as OffsetMap
                    resumed = true
                    // The selection end is in the original text, but the layout works on
                    // transformed text, so it is mapped through the offset map first.
                    var offset = offsetMap.originalToTransformed(TextRanges.end(fieldValue.selection))
                    val bounds: BoundsRect
                    // For example, with laid-out text of length 5: a mapped offset of 3 uses the
                    // rect at 3. An offset of 5 is past the last character and drops to 4. Only
                    // offset 0 on empty text reaches the fallback branch.
                    if (offset < layoutResult.layoutInput.text.text.length) {
                        bounds = layoutResult.cursorRect(offset)
                    } else if (offset != 0) {
                        offset--
                        bounds = layoutResult.cursorRect(offset)
                    } else {
                        // Empty text: use the height of a default line.
                        val size = TextSizes.defaultTextSize(
                            layoutParams.style as TextStyleSpec,
                            layoutParams.density as DensitySpec,
                            layoutParams.fontResolver as FontResolver
                        )
                        // The fallback is a 1-wide rect at the origin. Its height comes from the
                        // low 32 bits of the packed value returned by defaultTextSize, read as an
                        // integer and converted to a float.
                        bounds = BoundsRect(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    if (requester.bringIntoView(bounds, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            3 -> {
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Case 3 hands the store an update collector built from the entry and the
                    // three strings. It finishes when store.update completes.
                    val store = (firstArg as DevicesViewModel).deviceStore
                    val collector = ValueCollector(
                        secondArg as DeviceEntry?, thirdArg as String?, fourthArg as String?, fifthArg as String?, 3
                    )
                    resumed = true
                    if (store.update(collector, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            4 -> {
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                // Case 4 gets the export result in one of two ways: as the direct return of
                // exportJson, or as the result passed in on resume. Both paths then fall through
                // to the same handling below.
                val exported: Any?
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                    exported = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val exporter = firstArg as SettingsExporter
                    resumed = true
                    exported = exporter.exportJson(this)
                    if (exported === suspended) {
                        return suspended
                    }
                }
                // A null export shows the failure message through thirdArg and sets fourthArg to
                // false. A non-null export is kept in fifthArg before the create-document launcher
                // is started with a suggested file name.
                val json = exported as String?
                if (json == null) {
                    (thirdArg as MutableStateRef).value = R.string.settings_diagnostics_export_failed
                    (fourthArg as MutableStateRef).value = false
                } else {
                    (fifthArg as MutableStateRef).value = json
                    (secondArg as CreateDocumentLauncher).launch("lenscast-settings.json")
                }
                return UnitValue.INSTANCE
            }
            5 -> {
                // Case 5 loads a capture's file only when the map held in fourthArg has no entry
                // for that capture's id. Otherwise it returns at once without suspending.
                val capture = secondArg as CaptureHistory
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                if (resumed) {
                    // On resume, the state ref saved in firstArg before suspension receives the
                    // file that withContext produced.
                    val fetchedFile = firstArg as MutableStateRef
                    ResultChecks.throwOnFailure(result)
                    fetchedFile.value = result as File?
                } else {
                    ResultChecks.throwOnFailure(result)
                    if (((fourthArg as MutableStateRef).value as Map<*, *>)[capture.captureId] == null) {
                        val fetchedFile = fifthArg as MutableStateRef
                        val historyLoader = thirdArg as CaptureHistoryLoader
                        val captureId = capture.captureId
                        val fileName = capture.fileName
                        val filePath = capture.filePath
                        // Stored here because after suspension the locals are gone, and the resume
                        // path reads the target state back from firstArg.
                        firstArg = fetchedFile
                        resumed = true
                        // HistoryFileTask runs on Dispatchers.IO. Its File result, which may be
                        // null, comes back here directly or through a resume.
                        val file = CoroutineBuilders.withContext(
                            Dispatchers.IO,
                            HistoryFileTask(historyLoader, captureId, fileName, filePath, null, 2),
                            this
                        )
                        if (file === suspended) {
                            return suspended
                        }
                        // Covers the case where withContext completes without suspending.
                        fetchedFile.value = file as File?
                    }
                }
                return UnitValue.INSTANCE
            }
            6 -> {
                // Case 6 returns the pipeline result unchanged on resume. It has no work after
                // proceed, so the first pass returns whatever proceed returns, including the
                // suspension marker.
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                    return result
                }
                ResultChecks.throwOnFailure(result)
                val owner = firstArg as PipelineOwner?
                val step = PipelineStep(
                    owner, (secondArg as PipelineRequest).config.value, 0, owner,
                    thirdArg as PipelineSize?, fourthArg as PipelineListener?, (fifthArg as PipelineTarget?) != null
                )
                resumed = true
                return step.proceed(this)
            }
            7 -> {
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                // Case 7 registers this runner with its job, an apply observer and the shared
                // runningRecomposers set, invalidates existing compositions, and runs the
                // recomposition block. It then undoes the registrations in reverse on every
                // outcome that reaches the cleanup code.
                val job: JobHandle
                val observerHandle: ObserverHandle
                var failure: Throwable? = null
                if (!resumed) {
                    ResultChecks.throwOnFailure(result)
                    job = SuspendHelpers.jobOf((firstArg as CoroutineScopeLike).coroutineContext)
                    (thirdArg as RecomposeRunner).registerRunnerJob(job)
                    observerHandle = RecomposerInfo.registerApplyObserver(ApplyObserverCallback(thirdArg as RecomposeRunner, 15))
                    val registeredInfo = (thirdArg as RecomposeRunner).recomposerInfo
                    var current: PersistentSetValue
                    var updated: PersistentSetValue
                    // Lock-free add. The loop reads the set and adds the info. It stops either
                    // when the add returns the same set, meaning the info is already present, or
                    // when compareAndSet installs the new set. A concurrent change makes the
                    // compareAndSet fail and the loop retry.
                    do {
                        val running = RecomposeRunner.runningRecomposers
                        current = running.value as PersistentSetValue
                        updated = current.add(registeredInfo)
                    } while (current !== updated && !running.compareAndSet(current, updated))
                    try {
                        // Invalidate every recompose scope of the known compositions.
                        val compositions = (thirdArg as RecomposeRunner).knownCompositions()
                        val size = compositions.size
                        for (index in 0 until size) {
                            for (slot in (compositions[index] as CompositionState).slotTable.slots) {
                                val scope = slot as? RecomposeScopeState
                                if (scope != null) {
                                    scope.composition?.invalidate(scope, null)
                                }
                            }
                        }
                        val block = RecompositionTask(fourthArg as RunnerBlock?, fifthArg as FrameClock?, null, 7)
                        // The job and observer handle are parked in the first two slots. Both the
                        // resume path and the shared cleanup below need them after suspension.
                        firstArg = job
                        secondArg = observerHandle
                        resumed = true
                        if (ScopeBuilders.coroutineScope(block, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // A failure while invalidating or running the block is held, not thrown,
                        // so cleanup still runs. It is rethrown at the end.
                        failure = e
                    }
                } else {
                    observerHandle = secondArg as ObserverHandle
                    job = firstArg as JobHandle
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup runs after normal completion, after a held failure, and after a failure
                // delivered on resume.
                observerHandle.dispose()
                val runner = thirdArg as RecomposeRunner
                synchronized(runner.stateLock) {
                    // The runner's job is cleared only if it is still the job registered here, so
                    // a job that has since replaced it is left in place.
                    if (runner.runnerJob === job) {
                        runner.runnerJob = null
                    }
                    // Checked under the same lock. A non-null derived state at this point makes
                    // RuntimeErrors.fail raise an error with the shown message.
                    if (runner.deriveStateLocked() != null) {
                        RuntimeErrors.fail("called outside of runRecomposeAndApplyChanges")
                    }
                }
                val info = runner.recomposerInfo
                var current: PersistentSetValue
                var updated: PersistentSetValue
                // Mirrors the earlier add loop. It removes the info with the same compareAndSet
                // retry and stops early if the info is already absent.
                do {
                    val running = RecomposeRunner.runningRecomposers
                    current = running.value as PersistentSetValue
                    updated = current.remove(info)
                } while (current !== updated && !running.compareAndSet(current, updated))
                if (failure != null) {
                    throw failure
                }
                return UnitValue.INSTANCE
            }
            8 -> {
                // Case 8 runs tap detection on the pointer scope. Press events go to the handler
                // built from the interactions and clickable state, and taps go to the handler that
                // also gets the two state refs.
                val clickable = thirdArg as ClickableState?
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val pointerScope = firstArg as PointerScope?
                    val onPress = PressHandler(secondArg as PressInteractions?, clickable, null)
                    val primaryState = fourthArg as MutableStateRef?
                    val secondaryState = fifthArg as MutableStateRef?
                    val onTap = TapHandler(clickable, primaryState, secondaryState, 7)
                    resumed = true
                    // detectTapGestures keeps running for the pointer scope's lifetime. This
                    // branch resumes only when it returns or fails.
                    if (TapGestures.detectTapGestures(pointerScope, null, onPress, onTap, this, 3) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            10 -> {
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Case 10 repeats the TapGestureLoop for each gesture on the pointer scope.
                    // The loop also gets the coroutine scope, so it can start work outside the
                    // pointer handling.
                    val scope = firstArg as CoroutineScopeLike?
                    val pointerScope = secondArg as PointerScope?
                    val gestureLoop = TapGestureLoop(
                        scope, thirdArg as PositionedGestureCallback?, fourthArg as GestureCallback?, fifthArg as PressGestureScope?, null
                    )
                    resumed = true
                    if (SuspendHelpers.awaitEachGesture(pointerScope, gestureLoop, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            11 -> {
                val pointerScope = secondArg as PointerScope?
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = firstArg as CoroutineScopeLike?
                    val pressScope = PressGestureScope(pointerScope)
                    val gestureLoop = DragGestureLoop(
                        scope, pressScope, thirdArg as GestureCallback?, fourthArg as PositionedGestureCallback?, fifthArg as GestureCallback?, null
                    )
                    resumed = true
                    if (SuspendHelpers.awaitEachGesture(pointerScope, gestureLoop, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            else -> {
                // The else branch applies drag deltas to a scroll dispatch scope. It applies the
                // first event, then keeps receiving, recording and merging events until one is
                // marked final.
                val logic = fourthArg as ScrollAxisLogic
                val eventRef = fifthArg as MutableRef
                val state = thirdArg as DragScrollState
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                var received: Any?
                var targetRef: MutableRef
                val dispatchScope: ScrollDispatchScope
                if (resumed) {
                    // On resume, the ref and scope saved in the first two slots are restored. The
                    // received event is the resume result.
                    targetRef = secondArg as MutableRef
                    dispatchScope = firstArg as ScrollDispatchScope
                    ResultChecks.throwOnFailure(result)
                    received = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    dispatchScope = firstArg as ScrollDispatchScope
                    // The delta is reduced to one axis by axisComponent and passed through
                    // reverseFloat. The scroll logic turns it back into an offset and applies
                    // reverseOffset before scrollBy. scrollBy's return value is reduced to the
                    // axis again and reported to onConsumed.
                    val axisDelta = logic.reverseFloat(logic.axisComponent((eventRef.element as DragDeltaEvent).delta))
                    val scrollLogic = state.scrollLogic
                    scrollLogic.onConsumed(
                        scrollLogic.axisComponent(
                            dispatchScope.scrollBy(1, scrollLogic.reverseOffset(scrollLogic.offsetFromAxis(axisDelta)))
                        )
                    )
                    // A final event ends the branch right after it is applied, without waiting for
                    // more events.
                    if ((eventRef.element as DragDeltaEvent).isFinal) {
                        return UnitValue.INSTANCE
                    }
                    val events = state.events
                    // The dispatch scope and event ref are saved before suspending, because the
                    // loop below needs both after a resume.
                    firstArg = dispatchScope
                    secondArg = eventRef
                    resumed = true
                    // ReceiveEventTask waits for the next event from state.events inside a nested
                    // coroutine scope.
                    received = ScopeBuilders.coroutineScope(ReceiveEventTask(events, null, 25), this)
                    if (received === suspended) {
                        return suspended
                    }
                    targetRef = eventRef
                }
                while (true) {
                    // targetRef is the same object as eventRef, so the received event replaces the
                    // current one.
                    targetRef.element = received
                    val event = eventRef.element as DragDeltaEvent
                    val tracker = state.velocityTracker
                    // The uptime and the packed delta feed both velocity trackers. The high 32
                    // bits hold the x float bits and the low 32 bits the y float bits. For
                    // example, a delta packing x 3.0f and y -2.0f adds 3.0 to the x tracker and
                    // -2.0 to the y tracker at the same uptime.
                    val uptime = event.uptimeMillis
                    val delta = event.delta
                    (tracker.xTracker as AxisVelocityTracker).addDataPoint(uptime, Float.fromBits((delta shr 32).toInt()))
                    (tracker.yTracker as AxisVelocityTracker).addDataPoint(uptime, Float.fromBits((delta and 0xffffffffL).toInt()))
                    // Fold an already queued event into the current one.
                    val pending = DragScrollState.pollEvent(state.events)
                    // Only one queued event is polled per pass. It is recorded in the trackers
                    // like the received event, then merged into the current one, so one scroll
                    // applies both deltas.
                    if (pending != null) {
                        val pendingTracker = state.velocityTracker
                        val pendingUptime = pending.uptimeMillis
                        val pendingDelta = pending.delta
                        (pendingTracker.xTracker as AxisVelocityTracker).addDataPoint(pendingUptime, Float.fromBits((pendingDelta shr 32).toInt()))
                        (pendingTracker.yTracker as AxisVelocityTracker).addDataPoint(pendingUptime, Float.fromBits((pendingDelta and 0xffffffffL).toInt()))
                        eventRef.element = (eventRef.element as DragDeltaEvent).merge(pending)
                    }
                    // Same conversion as on the first pass. It works on the merged event, so the
                    // queued event's delta is also applied by this one scrollBy.
                    val nextAxisDelta = logic.reverseFloat(logic.axisComponent((eventRef.element as DragDeltaEvent).delta))
                    val nextScrollLogic = state.scrollLogic
                    nextScrollLogic.onConsumed(
                        nextScrollLogic.axisComponent(
                            dispatchScope.scrollBy(1, nextScrollLogic.reverseOffset(nextScrollLogic.offsetFromAxis(nextAxisDelta)))
                        )
                    )
                    // Finality is read from the merged event, so a queued final event also ends
                    // the branch.
                    if ((eventRef.element as DragDeltaEvent).isFinal) {
                        return UnitValue.INSTANCE
                    }
                    val events = state.events
                    // Saved again on each pass, because every receive may suspend and resume into
                    // the restore path above.
                    firstArg = dispatchScope
                    secondArg = eventRef
                    resumed = true
                    received = ScopeBuilders.coroutineScope(ReceiveEventTask(events, null, 25), this)
                    if (received === suspended) {
                        return suspended
                    }
                    // Reached only when the receive completed without suspending. The loop then
                    // stores the new event and continues.
                    targetRef = eventRef
                }
            }
        }
    }
}
