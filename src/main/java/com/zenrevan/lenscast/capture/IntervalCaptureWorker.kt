/*
 * Chains one-time works into a photo series. enqueue schedules a run with the interval, the total
 * and the count taken so far as its input data. Each runCapture takes one photo and enqueues the
 * next run with the count raised by one. The count lives only in that input data, so the chain
 * itself is the series' state.
 */
package com.zenrevan.lenscast.capture

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import com.zenrevan.lenscast.MainApplication

/**
 * Interval capture: each run takes one photo into the encrypted gallery (the app's photo capture), then schedules the next run
 * intervalSeconds later, until totalCaptures runs have been made (0: until the work is cancelled).
 * The runs are one unique work chain, so starting an interval capture replaces a running one.
 */
class IntervalCaptureWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = runCapture()

    suspend fun runCapture(): Result {
        // A missing interval reads as 0, so later runs follow without delay.
        val interval = inputData.getLong(KEY_INTERVAL, 0L)
        val total = inputData.getInt(KEY_TOTAL, 0)
        // Example: total 3 gives runs with taken 0, 1 and 2, so done is 1, 2 and 3. At done 3 the
        // test 3 < 3 fails and the series ends after three photos.
        val done = inputData.getInt(KEY_TAKEN, 0) + 1
        val photo = runCatching { (applicationContext as MainApplication).mediaSaveOwner().takePhoto() }
            .onFailure { if (it is CancellationException) throw it }
        photo.exceptionOrNull()?.let { Log.w(TAG, "Interval photo $done failed: ${it.message}") }
        // A failed photo does not end the series; the next one is still scheduled.
        if (total == 0 || done < total) enqueue(applicationContext, interval, total, done)
        // Always success, so WorkManager never retries a run or takes a second photo for it.
        return Result.success()
    }

    companion object {
        const val TAG = "IntervalCapture"
        const val WORK_NAME = "interval_capture"
        const val KEY_INTERVAL = "interval_seconds"
        const val KEY_TOTAL = "total_captures"
        const val KEY_TAKEN = "captures_taken"

        /** Schedules the run after [taken] photos: at once for the first, intervalSeconds later for the others. */
        @JvmStatic
        fun enqueue(context: Context, intervalSeconds: Long, totalCaptures: Int, taken: Int) {
            val data = Data.Builder()
                .putLong(KEY_INTERVAL, intervalSeconds)
                .putInt(KEY_TOTAL, totalCaptures)
                .putInt(KEY_TAKEN, taken)
                .build()
            val request = OneTimeWorkRequest.Builder(IntervalCaptureWorker::class.java)
                .setInputData(data)
                .setInitialDelay(if (taken == 0) 0L else intervalSeconds, TimeUnit.SECONDS)
                .addTag(TAG)
                .build()
            // APPEND_OR_REPLACE lets a run schedule its successor while it is still running.
            val policy = if (taken == 0) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.APPEND_OR_REPLACE
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, policy, request)
        }
    }
}
