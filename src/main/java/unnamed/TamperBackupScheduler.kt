/*
 * Enqueues a single BackupWorker run under one unique name that needs only a connected network.
 * Any failure is reported as a returned value instead of being thrown.
 */
package unnamed

import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.capture.BackupWorker

/**
 * The backup a tamper expedites: one BackupWorker run at once (expedited while the quota lasts), on
 * any network, so a device being taken away still sends its captures even with backup_wifi_only.
 */
object TamperBackupScheduler {
    const val WORK_NAME = "capture_backup_tamper"

    /** Unit when the run was enqueued (or there is nothing to back up), else the [Failure]. */
    @JvmStatic
    fun expedite(app: MainApplication, locations: List<*>): Any = try {
        // Only the list's emptiness and size are read; an empty list enqueues nothing and still
        // returns Unit.
        if (locations.isNotEmpty()) {
            val request = OneTimeWorkRequest.Builder(BackupWorker::class.java)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // REPLACE cancels a pending or running backup under the same name and starts this one,
            // and RUN_AS_NON_EXPEDITED_WORK_REQUEST lets it run as ordinary work once the
            // expedited quota is spent.
            WorkManager.getInstance(app).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
            Log.i("TamperBackup", "Backup of ${locations.size} capture(s) expedited")
        }
        Unit
    } catch (e: Exception) {
        Failure(e)
    }
}
