/*
 * Holds many small suspend bodies in one callable type. Each instance fixes a case index when it
 * is built, and invoke switches on that index to run one body with the objects captured in primary
 * and secondary_ref, plus the call's own input in the cases that read it. Some bodies hand work to
 * another instance, so control can pass from one case to another: the queue case calls its
 * processor, and the fallback case drives the recording timer case through collectLatest. Most
 * cases return Unit, and the rest return what their inner call yields. The started flag is read
 * only by the image tagging case.
 */
package unnamed

import android.location.Location
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import com.zenrevan.lenscast.MainActivity
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.companion.console.DeviceConsoleViewModel
import com.zenrevan.lenscast.gallery.GalleryViewModel
import java.io.File
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Suspend blocks compiled into one class: [caseIndex] picks the body that [invoke] runs,
 * [primary] and [secondary_ref] hold what that body captured.
 */
class MultiStateCoroutine private constructor(
    private val caseIndex: Byte,
    private val primary: Any?,
    private val secondary_ref: Any?,
    private val started: Boolean,
) : suspend (Any?) -> Any? {

    /**
     * Builds the image tagging case, where started decides whether GPS tags are also written.
     */
    constructor(primary: ExifTagger, secondary_ref: String, started: Boolean) :
        this(8, primary, secondary_ref, started)

    /**
     * Builds the queue case: the item goes into primary and the queue into secondary_ref, and
     * started is always false.
     */
    constructor(queue: ProcessingQueue, item: Any?) : this(27, item, queue, false)

    /**
     * Leaves primary null, so only cases that read secondary_ref alone should be built this way.
     */
    constructor(captured: Any?, caseIndex: Byte) : this(caseIndex, null, captured, false)

    constructor(first: Any?, second: Any?, caseIndex: Byte) : this(caseIndex, first, second, false)

    /**
     * The input argument is read only by cases 0, 2, 25, 26 and 28; every other case ignores it,
     * so callers may pass anything there.
     */
    override suspend fun invoke(input: Any?): Any? {
        return when (caseIndex.toInt()) {
            0 -> {
                ListEmitters.instance.emitAll(secondary_ref as List<*>, input as ValueCollector)
                Unit
            }
            1 -> {
                // Runs the captured block on the pending value's current value rather than on
                // input.
                val block = primary as suspend (Any?) -> Any?
                block((secondary_ref as PendingValue).value)
            }
            2 -> {
                (secondary_ref as ChannelSource).collectInto(input as ProducerSink)
                Unit
            }
            3 -> {
                val connection = primary as ConsoleConnection
                val events = connection.statusEvents
                val model = secondary_ref as DeviceConsoleViewModel
                // Collects status events until the source ends, so this call suspends for as long
                // as the stream stays open.
                events.source.collect(ConsoleStatusCollector(model, connection, 3))
            }
            4 -> {
                val model = secondary_ref as DeviceConsoleViewModel
                val sink = model.settingsSink
                // Reads the stored value for the default console setting key and hands it to the
                // settings sink with a callback bound to the model.
                val value = model.settingsStore.read(ConsoleSettings.DEFAULT.key as SettingKey)
                sink.deliver(value as SettingValue, ConsoleSettingCallback(model, 3))
                Unit
            }
            5 -> {
                val events = (primary as ConsoleTransport).events
                val model = secondary_ref as DeviceConsoleViewModel
                events.source.collect(ConsoleEventCollector(model, 2))
            }
            6 -> {
                val events = (primary as ConsoleChannel).events
                val model = secondary_ref as DeviceConsoleViewModel
                events.source.collect(ConsoleEventCollector(model, 3))
            }
            7 -> {
                val model = primary as DeviceConsoleViewModel
                val running = model.commandRunning
                // The finally block clears the running flag even when runCommand throws or is
                // cancelled, so a failed command never leaves the console marked as busy.
                try {
                    model.runCommand(secondary_ref as ConsoleCommand)
                } finally {
                    running.set(false)
                }
                Unit
            }
            8 -> {
                val tagger = primary as ExifTagger
                val appName = tagger.appName
                val path = secondary_ref as String
                var descriptor: ParcelFileDescriptor? = null
                val exif: ExifInterface? =
                    try {
                        if (!path.startsWith("content://")) {
                            val file = File(path)
                            if (file.exists()) ExifInterface(file.absolutePath) else null
                        } else if (Build.VERSION.SDK_INT < 24) {
                            null
                        } else {
                            // Opened in rw mode because saveAttributes writes back through the
                            // same descriptor, and the descriptor is kept in a variable so it can
                            // be closed after tagging.
                            descriptor = tagger.context.contentResolver.openFileDescriptor(Uri.parse(path), "rw")
                            descriptor?.let { opened ->
                                ExifInterface(opened.fileDescriptor)
                            }
                        }
                    } catch (e: Exception) {
                        // Open failures are logged and turned into a null handle, so tagging
                        // problems never reach the caller.
                        Log.w("ExifTagger", "EXIF open failed for $path", e)
                        null
                    }
                if (exif != null) {
                    try {
                        exif.setAttribute("Artist", appName)
                        exif.setAttribute("UserComment", "Captured with $appName")
                        // Location tags are added only when the instance was built with started
                        // set to true.
                        if (started) {
                            val location = tagger.locationSource.current() as Location?
                            val latitude = location?.latitude
                            val longitude = location?.longitude
                            // When there is no location, both coordinates are null; if toGpsTags
                            // then returns null, the four GPS attributes are left untouched.
                            val gps = GeoFormat.toGpsTags(latitude, longitude)
                            if (gps != null) {
                                exif.setAttribute("GPSLatitude", gps.latitude)
                                exif.setAttribute("GPSLatitudeRef", gps.latitudeRef)
                                exif.setAttribute("GPSLongitude", gps.longitude)
                                exif.setAttribute("GPSLongitudeRef", gps.longitudeRef)
                            }
                        }
                        exif.saveAttributes()
                    } catch (e: Exception) {
                        Log.w("ExifTagger", "EXIF tagging failed for $path", e)
                    }
                }
                // Closes the descriptor on every path, including a failed open or save; for file
                // paths it is still null, so nothing happens.
                try {
                    descriptor?.close()
                } catch (e: Exception) {
                    Log.w("ExifTagger", "EXIF descriptor close failed for $path", e)
                }
                Unit
            }
            9 -> {
                val graph = (primary as GraphHolder).graph as CameraGraphHandle
                val query = secondary_ref as FeatureQuery
                // The lock guards only the closed check and the fetch of the query session; check
                // throws IllegalStateException if the graph is already closed, and the support
                // query itself runs outside the lock.
                val session = synchronized(graph.lock) {
                    check(!graph.closed)
                    ((graph.config.sessionProvider as ValueProvider).get() as GraphSessionState).querySession
                }
                val result = checkNotNull(session).isSupported(query.sessionConfig) as QueryResult
                val status = result.status
                // The stream summary is built only when debug logging is on for this tag, so the
                // mapping cost is skipped otherwise.
                if (CameraLog.isDebugEnabled("CXCP")) {
                    val streams = query.sessionConfig.outputGroups.map { group ->
                        group.streams.map { stream ->
                            "size=" + stream.size + ", format=" + ImageFormats.nameOf(stream.format) +
                                ", dynamicRangeProfile" + stream.dynamicRangeProfile
                        }
                    }
                    Log.d(
                        "CXCP",
                        "FeatureCombinationQueryImpl#isSupported: result = " +
                            (if (status == 1) "SUPPORTED" else if (status == 2) "UNSUPPORTED" else "UNKNOWN") +
                            " for sessionParameters = " + query.sessionConfig.sessionParameters +
                            " and streams = " + streams,
                    )
                }
                // Returns true only for status 1; both 2 and any unknown status count as
                // unsupported.
                result.status == 1
            }
            10 -> {
                val insets = primary as AnimatedInsets
                // Sets fixed inset values before starting the animation, so animate always starts
                // from the same target.
                insets.startInset = 6.0f
                insets.topInset = 6.0f
                insets.endInset = 8.0f
                insets.bottomInset = 6.0f
                insets.animate()
                Unit
            }
            11 -> {
                (primary as AnimatedInsets).animateTo(secondary_ref as InsetTarget)
                Unit
            }
            12 -> {
                val pipeline = secondary_ref as FramePipeline
                // Loops over the frames channel until it closes, and markFrameHandled runs exactly
                // once per frame on every path: on a masked drop, on an empty encode, and at the
                // end after success or a caught error.
                val iterator = ValueChannelIterator(pipeline.frames)
                while (iterator.hasNext()) {
                    val frame = iterator.next() as RawFrame
                    val droppedFrames = pipeline.droppedFrames
                    try {
                        val rotation = frame.rotation
                        val settings = frame.settings
                        val original = frame.data
                        val height = frame.height
                        val width = frame.width
                        // Quarter turns swap the output dimensions
                        val outputWidth = if (rotation != 90 && rotation != 270) width else height
                        // For example, a 640x480 frame with rotation 90 gives output 480x640,
                        // while rotation 0 or 180 keeps 640x480.
                        val outputHeight = if (rotation != 90 && rotation != 270) height else width
                        // The last argument tells the renderer whether data is still the caller's
                        // original buffer, which holds only when no rotation copy was made.
                        var data = if (rotation != 0) ImageRotation.rotate(width, height, rotation, original) else original
                        if (FrameSettingsChecks.needsOverlay(settings)) {
                            try {
                                val renderer = pipeline.overlayRenderer
                                renderer.settings = settings
                                data = pipeline.overlayRenderer.render(
                                    data,
                                    outputWidth,
                                    outputHeight,
                                    System.currentTimeMillis(),
                                    data === original,
                                    frame.metadata,
                                )
                            } catch (e: Exception) {
                                // A frame that needs masking must not go out unmasked
                                if (settings.privacyMaskingEnabled && settings.privacyZones.any { it.enabled }) {
                                    Log.e("FramePipeline", "Cannot apply privacy masking; dropping frame", e)
                                    droppedFrames.incrementAndGet()
                                    pipeline.markFrameHandled()
                                    continue
                                }
                                Log.w("FramePipeline", "Overlay pass failed; continuing without text overlay", e)
                            }
                        }
                        val encoded = pipeline.encode(outputWidth, outputHeight, frame.format, data)
                        // A null encode result is neither counted as dropped nor as delivered; the
                        // frame is simply marked handled.
                        if (encoded == null) {
                            pipeline.markFrameHandled()
                            continue
                        }
                        pipeline.frameListener?.invoke(encoded)
                        pipeline.deliveredFrames.incrementAndGet()
                    } catch (e: Exception) {
                        Log.e("FramePipeline", "Error processing frame", e)
                        // Any other error in this frame is counted as dropped, and the loop goes
                        // on to the next frame instead of ending.
                        droppedFrames.incrementAndGet()
                    }
                    pipeline.markFrameHandled()
                }
                Unit
            }
            13 -> {
                val state = primary as ObservedState
                // Observes the state through snapshot reads and passes the resulting flow through
                // FlowOps.distinct before forwarding values to the listener's callback.
                val flow = FlowOps.distinct(StateSnapshots.observe(StateReader(state, 0)))
                val listener = secondary_ref as StateListener
                val callback = ValueCallback(listener, 12)
                flow.collect(ForwardingCollector(callback, 9))
                Unit
            }
            14 -> {
                val task = BackgroundTask(primary as WorkSource, secondary_ref as MutableRef, null, 12)
                // Suspends until the background task finishes on the IO dispatcher.
                withContext(Dispatchers.IO, task)
                Unit
            }
            15 -> {
                val model = primary as GalleryViewModel
                val combined = CombinedFlow(model.allItems, model.filterState, GalleryFilter(secondary_ref as String, null))
                // collectLatest cancels any update still running when the combined items, filter
                // state or query emit a new value.
                FlowCollecting.collectLatest(combined, GalleryUpdater(model, null, 1))
                Unit
            }
            16 -> {
                val host = primary as ApplicationHost
                val flashMode = secondary_ref as String
                suspendCancellableCoroutine<Boolean> { continuation ->
                    val camera = (host as MainApplication).cameraService()
                    // Matching ignores case and uses Locale.US so the result does not depend on
                    // the device locale: on maps to 1, auto to 0, and every other string,
                    // including off, maps to 2.
                    val mode = when (flashMode.uppercase(Locale.US)) {
                        "ON" -> 1
                        "AUTO" -> 0
                        else -> 2
                    }
                    // The coroutine resumes through the success or failure callback; a null return
                    // from setFlashMode resumes it with false at once, so the call never waits on
                    // callbacks that were not registered.
                    if (camera.setFlashMode(mode, FlashModeSuccess(continuation, 0), FlashModeFailure(continuation, 0)) == null) {
                        continuation.resume(false)
                    }
                }
            }
            17 -> {
                InputHandling.handle(primary as InputScope, InputBlock(secondary_ref as InputCallbacks, null, 0))
                Unit
            }
            18 -> StateBinding.bind(primary as StateHost, secondary_ref as StateTarget)
            19 -> delayAndApply2()
            20 -> {
                (primary as CommandSender).messages.send(secondary_ref as String)
                Unit
            }
            21 -> (primary as ObservableState).collect(ValueCallback(secondary_ref as StateObserver, 19))
            22 -> {
                // A null activity or a missing event stream ends this case quietly with Unit.
                val activity = primary as MainActivity? ?: return Unit
                val events = activity.cameraEvents ?: return Unit
                EventStream.collectAll(events, ValueCallback(secondary_ref as EventHandler, 20))
            }
            23 -> {
                // The unmet-constraints state is sent only if nothing cancels this coroutine
                // during the one-second wait.
                delay(1000L)
                WorkLogger.get().debug(
                    NetworkConstraintTags.TAG,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms",
                )
                (secondary_ref as StateProducer).offer(UnmetConstraints(7))
                Unit
            }
            24 -> {
                (primary as ScrollHost).scrollState.scroll(MutationPriority.UserInput, secondary_ref as suspend (Any?) -> Any?)
                Unit
            }
            25 -> {
                // The helper job runs in the caller's scope only while this case waits for one
                // value from the channel; the finally block cancels it whether receive returns,
                // fails or is cancelled, and the received value becomes the result.
                val job = (input as CoroutineScope).launch(block = ScopeTask(2, null, 1))
                try {
                    (secondary_ref as ValueChannel).receive()
                } finally {
                    job.cancel(null)
                }
            }
            26 -> {
                val event = input as SessionEvent
                val handler = secondary_ref as SessionEventHandler
                // Any event type not listed here is ignored, because this when is used as a
                // statement.
                when (event) {
                    is UpdateEvent -> handler.handleUpdate(event)
                    is MessageEvent -> handler.handleMessage(event)
                    is OpenEvent -> handler.handleOpen(event)
                    is NoticeEvent -> handler.handleNotice(event)
                }
                Unit
            }
            27 -> {
                val item = primary
                Log.d("CXCP", "PruningProcessingQueue: Processing $item")
                ((secondary_ref as ProcessingQueue).processor as MultiStateCoroutine).invoke(item)
                Unit
            }
            28 -> {
                val timer = secondary_ref as RecordingTimer
                val seconds = timer.elapsedSeconds
                val millis = timer.elapsedMillis
                val status = input as RecordingStatus
                // Any status other than an active recording resets both elapsed values to zero and
                // ends at once.
                if (status !is RecordingActive) {
                    millis.updateState(null, 0L)
                    seconds.updateState(null, 0)
                    return Unit
                }
                // Runs until the collector cancels it for a newer status
                while (true) {
                    // For example, a recording that started 2500 ms ago sets millis to 2500 and
                    // seconds to 2, because of integer division.
                    val elapsed = System.currentTimeMillis() - status.startedAtMillis
                    millis.updateState(null, elapsed)
                    seconds.updateState(null, (elapsed / 1000L).toInt())
                    delay(timer.tickMillis)
                }
            }
            else -> {
                // Each new shared event cancels the previous case 28 timer loop, so only the
                // latest status ticks; this covers every index not matched above.
                FlowCollecting.collectLatest(primary as SharedEvents, MultiStateCoroutine(secondary_ref as RecordingTimer, 28))
                error("SharedFlow never completes, this call should never return.")
            }
        }
    }

    private suspend fun delayAndApply2(): Any? {
        // Waits before applying, so a job that takes over ownership during this delay makes the
        // update below a no-op.
        delay(200L)
        val shadowState = primary as ShadowState
        // An empty reference throws the same exception as reading an unset lateinit property.
        val launched = ((secondary_ref as MutableRef).value
            ?: throw UninitializedPropertyAccessException("lateinit property launched has not been initialized")) as Job
        // The smoothing step runs under the state's monitor and only while this launched job still
        // owns an active state; otherwise it does nothing.
        kotlin.synchronized(shadowState) {
            if (shadowState.isActive && shadowState.owner === launched) {
                val source = shadowState.source
                val timerNanos = (shadowState.timer.value() as Number).toLong()
                val estimate = source.estimate
                val newState =
                    if (estimate != null) {
                        // With an estimate present, it is smoothed against the current timer
                        // reading in nanoseconds; without one, the state falls back to a zero
                        // sample at the source's base.
                        EstimateSmoothing.smoothEstimate(source, estimate.toDouble(), timerNanos)
                    } else {
                        ZeroSample(source, source.base)
                    }
                shadowState.apply(newState)
            }
        }
        return Unit
    }
}
