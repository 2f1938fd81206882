package unnamed

import com.zenrevan.lenscast.capture.model.RecordingConfig
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext

class RecordingWorker {
    suspend fun runRecording(config: RecordingConfig, cameraId: Int, session: RecordingSession) {
        val job = coroutineContext[TaskKeys.HANDLE] as TaskHandle?

        // Sleep for the repeat interval
        Delays.pause(config.repeatIntervalSeconds * 1000L)

        // Restart only if this job is still the session's active one for the same id
        // and the session is still streaming.
        synchronized(session.lock) {
            // The identity check on the job keeps a superseded or cancelled run from restarting
            // the session.
            if (session.activeJob === job && session.cameraId == cameraId && session.state.value is StreamingState) {
                session.activeJob = null
                val newOutputs = session.buildRequest(config)
                session.submit(newOutputs, true)
            }
        }
    }

    // Collects one slot; the last slot to finish closes the channel.
    suspend fun runSlot(outputs: Array<ResultFlow>, slotIndex: Int, activeSlots: AtomicInteger, videoFlow: ResultChannel) {
        try {
            outputs[slotIndex].collect(ChannelSink(videoFlow, slotIndex))
        } finally {
            // This runs even when collection fails or is cancelled, so the count still reaches
            // zero and the channel gets closed.
            if (activeSlots.decrementAndGet() == 0) videoFlow.close(null)
        }
    }
}
