/*
 * Runs one of many small collector behaviours, picked by the tag byte, for each emitted value.
 * These include feeding 16-bit PCM blocks into an AudioTrack built on first use, reacting to
 * device, connection and camera availability events, forwarding, skipping, filtering or stopping
 * values on their way downstream, tracking presses, and starting or snapping offset animations.
 * Every branch reads its collaborators from the untyped fields outer and holder and casts them to
 * the types its tag expects, so the constructor call must pass matching objects. State that must
 * outlive one emission, such as the track, a previous value or a counter, lives in Ref boxes held
 * in holder.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.util.Log
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import com.zenrevan.lenscast.companion.console.DeviceConsoleViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch

/**
 * Several flow collectors sharing one class; [tag] selects the behaviour in [emit].
 */
class MultiStepCollector : FlowCollector<Any?> {
    /**
     * Tags 0 to 22 have their own branch in emit (tag 20, the tamper check, stands in TamperCheck);
     * any other tag falls into the else branch, which casts value to EventPayload.
     */
    @JvmField
    val tag: Byte

    /**
     * The collaborator each branch reads besides holder, such as a downstream collector, a view
     * model, a scope or a predicate; its type depends entirely on tag.
     */
    @JvmField
    val outer: Any?

    @JvmField
    val holder: Any?

    constructor(outer: Any?, holder: Ref.ObjectRef<*>, tag: Byte) {
        this.tag = tag
        this.outer = outer
        this.holder = holder
    }

    /**
     * Takes the same three values in a different order and leaves holder untyped, so branches that
     * do not box their state in an ObjectRef can be built with it.
     */
    constructor(holder: Any?, outer: Any?, tag: Byte) {
        this.tag = tag
        this.holder = holder
        this.outer = outer
    }

