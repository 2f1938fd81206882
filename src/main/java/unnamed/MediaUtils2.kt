/*
 * Groups unrelated static helpers in the companion of an abstract type with a start, an end and an
 * optional location: value clamping, packing two Ints into one Long, a pointer-node lookup over a
 * modifier chain, float animation runners, retry backoff decisions, tag-set merging and small
 * string and character tests. packRange and coerceRange share one layout, start in the high 32
 * bits and end in the low 32 bits. animateFloat and animateFloatWith both hand a Runner and a
 * FloatHolder to Interpolator2, then report targetValue or initialValue minus what the holder
 * ended with, paired with the animation state.
 */
package unnamed

import android.location.Location
import android.view.MotionEvent
import java.io.IOException
import java.util.concurrent.CancellationException

abstract class MediaUtils2 {
    abstract val start: Long

    abstract val end: Long

    /**
     * Subclasses that do not override this report no location.
     */
    open val location: Location?
        get() = null

    companion object {
        @JvmField
        var sharedValue: SharedValue? = null

        /**
         * When endExclusive is Int.MIN_VALUE, endExclusive - 1 would wrap to Int.MAX_VALUE, so an
         * empty range is returned instead; for example (3, 7) gives 3..6.
         */
        fun rangeUntil(start: Int, endExclusive: Int): IntRange =
            if (endExclusive <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(start, endExclusive - 1)

        // Finds the first node of kind 8 in the chain, also looking into delegated nodes.
        fun findPointerNode(node: LayoutNode, clipShapes: Boolean): PointerNode {
            // Holds the first CameraStreamer met during the walk; if none is found it stays null
            // and the !! below throws.
            var streamer: Modifier.Node? = null
            val topNode: Modifier.Node = node.nodes.head
            // The walk runs only when the head's aggregateChildKindSet has bit 8 set.
            if ((topNode.aggregateChildKindSet and 8) != 0) {
                var curNode: Modifier.Node? = topNode
                outer@ while (true) {
                    if (curNode == null) {
                        break
                    }
                    if ((curNode.kindSet and 8) != 0) {
                        var block: Modifier.Node? = curNode
                        // Pending nodes from delegating nodes with more than one match; created
                        // lazily with room for 16.
                        var mqueue: NodeQueue? = null
                        // Inspects block, then nodes taken from mqueue, until block becomes null.
                        while (true) {
                            if (block == null) {
                                break
                            }
                            if (block is CameraStreamer) {
                                streamer = block
                                break@outer
                            }
                            // A BaseFragment2 with bit 8 is expanded by scanning its innerHead
                            // chain for children that also carry bit 8.
                            if ((block.kindSet and 8) != 0 &&
                                block is BaseFragment2
                            ) {
                                var pipe = block.innerHead
                                var expired = 0
                                while (pipe != null) {
                                    if ((pipe.kindSet and 8) != 0) {
                                        ++expired
                                        // With one match the child replaces block directly. From
                                        // the second match on, the earlier match and each later
                                        // one go to mqueue; for delegates A(8), B, C(8), block
                                        // becomes A, then A and C are queued and block is cleared.
                                        if (expired == 1) {
                                            block = pipe
                                        } else {
                                            if (mqueue == null) {
                                                mqueue = NodeQueue(arrayOfNulls<Modifier.Node>(16))
                                            }
                                            if (block != null) {
                                                mqueue.add(block)
                                                block = null
                                            }
                                            mqueue.add(pipe)
                                        }
                                    }
                                    pipe = pipe.child
                                }
                                // A single match is inspected next without touching the queue.
                                if (expired == 1) {
                                    continue
                                }
                            }
                            // Reached when block had no usable delegate or several; the next
                            // candidate comes from the queue.
                            block = popNode(mqueue)
                        }
                    }
                    // The walk down child links ends once a node's aggregateChildKindSet lacks bit
                    // 8, or at the end of the chain.
                    if ((curNode.aggregateChildKindSet and 8) == 0) {
                        break
                    }
                    curNode = curNode.child
                }
            }
            val controller = streamer!!.coordinator
            // A node with no pointer input state gets a fresh one.
            val pointerState = node.pointerInputState() ?: PointerInputState()
            return PointerNode(controller, clipShapes, node, pointerState)
        }

        // Packs start into the high 32 bits and end into the low 32 bits.
        fun packRange(start: Int, end: Int): Long {
            // Negative values are rejected before packing.
            if (start < 0 || end < 0) {
                Preconditions.fail("start and end cannot be negative. [start: $start, end: $end]")
            }
            // Masking end to its low 32 bits keeps its sign bits out of the start half; start 2
            // and end 5 give 8589934597.
            return end.toLong() and 4294967295L or (start.toLong() shl 32)
        }

        suspend fun animateFloat(
            scroller: ScrollConsumer,
            targetValue: Float,
            state: SnapAnimationState,
            decaySpec: DecaySpec,
            onStep: (Float) -> Unit,
        ): AnimationResult {
            val holder = FloatHolder()
            // Velocity must be a Number at runtime; any nonzero value counts as already moving.
            val isStart = !((state.velocity as Number).toFloat() == 0.0f)
            // Mode 0 pairs with the decay path, mode 1 below with animateTo.
            val block = Runner(targetValue, holder, scroller, onStep, 0)
            Interpolator2.animateDecay(state, decaySpec, isStart, block)
            // The result is the distance not consumed; a target of 100 with 80 accumulated in the
            // holder yields 20.
            val endState = (targetValue - holder.value)
            return AnimationResult(endState, state)
        }

        fun runAndSettle(
            handle: CancelHandle,
            easing: ScrollConsumer,
            onStep: (Float) -> Unit,
            targetValue: Float,
        ) {
            var easedValue: Float
            try {
                // A CancellationException from the easing cancels the handle and passes 0 to
                // onStep instead of rethrowing.
                easedValue = easing.valueAt(targetValue)
            } catch (cancelled: CancellationException) {
                handle.cancel()
                easedValue = 0.0f
            }
            onStep(easedValue)
            // Cancels when the applied value misses the target by more than 0.5, so a target of 10
            // with 9.4 applied cancels but 9.6 does not; after a caught cancellation,
            // handle.cancel runs a second time when |targetValue| exceeds 0.5.
            if (kotlin.math.abs(targetValue - easedValue) > 0.5f) {
                handle.cancel()
            }
        }

        suspend fun animateFloatWith(
            scroller: ScrollConsumer,
            initialValue: Float,
            targetValue: Float,
            state: SnapAnimationState,
            spec: GainElement,
            onStep: (Float) -> Unit,
        ): AnimationResult {
            val holder = FloatHolder()
            // Velocity before the animation, kept to bound the velocity afterwards.
            val d2 = (state.velocity as Number).toFloat()
            val isStart = !((state.velocity as Number).toFloat() == 0.0f)
            val block = Runner(targetValue, holder, scroller, onStep, 1)
            Interpolator2.animateTo(state, initialValue, spec, isStart, block)
            // Keeps the final velocity from passing the starting one in its direction: starting
            // 300 and ending 450 gives 300, ending 120 keeps 120, and a starting 0 forces 0.
            val d3 = coerceAtLeastOrZero((state.velocity as Number).toFloat(), d2)
            val endState = (initialValue - holder.value)
            // Returns a copy of the state carrying the bounded velocity.
            val result = state.copyState(velocity = d3)
            return AnimationResult(endState, result)
        }

        fun coerceIn(value: Double, minimumValue: Double, maximumValue: Double): Double {
            // Equal bounds are allowed and only min greater than max throws; a NaN value fails
            // both comparisons and comes back unchanged.
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            return if (value < minimumValue) minimumValue else if (value > maximumValue) maximumValue else value
        }

        fun coerceIn(value: Float, minimumValue: Float, maximumValue: Float): Float {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            return if (value < minimumValue) minimumValue else if (value > maximumValue) maximumValue else value
        }

        /**
         * Same contract as the Double and Float versions; coerceIn(15, 0, 10) gives 10.
         */
        fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            return if (value < minimumValue) minimumValue else if (value > maximumValue) maximumValue else value
        }

        fun coerceIn(v: Long, minimumValue: Long, maximumValue: Long): Long {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            return if (v < minimumValue) minimumValue else if (v > maximumValue) maximumValue else v
        }

        fun <T : Comparable<T>> coerceIn(value: T, next: ClosedFloatingPointRange<T>): T {
            if (next.isEmpty()) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $next.")
            }
            // Uses the range's own lessThanOrEquals, so a <= b and not b <= a is strict less-than
            // under the range's floating-point ordering; in 0.0..1.0, -0.5 gives 0.0 and a value
            // equal to a bound is returned itself.
            return if (next.lessThanOrEquals(value, next.start) && !next.lessThanOrEquals(next.start, value)) {
                next.start
            } else if (next.lessThanOrEquals(next.endInclusive, value) && !next.lessThanOrEquals(value, next.endInclusive)) {
                next.endInclusive
            } else value
        }

