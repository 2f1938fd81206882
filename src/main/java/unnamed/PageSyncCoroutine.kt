/*
 * Runs a suspending pointer-gesture state machine that waits for a first down, optionally waits
 * until touch slop is crossed, and then reports drag movement until the gesture ends. Each call to
 * resume first uses label to restore its locals from the held fields, then steps through a loop
 * driven by the step constants. It returns the suspension marker whenever an await suspends, after
 * storing what it needs in the held fields. The shared slopOffset reference receives the offset
 * measured during the slop wait. The gesture ends with function1 on a pointer up, with action2 on
 * cancellation, or with a plain return when no pointer is pressed.
 */
package unnamed

import kotlin.coroutines.Continuation

class PageSyncCoroutine(
    val action: Action,
    val slopOffset: LongRef,
    val byteSource: ByteSource,
    val triFunction: TriFunction,
    pageSync: Function2,
    action2: Action,
    function1: Function1,
    continuation: Continuation<Any?>
) : ContinuationBase(continuation), Function2 {
    /**
     * The held fields keep locals alive across a suspension, and what each holds depends on label.
     * At label 5 heldScope carries the drag candidate, and at label 8 heldDown carries the drag
     * callback and heldSlop the tracked pointer.
     */
    var heldScope: Any? = null
    var receiver: Any? = null
    var heldSlop: LongRef? = null
    var heldPointer: LongRef? = null
    var heldDown: Any? = null
    var heldDetector: DragSlopTracker? = null
    var heldChange: BufferRange? = null
    var heldAwaitSlop: Boolean = false
    var heldTouchSlop: Float = 0f
    /**
     * Marks where the last suspension happened, from 0 to 8; resume treats any other value as a
     * misuse and raises.
     */
    var label: Byte = 0
    val function1: Function1
    val action2: Action
    val pageSync: Function2

    /**
     * Builds a fresh instance through create with the collector as receiver and starts it with
     * Unit; the instance this is called on is not itself resumed.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation<*>, p1 as Collector) as PageSyncCoroutine).resume(Unit)

    /**
     * Copies every constructor argument into the new instance and stores the collector in
     * receiver, where label 0 reads it.
     */
    override fun create(continuation: Continuation<*>, p: Any?): Continuation<*> =
        PageSyncCoroutine(action, slopOffset, byteSource, triFunction, pageSync, action2, function1, continuation as Continuation<Any?>).also { it.receiver = p }

    /**
     * Each case restores exactly the locals that its later step reads; for example, label 8 only
     * needs the pointer, the scope and onDrag.
     */
    override fun resume(o: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        var result: Any? = o
        lateinit var scope: Collector
        lateinit var down: BufferRange
        lateinit var change: BufferRange
        lateinit var pointer: LongRef
        lateinit var slopRef: LongRef
        lateinit var detector: DragSlopTracker
        lateinit var onDrag: Function2
        var drag: BufferRange? = null
        var awaitSlop = false
        var touchSlop = 0f
        var lastId = 0L
        var ended: BufferRange? = null
        var step: Int
        when (label.toInt()) {
            0 -> {
                ResultChecks.throwOnFailure(o)
                scope = receiver as Collector
                receiver = scope
                label = 1
                // label is set before the await, so if it suspends, the next resume enters case 1
                // with the awaited down as its result.
                result = FirstDown.await(scope, false, PassStage.Initial, this)
                if (result === suspended) return suspended
                step = GOT_INITIAL_DOWN
            }
            1 -> {
                scope = receiver as Collector
                ResultChecks.throwOnFailure(o)
                step = GOT_INITIAL_DOWN
            }
            2 -> {
                awaitSlop = heldAwaitSlop
                drag = heldDown as BufferRange
                scope = receiver as Collector
                ResultChecks.throwOnFailure(o)
                step = GOT_DOWN
            }
            3 -> {
                touchSlop = heldTouchSlop
                detector = heldDetector as DragSlopTracker
                pointer = heldPointer as LongRef
                slopRef = heldSlop as LongRef
                scope = heldScope as Collector
                down = heldDown as BufferRange
                ResultChecks.throwOnFailure(o)
                step = SLOP_EVENT
            }
            4 -> {
                touchSlop = heldTouchSlop
                change = heldChange as BufferRange
                detector = heldDetector as DragSlopTracker
                pointer = heldPointer as LongRef
                slopRef = heldSlop as LongRef
                scope = heldScope as Collector
                down = heldDown as BufferRange
                ResultChecks.throwOnFailure(o)
                step = SLOP_FINAL
            }
            5 -> {
                drag = heldScope as BufferRange?
                down = heldDown as BufferRange
                scope = receiver as Collector
                ResultChecks.throwOnFailure(o)
                step = RETRY_EVENT
            }
            6 -> {
                touchSlop = heldTouchSlop
                detector = heldDetector as DragSlopTracker
                pointer = heldPointer as LongRef
                slopRef = heldSlop as LongRef
                scope = heldScope as Collector
                down = heldDown as BufferRange
                ResultChecks.throwOnFailure(o)
                step = RETRY_SLOP_EVENT
            }
            7 -> {
                touchSlop = heldTouchSlop
                change = heldChange as BufferRange
                detector = heldDetector as DragSlopTracker
                pointer = heldPointer as LongRef
                slopRef = heldSlop as LongRef
                scope = heldScope as Collector
                down = heldDown as BufferRange
                ResultChecks.throwOnFailure(o)
                step = RETRY_SLOP_FINAL
            }
            8 -> {
                pointer = heldSlop as LongRef
                scope = heldScope as Collector
                onDrag = heldDown as Function2
                ResultChecks.throwOnFailure(o)
                step = DRAG_EVENT
            }
            else -> {
                // Reached only when label holds a value that no await ever sets.
                Failures.raise("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        loop@ while (true) {
            when (step) {
                GOT_INITIAL_DOWN -> {
                    val initialDown = result as BufferRange
                    drag = initialDown
                    // The boolean from action decides whether to wait for touch slop; without it
                    // the initial down is consumed at once.
                    awaitSlop = action.run() as Boolean
                    if (!awaitSlop) {
                        initialDown.consume()
                    }
                    receiver = scope
                    heldDown = initialDown
                    heldAwaitSlop = awaitSlop
                    label = 2
                    // The held fields are filled before this await so that case 2 can restore the
                    // initial down and the slop flag.
                    result = FirstDown.awaitDefault(scope, null, this, 2)
                    if (result === suspended) return suspended
                    step = GOT_DOWN
                }
                GOT_DOWN -> {
                    down = result as BufferRange
                    // The offset is reset before every gesture, so a drag that skips the slop wait
                    // reports a zero offset to triFunction.
                    slopOffset.value = 0L
                    // without waiting for touch slop the initial down starts the drag directly
                    step = if (!awaitSlop) DECIDE else SLOP_START
                }
                SLOP_START -> {
                    val id = down.id
                    val type = down.type
                    // If the down pointer is already up in the current event, there is nothing to
                    // drag and the slop wait is skipped.
                    if (PointerChecks.isPointerUp(scope.owner.currentEvent, id)) {
                        drag = null
                        step = SLOP_END
                    } else {
                        touchSlop = PointerChecks.slopFor(scope.config(), type)
                        pointer = LongRef()
                        pointer.value = id
                        // A tracker in the main path starts from a zero offset, while the retry
                        // path seeds it with the movement since the down.
                        detector = DragSlopTracker(0L, byteSource)
                        slopRef = slopOffset
                        step = SLOP_AWAIT
                    }
                }
                SLOP_AWAIT -> {
                    // No change has been seen yet, so a null change is stored; label 3 restores
                    // everything except the change.
                    holdSlopState(scope, down, slopRef, pointer, detector, null, touchSlop)
                    label = 3
                    result = EventAwait.next(scope, this)
                    if (result === suspended) return suspended
                    step = SLOP_EVENT
                }
                SLOP_EVENT -> {
                    val event = result as ChangeEvent
                    // The gesture follows one pointer by id, and pointer.value is changed when
                    // that pointer lifts while another one is still pressed.
                    val current = event.changes.firstOrNull { PointerIds.same(it.id, pointer.value) }
                    if (current == null || current.isConsumed) {
                        drag = null
                        step = SLOP_END
                    } else if (ChangeMath.changedToUpIgnoringConsumed(current)) {
                        // follow another pressed pointer, if there is one
                        val other = event.changes.firstOrNull { it.pressed }
                        if (other == null) {
                            drag = null
                            step = SLOP_END
                        } else {
                            pointer.value = other.id
                            step = SLOP_AWAIT
                        }
                    } else {
                        // addPosition returns a packed offset, which is compared with the sentinel
                        // after masking; while it matches, the slop has not been crossed.
                        val offset = detector.addPosition(touchSlop, current.position, current.previousPosition)
                        // unspecified offset: slop not reached yet, let the final pass see the event
                        if ((offset and 0x7fffffff7fffffffL) == 9205357640488583168L) {
                            change = current
                            holdSlopState(scope, down, slopRef, pointer, detector, current, touchSlop)
                            label = 4
                            // Waiting for the final pass gives other handlers a chance to consume
                            // this change; SLOP_FINAL aborts if they did.
                            if (scope.awaitEvent(PassStage.Final, this) === suspended) return suspended
                            step = SLOP_FINAL
                        } else {
                            // Once slop is crossed, the change is consumed and the offset is
                            // published through slopRef. If consumption took effect, this change
                            // becomes the drag; otherwise the accumulated offset is reset and the
                            // wait continues.
                            current.consume()
                            slopRef.value = offset
                            if (current.isConsumed) {
                                drag = current
                                step = SLOP_END
                            } else {
                                detector.accumulated = 0L
                                step = SLOP_AWAIT
                            }
                        }
                    }
                }
                SLOP_FINAL -> {
                    // A change consumed during the final pass means another handler took the
                    // gesture, so no drag starts.
                    if (change.isConsumed) {
                        drag = null
                        step = SLOP_END
                    } else {
                        step = SLOP_AWAIT
                    }
                }
                SLOP_END -> {
                    val found = drag
                    // Only a non-null drag candidate that is still unconsumed sends the flow back
                    // to SLOP_START. A consumed candidate or null goes on to DECIDE.
                    step = if (found != null && !found.isConsumed) SLOP_START else DECIDE
                }
                DECIDE -> {
                    val found = drag
                    if (found == null) {
                        // With no drag and no pressed pointer, the coroutine returns without
                        // calling action2 or function1.
                        if (!scope.owner.currentEvent.changes.any { it.pressed }) {
                            return Unit
                        }
                        step = RETRY_AWAIT
                    } else {
                        // triFunction receives the down, the change that started the drag and the
                        // slop offset. pageSync then receives that same change and offset as the
                        // first drag delta.
                        triFunction.invoke(down, found, PackedOffset(slopOffset.value))
                        onDrag = pageSync
                        onDrag.invoke(found, PackedOffset(slopOffset.value))
                        lastId = found.id
                        // If the pointer is already up right after the drag starts, ended stays
                        // null, so the gesture finishes through action2.
                        if (PointerChecks.isPointerUp(scope.owner.currentEvent, lastId)) {
                            ended = null
                            break@loop
                        }
                        step = DRAG_START
                    }
                }
                RETRY_AWAIT -> {
                    receiver = scope
                    heldDown = down
                    // heldScope is reused to hold the drag candidate; the slop-related fields are
                    // cleared because case 5 does not read them.
                    heldScope = drag
                    heldSlop = null
                    heldPointer = null
                    heldDetector = null
                    heldChange = null
                    label = 5
                    result = scope.awaitEvent(PassStage.Final, this)
                    if (result === suspended) return suspended
                    step = RETRY_EVENT
                }
                RETRY_EVENT -> {
                    val changes = (result as ChangeEvent).changes
                    // While any change is consumed and a pointer is still pressed, the code keeps
                    // waiting. A pressed pointer with no consumption restarts slop detection, and
                    // no pressed pointer goes to DECIDE.
                    if (changes.any { it.isConsumed } && changes.any { it.pressed }) {
                        step = RETRY_AWAIT
                    } else if (changes.any { it.pressed }) {
                        // A missing element falls back to 0L, so the seed delta is just the
                        // negated down position.
                        val edge = ListAccess.elementOrNull(changes) as BufferRange?
                        val delta = PackedOffset.minus(edge?.position ?: 0L, down.position)
                        val id = down.id
                        val type = down.type
                        if (PointerChecks.isPointerUp(scope.owner.currentEvent, id)) {
                            drag = null
                            step = DECIDE
                        } else {
                            touchSlop = PointerChecks.slopFor(scope.config(), type)
                            pointer = LongRef()
                            pointer.value = id
                            // The seed delta means that movement made while waiting here already
                            // counts toward the slop.
                            detector = DragSlopTracker(delta, byteSource)
                            slopRef = slopOffset
                            step = RETRY_SLOP_AWAIT
                        }
                    } else {
                        step = DECIDE
                    }
                }
                RETRY_SLOP_AWAIT -> {
                    holdSlopState(scope, down, slopRef, pointer, detector, null, touchSlop)
                    label = 6
                    result = EventAwait.next(scope, this)
                    if (result === suspended) return suspended
                    step = RETRY_SLOP_EVENT
                }
                RETRY_SLOP_EVENT -> {
                    val event = result as ChangeEvent
                    val current = event.changes.firstOrNull { PointerIds.same(it.id, pointer.value) }
                    if (current == null || current.isConsumed) {
                        drag = null
                        step = DECIDE
                    } else if (ChangeMath.changedToUpIgnoringConsumed(current)) {
                        val other = event.changes.firstOrNull { it.pressed }
                        if (other == null) {
                            drag = null
                            step = DECIDE
                        } else {
                            pointer.value = other.id
                            step = RETRY_SLOP_AWAIT
                        }
                    } else if ((detector.addPosition(touchSlop, current.position, current.previousPosition) and 0x7fffffff7fffffffL)
                            == 9205357640488583168L) {
                        change = current
                        holdSlopState(scope, down, slopRef, pointer, detector, current, touchSlop)
                        label = 7
                        if (scope.awaitEvent(PassStage.Final, this) === suspended) return suspended
                        step = RETRY_SLOP_FINAL
                    } else {
                        current.consume()
                        // Unlike the main path, the retry path publishes the change's own position
                        // delta rather than the offset from the tracker.
                        slopRef.value = ChangeMath.positionChange(current, false)
                        if (current.isConsumed) {
                            drag = current
                            step = DECIDE
                        } else {
                            detector.accumulated = 0L
                            step = RETRY_SLOP_AWAIT
                        }
                    }
                }
                RETRY_SLOP_FINAL -> {
                    if (change.isConsumed) {
                        drag = null
                        step = DECIDE
                    } else {
                        step = RETRY_SLOP_AWAIT
                    }
                }
                // A new reference is made for each drag step, starting from the id of the change
                // reported last.
                DRAG_START -> {
                    pointer = LongRef()
                    pointer.value = lastId
                    step = DRAG_AWAIT
                }
                DRAG_AWAIT -> {
                    receiver = scope
                    // Only onDrag, the scope and the pointer reference are needed after this
                    // suspension, so the other held fields are cleared.
                    heldDown = onDrag
                    heldScope = scope
                    heldSlop = pointer
                    heldPointer = null
                    heldDetector = null
                    heldChange = null
                    label = 8
                    result = EventAwait.next(scope, this)
                    if (result === suspended) return suspended
                    step = DRAG_EVENT
                }
                DRAG_EVENT -> {
                    val event = result as ChangeEvent
                    val current = event.changes.firstOrNull { PointerIds.same(it.id, pointer.value) }
                    // A lifted pointer with another pressed pointer switches tracking, and a
                    // zero-distance move waits again without calling onDrag.
                    if (current != null) {
                        if (ChangeMath.changedToUpIgnoringConsumed(current)) {
                            val other = event.changes.firstOrNull { it.pressed }
                            if (other != null) {
                                pointer.value = other.id
                                step = DRAG_AWAIT
                                continue@loop
                            }
                        } else if (PackedOffset.distance(ChangeMath.positionChange(current, true)) == 0f) {
                            step = DRAG_AWAIT
                            continue@loop
                        }
                    }
                    // A vanished or consumed pointer counts as cancellation, so ended stays null
                    // and action2 runs.
                    if (current == null || current.isConsumed) {
                        ended = null
                        break@loop
                    }
                    // A normal up ends the gesture, and function1 receives that change.
                    if (ChangeMath.changedToUpIgnoringConsumed(current)) {
                        ended = current
                        break@loop
                    }
                    // Each real movement goes to onDrag as its unconsumed delta and is then
                    // consumed, so handlers after this one see it as taken.
                    val moved = ChangeMath.positionChange(current, false)
                    onDrag.invoke(current, PackedOffset(moved))
                    current.consume()
                    lastId = current.id
                    step = DRAG_START
                }
            }
        }

        // Exactly one of the two end callbacks runs after the drag loop, chosen by whether an up
        // change was recorded.
        if (ended == null) {
            action2.run()
        } else {
            function1.invoke(ended)
        }
        return Unit
    }

    // stores the locals of a pending touch-slop wait
    private fun holdSlopState(
        scope: Collector,
        down: BufferRange,
        slopRef: LongRef,
        pointer: LongRef,
        detector: DragSlopTracker,
        change: BufferRange?,
        touchSlop: Float
    ) {
        // receiver and heldScope both receive the scope, because labels 3, 4, 6 and 7 restore it
        // from heldScope.
        receiver = scope
        heldDown = down
        heldScope = scope
        heldSlop = slopRef
        heldPointer = pointer
        heldDetector = detector
        heldChange = change
        heldTouchSlop = touchSlop
    }

    init {
        this.function1 = function1
        this.action2 = action2
        this.pageSync = pageSync
    }

    /**
     * These are loop steps inside one resume and differ from the label values, which mark
     * suspension points only.
     */
    private companion object {
        const val GOT_INITIAL_DOWN = 0
        const val GOT_DOWN = 1
        const val SLOP_START = 2
        const val SLOP_AWAIT = 3
        const val SLOP_EVENT = 4
        const val SLOP_FINAL = 5
        const val SLOP_END = 6
        const val DECIDE = 7
        const val RETRY_AWAIT = 8
        const val RETRY_EVENT = 9
        const val RETRY_SLOP_AWAIT = 10
        const val RETRY_SLOP_EVENT = 11
        const val RETRY_SLOP_FINAL = 12
        const val DRAG_START = 13
        const val DRAG_AWAIT = 14
        const val DRAG_EVENT = 15
    }
}
