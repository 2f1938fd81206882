/*
 * Extension members give the receiver's work short names for application services, and small
 * objects turn its requests into backend calls. StreamControls maps each StreamType to one start
 * call, and NONE starts nothing. PhotoCaptureRunner starts the photo on a named thread and returns
 * the thread at once. Whichever of the two callbacks then runs hands the shared AtomicBoolean and
 * the broadcast's PendingResult to AutomationReceiver.finish.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.util.Log
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.automation.AutomationReceiver
import com.zenrevan.lenscast.capture.model.RecordingConfig
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.automation.StreamUtils

// The application's services under the names the automation receiver's work
// (AutomationActionCoroutine) uses for them.

/** The stream launcher (StreamingBackend). */
val MainApplication.streamManager: StreamingBackend get() = streamingServer()

/** The journal of which streams ran (web, RTSP). */
val MainApplication.streamStateStore: DeviceStateJournal get() = networkMonitor()

fun MainApplication.photoCapture(): MediaSaveOwner = mediaSaveOwner()

fun MainApplication.recordingManager(): RecordingController = getClockHolder()

/** The streams to start: StreamType under the receiver's name. */
typealias StreamMode = StreamType

/** Starts the outputs a [StreamType] names, as boot and relaunch resume do. */
object StreamControls {
    suspend fun start(backend: StreamingBackend, mode: StreamType) {
        when (mode) {
            // BOTH goes through startBoth rather than through two separate start calls.
            StreamType.BOTH -> backend.startBoth()
            StreamType.WEB -> backend.start(StreamTarget.WEB)
            StreamType.RTSP -> backend.start(StreamTarget.RTSP)
            StreamType.NONE -> Unit
        }
    }
}

object RecordingManager {
    /** Throws IllegalStateException when no camera is open or a recording already runs. */
    fun start(controller: RecordingController, config: RecordingConfig) {
        // The controller's exception is passed on to the caller unchanged.
        controller.startRecording(config)
    }
}

object StreamWidgetUpdates {
    fun refresh(context: Context) {
        StreamUtils.updateStreamWidget(context)
    }
}

/**
 * Takes a photo on its own thread, so the receiver's work does not wait for the camera; the
 * callbacks get the saved photo or the failure. [mask] holds the caller's default-argument bits.
 */
object PhotoCaptureRunner {
    fun takePhoto(capture: MediaSaveOwner, onSaved: CaptureResultCallback, onError: CaptureErrorCallback, mask: Int): Thread {
        val thread = Thread({
            // Only takePhoto is inside the try, so an exception thrown by onSaved is not routed to
            // onError, and an Error that is not an Exception is not caught either.
            val saved = try {
                capture.takePhoto()
            } catch (e: Exception) {
                onError(e)
                return@Thread
            }
            onSaved(saved)
        }, "AutomationPhoto")
        // The thread is started before it is returned, so the caller may join it or ignore it.
        thread.start()
        return thread
    }
}

/** A photo the receiver asked for is saved: the broadcast is finished. */
class CaptureResultCallback(
    private val finished: AtomicBoolean,
    private val pendingResult: BroadcastReceiver.PendingResult,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (InsertResult) -> Unit {
    /**
     * The saved result itself is not read; only the log line and the finish depend on this call.
     */
    override fun invoke(saved: InsertResult) {
        Log.d("AutomationReceiver", "Automation photo saved")
        AutomationReceiver.finish(finished, pendingResult)
    }
}

/** A photo the receiver asked for failed: logged, and the broadcast is finished. */
class CaptureErrorCallback(
    private val finished: AtomicBoolean,
    private val pendingResult: BroadcastReceiver.PendingResult,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Throwable) -> Unit {
    /**
     * The string concatenation logs a null error message as the text "null".
     */
    override fun invoke(error: Throwable) {
        Log.w("AutomationReceiver", "Automation photo failed: " + error.message)
        AutomationReceiver.finish(finished, pendingResult)
    }
}