        // Clamps both packed ends into 0..maxValue, returning the original value when unchanged.
        fun coerceRange(maxValue: Int, range: Long): Long {
            // Unpacks the same layout packRange writes, start from the high word.
            val first = (range shr 32).toInt()
            var start = if (first < 0) 0 else first
            if (start > maxValue) {
                start = maxValue
            }
            // The low word read as an Int is negative when bit 31 is set, and is then clamped to
            // 0.
            val second = (4294967295L and range).toInt()
            var end = if (second >= 0) second else 0
            if (end > maxValue) {
                end = maxValue
            }
            // Returns the same Long untouched when both ends were already in range; with maxValue
            // 10, start 12 and end 4 become 10 and 4 and are repacked.
            if (start == first && end == second) {
                return range
            }
            return packRange(start, end)
        }

        /**
         * A zero bound always yields 0; otherwise v is limited on the side the bound's sign points
         * to, so (5, 3) gives 3 and (-5, -3) gives -3.
         */
        fun coerceAtLeastOrZero(v: Float, minimumValue: Float): Float =
            if (minimumValue == 0.0f) 0.0f else if ((if (minimumValue > 0.0f) v > minimumValue else v < minimumValue)) minimumValue else v

        // True when s equals group, or s is fully wrapped in parentheses and its trimmed inside equals group.
        fun matchesGroup(s: String, group: String?): Boolean {
            if (s == group) {
                return true
            }
            // Checked after the equality test, so an empty s has already matched if group was the
            // same string.
            if (s.length == 0) {
                return false
            }
            var i = 0
            var depth = 0
            var index = 0
            while (i < s.length) {
                val c = s[i]
                val nextIndex = index + 1
                // The first character must open the outer parenthesis.
                if (index == 0 && c != '(') {
                    return false
                }
                if (c == '(') {
                    ++depth
                } else if (c == ')' && --depth == 0 && index != s.length - 1) {
                    return false
                }
                ++i
                index = nextIndex
            }
            // Unbalanced input fails; only one outer layer is stripped, so "( x )" matches "x"
            // while "((x))" is compared as "(x)".
            return if (depth == 0) {
                s.substring(1, s.length - 1).trim() == group
            } else {
                false
            }
        }

