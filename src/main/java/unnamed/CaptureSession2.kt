/*
 * Reports as JSON whether the interval capture runs and how many of its runs succeeded. The
 * suspend call reads WorkManager's unique work on the IO dispatcher. It then encodes an
 * IntervalCaptureStatusDto with the adapter held lazily in second, which is typed Any? and cast
 * back to Lazy on use.
 */
package unnamed

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.squareup.moshi.JsonAdapter
import com.zenrevan.lenscast.capture.IntervalCaptureWorker
import com.zenrevan.lenscast.streaming.model.IntervalCaptureStatusDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The interval capture's status as the web API gives it (GET /api/interval): CaptureSession's
 * getIntervalCaptureStatusJson. [second]
 * holds the status DTO's JSON adapter, made at first use; the status is read on the IO dispatcher.
 */
class CaptureSession2(@JvmField val context: Context) {
    @JvmField
    val second: Any? = lazy { MoshiHolder.moshi.adapter(IntervalCaptureStatusDto::class.java) }

    suspend fun getIntervalCaptureStatusJson(): String {
        // intervalStatus blocks, so it runs on IO rather than on the caller's dispatcher.
        val status = withContext(Dispatchers.IO) { intervalStatus() } as StatusSnapshot
        @Suppress("UNCHECKED_CAST")
        return ((second as Lazy<*>).value as JsonAdapter<Any>).toJson(IntervalCaptureStatusDto(status.isRunning, status.completedCaptures))
    }

    /**
     * The block the status is read with (CaptureSession holds no body): running while the
     * unique interval work has a run queued or running; the count is its runs that took their photo.
     */
    private fun intervalStatus(): StatusSnapshot {
        // get() waits on the future until WorkManager answers.
        val infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork(IntervalCaptureWorker.WORK_NAME).get()
        // Three infos, one enqueued and two succeeded, give running true and a count of 2; no
        // infos give false and 0.
        return StatusSnapshot(infos.any { !it.state.isFinished }, infos.count { it.state == WorkInfo.State.SUCCEEDED })
    }
}