    /** Emits [SharingCommand.START] once, as soon as there is at least one subscriber. */
    suspend fun collectStart(count: Int) {
        // A zero or negative count emits nothing, and the flag in holder lets START go out only
        // for the first positive count: counts 0, 1, 2, 0, 3 emit START once, at 1.
        if (count > 0) {
            val started = holder as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (outer as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (this.tag.toInt()) {
            0 -> {
                val block = value as SampleBlock
                val runner = outer as PlaybackRunner
                val trackRef = holder as Ref.ObjectRef<AudioTrack?>
                var track = trackRef.element
                // The track is built from the first block only; later blocks skip this branch and
                // are written with the format chosen here.
                if (track == null) {
                    val sampleRate = block.sampleRate
                    val channelCount = block.channelCount
                    // Any count of two or more maps to stereo, so for example four channels still
                    // get a stereo mask.
                    val channelMask = if (channelCount >= 2) {
                        AudioFormat.CHANNEL_OUT_STEREO
                    } else {
                        AudioFormat.CHANNEL_OUT_MONO
                    }
                    // 16-bit PCM: two bytes per sample and channel
                    val bytesPerFrame = channelCount shl 1
                    // getMinBufferSize returns a negative error code on unsupported input, so
                    // values below 1 are clamped to 1 and the 100 ms figure wins; at 48000 Hz
                    // stereo that figure is 4 * 48000 * 100 / 1000 = 19200 bytes.
                    val minBufferSize = AudioTrack.getMinBufferSize(
                        sampleRate,
                        channelMask,
                        AudioFormat.ENCODING_PCM_16BIT
                    )
                    // at least 100 ms of audio
                    val bufferSize = max(
                        if (minBufferSize < 1) 1 else minBufferSize,
                        bytesPerFrame * sampleRate * 100 / 1000
                    )
                    track = AudioTrack.Builder()
                        .setAudioAttributes(
                            AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build()
                        )
                        .setAudioFormat(
                            AudioFormat.Builder()
                                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                .setSampleRate(sampleRate)
                                .setChannelMask(channelMask)
                                .build()
                        )
                        .setTransferMode(AudioTrack.MODE_STREAM)
                        .setBufferSizeInBytes(bufferSize)
                        .build()
                    // Storing the track in the shared Ref before playing is what makes every later
                    // block reuse it instead of building another.
                    trackRef.element = track
                    track.play()
                    // The format is published once, after playback has started, so observers see
                    // it only when a track exists.
                    runner.formatState.value = AudioFormatInfo(block.sampleRate, channelCount)
                }

                val samples = block.samples
                // WRITE_BLOCKING holds the calling thread until all samples are queued, which
                // paces this collector to the playback rate.
                val written = track!!.write(samples, 0, samples.size, AudioTrack.WRITE_BLOCKING)
                // A negative return is an error code; error() throws IllegalStateException, which
                // ends the collection.
                if (written < 0) error("AudioTrack write failed: $written")
            }
            1 -> {
                val available = (value as CameraKey).value
                // Only the camera id stored in holder triggers listeners; announcements for other
                // ids are ignored.
                if (available == holder as String?) {
                    Log.d(
                        "CXCP",
                        CameraKey.describe(available) + " has become available! Notifying listeners..."
                    )
                    // Each listener is called in turn on the collecting coroutine with Unit as its
                    // argument.
                    for (listener in (outer as DeviceMonitorHolder).listeners) {
                        (listener as AvailabilityListener).onAvailable(Unit)
                    }
                }
            }
            2 -> {
                val event = value as DeviceEvent
                // The state check and the config write happen under the controller lock, so a
                // concurrent shutdown either sees the new config or keeps the open task from being
                // launched.
                if (event is DeviceReady) {
                    val controller = (holder as Ref.ObjectRef<*>).element as StreamController
                    val config = event.config
                    synchronized(controller.lock) {
                        val state = controller.state
                        if (state != StateCode.CLOSING && state != StateCode.CLOSED) {
                            controller.pendingConfig = config
                            // launch only schedules the open task and returns, so the lock is not
                            // held while the stream opens; the task gets its config from
                            // pendingConfig.
                            controller.scope.launch(block = StreamOpenTask(controller, null, 0))
                        }
                    }
                } else if (event is DeviceDisconnected) {
                    ((holder as Ref.ObjectRef<*>).element as StreamController).shutdown()
                } else if (event is DeviceFailed) {
                    ((holder as Ref.ObjectRef<*>).element as StreamController).shutdown()
                    (outer as CameraHandler).onError(event)
                }
            }
            3 -> {
                val frame = value as VideoFrame
                val viewModel = holder as DeviceConsoleViewModel
                // The identity check drops frames from a stream that has since been replaced, and
                // frames reach the preview only in MJPEG mode.
                if (viewModel.activeStream === outer as StreamController3 &&
                    viewModel.streamSettings.mode == StreamMode.MJPEG
                ) {
                    val state = (holder as DeviceConsoleViewModel).previewState
                    state.value = ConsoleUiState.copyWith(state.value as ConsoleUiState, null, frame, 7)
                }
            }
            4 -> {
                val status = value as ConnectionState2
                val viewModel = outer as DeviceConsoleViewModel
                val scope = viewModel.scope
                // Every status reaches the view model, including repeats; only the startup steps
                // below depend on a transition.
                viewModel.onConnectionState(status)

                val previousRef = holder as Ref.ObjectRef<Any?>
                // The previous status is read before it is overwritten; for CONNECTED, CONNECTED
                // only the first starts the startup work.
                val wasConnected = previousRef.element === ConnectionState2.CONNECTED
                previousRef.element = status

                // only react to the transition into CONNECTED
                if (status == ConnectionState2.CONNECTED && !wasConnected) {
                    scope.launch(block = ConsoleStartupTask(viewModel, null, 0))
                    viewModel.loadCapabilities()
                    // When a WHEP preview was requested earlier, the mode is switched and the
                    // current preview is disabled and reset before a new preview job is launched
                    // and stored.
                    if (viewModel.whepRequested.get()) {
                        viewModel.streamSettings.setMode(StreamMode.WHEP)
                        viewModel.setPreviewEnabled(false)
                        viewModel.resetPreview()
                        viewModel.previewJob = SlideContractsKt.track(
                            scope.launch(block = ConsoleStartupTask(viewModel, null, 2))
                        )
                    }
                }
            }
            5 -> {
                // tracks pending presses and emits whether any is still active
                val presses = outer as ArrayList<Interaction>
                val downstreamCollector = holder as FlowCollector<Any?>
                when (val interaction = value as Interaction) {
                    is PressInteraction.Press -> presses.add(interaction)
                    is PressInteraction.Release -> presses.remove(interaction.press)
                    is PressInteraction.Cancel -> presses.remove(interaction.press)
                }
                // A value goes out after every interaction, other kinds included; Press a, Press
                // b, Release a yield true three times, then Release b yields false. Removing a
                // press not in the list changes nothing.
                downstreamCollector.emit(!presses.isEmpty())
            }
            6 -> {
                // The exception is stored and then rethrown unchanged, so the caller still sees
                // the failure and can check the Ref to learn it came from downstream.
                try {
                    (outer as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    // remember that the failure came from downstream
                    (holder as Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
            }
            7 -> {
                val skipped = holder as Ref.IntRef
                val current = skipped.element
                // Only the first value is dropped: the counter stops at 1, so a, b, c forwards b
                // and c.
                if (current >= 1) {
                    (outer as FlowCollector<Any?>).emit(value)
                } else {
                    skipped.element = current + 1
                }
            }
            8 -> {
                // The first value that fails the predicate is not forwarded and stops the
                // collection, so later values are never seen.
                if (!((holder as PredicateFn).invoke(value) as Boolean)) {
                    throw AbortFlowException(this)
                }
                (outer as FlowCollector<Any?>).emit(value)
            }
            9 -> {
                // Values that do not match go nowhere; the first match is stored in holder and the
                // abort stops collection right after it.
                if ((outer as ComposeFunction1).invoke(value) as Boolean) {
                    (holder as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            10 -> {
                val downstreamCollector = holder as FlowCollector<Any?>
                (outer as ComposeFunction1).invoke(value)
                downstreamCollector.emit(value)
            }
            11 -> {
                val downstreamCollector = holder as FlowCollector<Any?>
                // The index may be null; the flag reflects whether the source has a current item
                // at the time of each emission, not when the index was produced.
                val index = value as Int?
                val emission = IndexUpdate(index, (outer as SyncController).source.current != null)
                downstreamCollector.emit(emission)
            }
            12 -> {
                val downstreamCollector = holder as FlowCollector<Any?>
                // The list contents are ignored; each emission only triggers a fresh snapshot from
                // the repository.
                value as List<*>
                val snapshot = (outer as SyncHolder).repository.snapshot()
                downstreamCollector.emit(snapshot)
            }
            13 -> {
                val keysChanged = holder as FlowCollector<Any?>
                val changed = value as Set<String>
                val keys = outer as Array<String>
                // keys that match a changed name, ignoring case
                val matching = buildSet {
                    for (key in keys) {
                        for (selected in changed) {
                            if (key.equals(selected, ignoreCase = true)) {
                                add(key)
                            }
                        }
                    }
                }
                // When no key matches, nothing is emitted.
                if (matching.isNotEmpty()) {
                    keysChanged.emit(matching)
                }
            }
            14 -> {
                // The flag is set before select runs, so it is already true while the selection is
                // handled.
                val event = value as SelectionEvent
                (this.holder as MutableStateHolder).value = true
                (this.outer as SelectionSink).select(event.item)
            }
            15 -> {
                val downstreamCollector = holder as FlowCollector<Any?>
                // The incoming value serves only as a trigger; the manager's current state is read
                // and emitted on each one.
                val state = (outer as DeviceAutomationManager).state.value
                downstreamCollector.emit(state)
            }
            16 -> {
                val offset = value as OffsetResult
                val target = offset.packed
                // In the launched case the animation runs in outer's scope and emit returns at
                // once; the snap case suspends this collector until snapTo finishes, delaying the
                // next value. The mask clears the sign bit of each packed half, and the low 32
                // bits hold the second component.
                val animationState = this.holder as AnimatableHolder
                // 9205357640488583168L is the packed value with both components NaN (unspecified);
                // animate only when both values are specified and the second component changed
                if (((animationState.currentValue() as OffsetResult).packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (0x7fffffff7fffffffL and target) != 9205357640488583168L &&
                    Float.fromBits(((animationState.currentValue() as OffsetResult).packed and 0xffffffffL).toInt()) !=
                    Float.fromBits((0xffffffffL and target).toInt())
                ) {
                    (this.outer as CoroutineScope).launch(
                        block = OffsetAnimationTask(animationState, target, null, 3)
                    )
                } else {
                    // snapTo gets the raw continuation and may finish without suspending, in which
                    // case its result is returned directly.
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        animationState.snapTo(continuation, offset)
                    }
                }
            }
            17 -> {
                val states = value as Map<*, *>
                val previousRef = this.holder as Ref.ObjectRef<Any?>
                for (entry in states.entries) {
                    val key = entry.key as FeatureKey
                    val enabled = entry.value as Boolean
                    // A key absent from the previous map reads as null, which never equals a
                    // Boolean, so new keys count as changed.
                    if ((previousRef.element as Map<*, *>)[key] != enabled) {
                        val dispatcher = (this.outer as ActionRunner).dispatcher
                        val config = dispatcher.configSource.get() as DispatchConfig
                        @Suppress("UNUSED_VARIABLE")
                        val defaultBytes = EventDispatcher.DEFAULT_BYTES
                        // Each changed key is dispatched on the executor only when the current
                        // config enables it, and never waits for the task.
                        if (JobFactory.isEnabled(config)) {
                            dispatcher.executor.execute(DispatchTask(dispatcher, config, key, enabled, 2))
                        }
                    }
                }
                // The previous map is replaced after the loop even when no change was dispatched.
                previousRef.element = states
            }
            18 -> {
                val count = (value as Number).toInt()
                val previous = holder as Ref.IntRef
                val oldVal = previous.element
                // A negative starting value suppresses the first report: -1 then 3 reports
                // nothing, while 3 then 5 reports an increase to 5.
                if (oldVal >= 0 && count != oldVal) {
                    (outer as ActionRunner).dispatcher.reportCountChange(
                        ConnectionMode.MJPEG,
                        count > oldVal,
                        count
                    )
                }
                // The count is stored even when unchanged, so the next comparison uses it.
                previous.element = count
            }
            19 -> {
                // Counts arrive as any Number and are truncated to Int before the start check.
                collectStart((value as Number).toInt())
            }
            21 -> {
                val offset = value as OffsetResult
                val target = offset.packed
                // Works like tag 16, but reads the animatable from the node and passes the node
                // itself to the animation task.
                val node = this.holder as OffsetAnimatedNode
                val animationState = node.offsetAnimatable
                // same check as in tag 16, for the node's own animatable
                if (((animationState.currentValue() as OffsetResult).packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (0x7fffffff7fffffffL and target) != 9205357640488583168L &&
                    Float.fromBits(((animationState.currentValue() as OffsetResult).packed and 0xffffffffL).toInt()) !=
                    Float.fromBits((0xffffffffL and target).toInt())
                ) {
                    (this.outer as CoroutineScope).launch(
                        block = OffsetAnimationTask(node, target, null, 5)
                    )
                } else {
                    // As in tag 16, the collector waits here until the snap completes.
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        animationState.snapTo(continuation, offset)
                    }
                }
            }
            22 -> {
                val interaction = value as Interaction
                val pressCount = this.holder as Ref.IntRef

                // Release and Cancel both undo one Press; other interaction kinds leave the count
                // unchanged.
                when (interaction) {
                    is PressInteraction.Press -> pressCount.element++
                    is PressInteraction.Release -> pressCount.element--
                    is PressInteraction.Cancel -> pressCount.element--
                }

                // Pressed means at least one press is still open, so two presses and one release
                // stay pressed.
                val pressed = pressCount.element > 0

                val node = this.outer as PressedStateNode
                // Draw is invalidated only when the pressed state flips, not on every interaction.
                if (node.isPressed != pressed) {
                    node.isPressed = pressed
                    NodeInvalidator.invalidateDraw(node)
                }
            }
            else -> {
                // Any tag without its own branch lands here and forwards outer and the payload to
                // the listener in holder.
                val payload = value as EventPayload
                (this.holder as UpdateListener).onUpdate(this.outer as ComposeEvent, payload)
            }
        }
    }
}