        fun joinLines(lines: Collection<*>): String =
            if (lines.isNotEmpty()) Indentation.indent(lines.joinToString(",\n", "\n", "\n")) + "},"
            else " }"

        fun extractBits(pos: Int, bitPos: Int): Int =
            pos shr bitPos and 31

        fun isPunctuation(code: Int): Boolean {
            // The codes are java.lang.Character general-category values for the dash, start, end,
            // connector, other, initial-quote and final-quote punctuation categories; taking a
            // code point lets supplementary characters be tested.
            val category = Character.getType(code)
            return category == 23 || category == 20 || category == 22 || category == 30 ||
                category == 29 || category == 24 || category == 21
        }

        fun guessMimeType(path: String): String {
            val sb = path
            // Suffix tests are case-sensitive, so ".PNG" or a path ending in a query string falls
            // to application/octet-stream.
            return when {
                sb.endsWith(".html") -> "text/html"
                sb.endsWith(".js") || sb.endsWith(".mjs") -> "application/javascript"
                sb.endsWith(".css") -> "text/css"
                sb.endsWith(".json") -> "application/json"
                sb.endsWith(".png") -> "image/png"
                sb.endsWith(".jpg") || sb.endsWith(".jpeg") -> "image/jpeg"
                sb.endsWith(".svg") -> "image/svg+xml"
                sb.endsWith(".ico") -> "image/x-icon"
                sb.endsWith(".woff") -> "font/woff"
                sb.endsWith(".woff2") -> "font/woff2"
                sb.endsWith(".ttf") -> "font/ttf"
                sb.endsWith(".webp") -> "image/webp"
                else -> "application/octet-stream"
            }
        }

