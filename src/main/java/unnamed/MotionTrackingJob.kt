/*
 * Tracks a multi-pointer pan, zoom and rotation gesture and reports each change to motionSink.
 * After the first pointer goes down, it reads pointer frames in a loop. For each frame it computes
 * a zoom factor from centroid sizes, a weighted rotation angle and a centroid pan. These
 * accumulate until the combined motion passes the touch slop; from then on, each frame with a
 * change is reported and moved pointers are consumed. The gesture ends when a change arrives
 * already consumed or no pointer is still pressed. Locals are saved into the fields before each
 * suspension and restored from them on resumption, and label records which wait was in progress.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class MotionTrackingJob(
    val motionSink: MotionDefaults,
    completion: Continuation<Any?>?
) : RestrictedLambdaBase(completion), Function2<Any?, Any?, Any?> {

    /**
     * The PointerScope the gesture runs in, set by create from the invoke receiver.
     */
    var trackedSource: Any? = null
    var rotation: Float = 0f
    var scale: Float = 0f
    /**
     * Holds the accumulated packed pan offset across suspensions; it is not a time.
     */
    var elapsedTime: Long = 0L
    /**
     * Saved pastSlop flag, which becomes 1 once the accumulated motion has exceeded the touch
     * slop.
     */
    var iterationFlag: Int = 0
    /**
     * Saved touch slop, read from the scope configuration when the gesture starts.
     */
    var startAngle: Float = 0f
    /**
     * Saved lock flag; while it is nonzero, rotation changes are reported as 0.
     */
    var stepIndex: Int = 0
    /**
     * Resume point: 0 starts fresh, 1 resumes after awaiting the first down, and 2 resumes after
     * awaiting a pointer frame. Any other value is rejected as an illegal state.
     */
    var label: Byte = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call starts a new instance bound to p1 as its scope, beginning at state 0.
        return (create(p2 as Continuation<*>, p1) as MotionTrackingJob).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        val instance = MotionTrackingJob(motionSink, completion as Continuation<Any?>)
        instance.trackedSource = value
        return instance
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        var event: Any?
        var slop: Float
        val scope: PointerScope
        var zoom: Float
        var rotationSum: Float
        var locked: Int
        var pastSlop: Int
        var pan: Long

        // Resuming from a frame wait: the locals come back from the fields, and result is the
        // awaited frame.
        if (state.toInt() == 2) {
            locked = stepIndex
            slop = startAngle
            pastSlop = iterationFlag
            pan = elapsedTime
            zoom = scale
            rotationSum = rotation
            scope = trackedSource as PointerScope
            ResultSupport.throwOnFailure(result)
            event = result
        } else {
            if (state.toInt() == 1) {
                // Resuming after the down wait: the saved values are restored, and the code falls
                // through to await the first frame.
                locked = stepIndex
                slop = startAngle
                pastSlop = iterationFlag
                pan = elapsedTime
                zoom = scale
                rotationSum = rotation
                scope = trackedSource as PointerScope
                ResultSupport.throwOnFailure(result)
            } else if (state.toInt() == 0) {
                ResultSupport.throwOnFailure(result)
                scope = trackedSource as PointerScope
                // Read once per gesture and compared against the accumulated motion below.
                slop = scope.config().touchSlop()
                trackedSource = scope
                rotation = 0.0f
                scale = 1.0f
                elapsedTime = 0L
                iterationFlag = 0
                startAngle = slop
                stepIndex = 0
                // The starting values are saved before awaitDown, so a resume at state 1 restores
                // the same state.
                label = 1
                if (GestureHelpers.awaitDown(scope, null, this, 2) === suspended) {
                    return suspended
                }
                // Reached only when awaitDown finishes without suspending; these values match the
                // ones saved above.
                pan = 0L
                zoom = 1.0f
                rotationSum = 0.0f
                locked = 0
                pastSlop = 0
            } else {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            trackedSource = scope
            rotation = rotationSum
            scale = zoom
            elapsedTime = pan
            iterationFlag = pastSlop
            startAngle = slop
            stepIndex = locked
            label = 2
            // The first frame after the down is handled by the loop below, like every later frame.
            event = PointerEvents.await(scope, this)
            if (event === suspended) {
                return suspended
            }
        }

        outer@ while (true) {
            val frame = event as PointerFrame
            val changes = frame.changes
            val size = changes.size
            var index = 0
            var canceled: Int
            while (true) {
                if (index >= size) {
                    canceled = 0
                    break
                }
                // A change already consumed elsewhere ends the gesture without this frame being
                // reported.
                if ((changes[index] as PointerChange).isConsumed()) {
                    canceled = 1
                    break
                }
                index++
            }

            if (canceled == 0) {
                val currentSize = Centroids.size(frame, true)
                val previousSize = Centroids.size(frame, false)
                val zoomChange: Float
                // For example, a current size of 120 and a previous size of 100 give a factor of
                // 1.2. A zero size on either side gives 1, which avoids division by zero.
                if (currentSize == 0.0f || previousSize == 0.0f) {
                    zoomChange = 1.0f
                } else {
                    zoomChange = currentSize / previousSize
                }

                val countSize = changes.size
                var pressedCount = 0
                for (i in 0 until countSize) {
                    val change = changes[i] as PointerChange
                    pressedCount += if (change.previousPressed && change.pressed) 1 else 0
                }

                var rotationChange: Float
                // Rotation is computed only when at least two pointers are pressed in both the
                // previous and the current state.
                if (pressedCount < 2) {
                    rotationChange = 0.0f
                } else {
                    val currentCentroid = Centroids.centroid(frame, true)
                    val previousCentroid = Centroids.centroid(frame, false)
                    val angleSize = changes.size
                    var weightSum = 0.0f
                    var weightedAngle = 0.0f
                    for (i in 0 until angleSize) {
                        val change = changes[i] as PointerChange
                        if (change.pressed && change.previousPressed) {
                            val position = change.position
                            val previousOffset = PackedOffset.minus(change.previousPosition, previousCentroid)
                            val currentOffset = PackedOffset.minus(position, currentCentroid)
                            val previousAngle = Centroids.angle(previousOffset)
                            var angleDelta = Centroids.angle(currentOffset) - previousAngle
                            // Each pointer's angle change is weighted by half the length of the
                            // sum of its current and previous offsets from the centroid, so
                            // pointers farther from the centroid count more.
                            val weight = PackedOffset.distance(PackedOffset.plus(currentOffset, previousOffset)) / 2.0f
                            // Keep the angle delta within [-180, 180]
                            if (angleDelta > 180.0f) {
                                // For example, a move from 170 to -170 degrees gives -340, which
                                // is corrected to +20.
                                angleDelta -= 360.0f
                            } else if (angleDelta < -180.0f) {
                                angleDelta += 360.0f
                            }
                            weightedAngle = angleDelta * weight + weightedAngle
                            weightSum += weight
                        }
                    }
                    // A total weight of zero would mean dividing by zero, so no rotation is
                    // reported.
                    if (weightSum == 0.0f) {
                        rotationChange = 0.0f
                    } else {
                        rotationChange = weightedAngle / weightSum
                    }
                }

                val centroid = Centroids.centroid(frame, true)
                val panChange: Long
                // Packed value of an unspecified offset
                if (PackedOffset.equalsImpl(centroid, 9205357640488583168L)) {
                    panChange = 0L
                } else {
                    panChange = PackedOffset.minus(centroid, Centroids.centroid(frame, false))
                }

                // Until the slop is passed, frame changes are only accumulated and not reported.
                if (pastSlop == 0) {
                    zoom *= zoomChange
                    rotationSum += rotationChange
                    pan = PackedOffset.plus(pan, panChange)
                    val centroidSize = Centroids.size(frame, false)
                    // Motions are compared as distances: zoom as the change in size, rotation as
                    // arc length. With size 100 and slop 8, a total zoom of 1.1 gives 10 and a
                    // rotation of 5 degrees gives about 8.7, so either one passes the slop.
                    val zoomMotion = Math.abs(1.0f - zoom) * centroidSize
                    val rotationMotion = Math.abs(3.1415927f * rotationSum * centroidSize / 180.0f)
                    val panMotion = PackedOffset.distance(pan)
                    if (zoomMotion > slop || rotationMotion > slop || panMotion > slop) {
                        pastSlop = 1
                        locked = 0
                    }
                }

                if (pastSlop != 0) {
                    val centroidNow = Centroids.centroid(frame, false)
                    if (locked != 0) {
                        rotationChange = 0.0f
                    }
                    // Frames with no zoom, no rotation and no pan are not reported.
                    if (rotationChange != 0.0f || zoomChange != 1.0f || !PackedOffset.equalsImpl(panChange, 0L)) {
                        motionSink.onGesture(
                            PackedOffset(centroidNow),
                            PackedOffset(panChange),
                            zoomChange,
                            rotationChange
                        )
                    }
                    val consumeSize = changes.size
                    for (i in 0 until consumeSize) {
                        val change = changes[i] as PointerChange
                        // Only pointers whose position changed in this frame are consumed.
                        if (!PackedOffset.equalsImpl(PointerMath.positionChange(change, false), 0L)) {
                            change.consume()
                        }
                    }
                }
            }

            // The loop continues only while at least one pointer is still pressed. Otherwise, or
            // after a consumed change, the gesture ends with Unit.
            if (canceled == 0) {
                val pressedSize = changes.size
                for (i in 0 until pressedSize) {
                    if ((changes[i] as PointerChange).pressed) {
                        trackedSource = scope
                        rotation = rotationSum
                        scale = zoom
                        elapsedTime = pan
                        iterationFlag = pastSlop
                        startAngle = slop
                        stepIndex = locked
                        // State is saved as it was before the first frame wait, so a resume
                        // re-enters the loop at state 2 with the new frame.
                        label = 2
                        event = PointerEvents.await(scope, this)
                        if (event === suspended) {
                            return suspended
                        }
                        continue@outer
                    }
                }
            }
            return Unit
        }
    }
}