        fun nextBackoffState(
            err: String?,
            attempt: Int,
            maxAttempts: Int,
            recovered: Boolean?,
        ): RetryState = when {
            // An explicit recovered flag wins over err and attempt: true resets to monitoring,
            // false continues in cooldown.
            recovered != null -> if (recovered) {
                RetryState(action = ErrorRecoveryAction.RESET, phase = RecoveryPhase.MONITORING)
            } else {
                RetryState(action = ErrorRecoveryAction.CONTINUE, phase = RecoveryPhase.COOLDOWN)
            }

            // No error resets when there were earlier attempts and simply continues with no phase
            // on the first.
            err == null -> if (attempt > 0) {
                RetryState(action = ErrorRecoveryAction.RESET, phase = RecoveryPhase.MONITORING)
            } else {
                RetryState(action = ErrorRecoveryAction.CONTINUE, phase = null)
            }

            // Failure comes only once attempt passes maxAttempts; attempt equal to maxAttempts
            // still retries.
            attempt > maxAttempts -> RetryState(
                action = ErrorRecoveryAction.FAIL,
                phase = RecoveryPhase.FAILED,
            )

            else -> {
                // Exponential backoff: 2s doubled per attempt, capped at 60s.
                val exp = minOf(attempt - 1, 6)
                // Attempt 1 waits 2000 ms and attempt 3 waits 8000 ms; attempt 6 would reach 64000
                // and is cut to 60000, and capping the exponent at 6 keeps the shift small for any
                // larger attempt.
                val delayMs = (1L shl exp) * 2_000L
                val bo = minOf(delayMs, 60_000L)
                RetryState(
                    action = ErrorRecoveryAction.RECOVER,
                    phase = RecoveryPhase.RECOVERING,
                    backoffMs = bo,
                    backoffKind = when {
                        // Attempts 1 and 2 are soft, 3 and 4 medium, and later ones hard.
                        attempt <= 2 -> BackoffKind.SOFT
                        attempt <= 4 -> BackoffKind.MEDIUM
                        else -> BackoffKind.HARD
                    },
                )
            }
        }

        fun mergeTagSets(
            tagSet: TagSet?,
            tags: Array<String>?,
            availableTags: Map<String, TagSet>,
        ): TagSet? {
            if (tagSet == null) {
                if (tags == null) {
                    return null
                }
                if (tags.size == 1) {
                    // A single name returns the looked-up set directly, which is null when the
                    // name is absent.
                    return availableTags[tags[0]]
                }
                if (tags.size > 1) {
                    // Several names build a new TagSet, passing each lookup to add, absent names
                    // included as null.
                    val tagSet2 = TagSet()
                    for (tag in tags) {
                        tagSet2.add(availableTags[tag])
                    }
                    return tagSet2
                }
            } else {
                if (tags != null && tags.size == 1) {
                    // An existing set is added to in place and returned.
                    tagSet.add(availableTags[tags[0]])
                    return tagSet
                }
                if (tags != null && tags.size > 1) {
                    for (tag in tags) {
                        tagSet.add(availableTags[tag])
                    }
                }
            }
            // Also reached with a null tagSet and an empty tags array, which then returns null.
            return tagSet
        }

        fun toProgression(w: IntRange): IntProgression =
            IntProgression.fromClosedRange(w.first, w.last, if (w.step > 0) 2 else -2)

        fun dispatchPointerEvent(pointerEvent: Chunk, offset: Long, block: (MotionEvent) -> Unit, cancel: Boolean) {
            val motionEvent = pointerEvent.motionEvent()
            if (motionEvent != null) {
                val originalAction = motionEvent.action
                // Action 3 is MotionEvent.ACTION_CANCEL.
                if (cancel) {
                    motionEvent.action = 3
                }
                // The offset holds x float bits in the high word and y in the low; subtracting it
                // gives block local coordinates.
                motionEvent.offsetLocation(-Float.fromBits((offset shr 32).toInt()), -Float.fromBits((offset and 4294967295L).toInt()))
                block.invoke(motionEvent)
                // Adding the offset back and restoring the action leaves the caller's event as it
                // was once block returns.
                motionEvent.offsetLocation(Float.fromBits((offset shr 32).toInt()), Float.fromBits((offset and 4294967295L).toInt()))
                motionEvent.action = originalAction
                return
            }
            ErrorHelpers.raise("The PointerEvent receiver cannot have a null MotionEvent.")
        }
    }
}
