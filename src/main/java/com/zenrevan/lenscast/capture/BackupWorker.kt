/*
 * Runs WebDAV backups as periodic WorkManager work: watchSettings enqueues or cancels the unique
 * work as the backup settings change, and each run of doWork goes through runBackup. A run reads
 * each pending capture as plain bytes through EncryptedMediaIo into a temporary cache file,
 * uploads it, and records its id in uploaded.txt under filesDir/backup. That record is the only
 * state shared between runs and the only thing that keeps a capture from being uploaded twice.
 */
package com.zenrevan.lenscast.capture

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.capture.model.CaptureHistory
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.EncryptedMediaIo
import unnamed.SettingsStore
import unnamed.WebDavUploader

/**
 * Backs the captures up to the WebDAV folder of the settings (backup_webdav_url, with its user name
 * and password): each capture of the history not uploaded yet is PUT there as its plain file under
 * its own name. A run with backup off, another target or no URL uploads nothing.
 */
class BackupWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = runBackup()

    /** Retried later when a capture could not be read or uploaded; the ones that went up are kept. */
    suspend fun runBackup(): Result = withContext(Dispatchers.IO) {
        val app = applicationContext as MainApplication
        val settings = app.settingsStore()
        val url = settings.get(SettingsStore.BACKUP_WEBDAV_URL)
        // A disabled or unconfigured backup ends as success, not retry, so WorkManager does not
        // keep rescheduling it. The target must be exactly "webdav".
        if (!settings.get(SettingsStore.BACKUP_ENABLED) || settings.get(SettingsStore.BACKUP_TARGET) != "webdav" || url.isEmpty()) {
            return@withContext Result.success()
        }
        val uploader = WebDavUploader(url, settings.get(SettingsStore.BACKUP_WEBDAV_USERNAME), settings.get(SettingsStore.BACKUP_WEBDAV_PASSWORD), 1)
        val io = EncryptedMediaIo(app.contentResolver, app.mediaKeyProvider(), 0)
        val record = File(File(app.filesDir, "backup"), "uploaded.txt")
        // A missing record means nothing has gone up yet; reading into a set collapses duplicate
        // lines.
        val uploaded = if (record.exists()) record.readLines().toMutableSet() else mutableSetOf()
        var failed = false
        @Suppress("UNCHECKED_CAST")
        for (capture in app.cameraRepository().history.value as List<CaptureHistory>) {
            if (capture.id in uploaded) continue
            // The plain bytes go through a cache file, so the PUT knows their length.
            val plain = File.createTempFile("lenscast_backup_", null, app.cacheDir)
            try {
                val input = io.openStream(capture.filePath)
                if (input == null) {
                    Log.w(TAG, "Capture ${capture.fileName} could not be read for backup")
                    failed = true
                    // continue inside try still runs the finally block, so the temporary file is
                    // deleted on this path too.
                    continue
                }
                input.use { source -> plain.outputStream().use { source.copyTo(it) } }
                if (plain.inputStream().use { uploader.upload(plain.length(), it, capture.fileName) }) {
                    // Each success is appended to the record at once, so a later failure or a
                    // stopped run does not upload this capture again.
                    uploaded += capture.id
                    record.parentFile?.mkdirs()
                    record.appendText(capture.id + "\n")
                } else {
                    failed = true
                }
            } finally {
                plain.delete()
            }
        }
        // One failure makes the whole run retry; the retried run skips every id already recorded.
        if (failed) Result.retry() else Result.success()
    }

    companion object {
        const val TAG = "BackupWorker"
        const val WORK_NAME = "capture_backup"

        /**
         * Keeps the periodic backup in step with the settings while the app runs: scheduled (as often
         * as WorkManager allows, on an unmetered network when backup_wifi_only) while backup is on with
         * a URL, cancelled when it is turned off.
         */
        @JvmStatic
        fun watchSettings(app: MainApplication): Job = app.appScope.launch {
            val settings = app.settingsStore()
            var scheduled = false
            // Reduces the three settings to null when backup is off or the URL is empty, and to
            // the wifi flag otherwise. With distinctUntilChanged, changing one non-empty URL to
            // another emits nothing and reschedules nothing.
            combine(
                settings.state(SettingsStore.BACKUP_ENABLED),
                settings.state(SettingsStore.BACKUP_WEBDAV_URL),
                settings.state(SettingsStore.BACKUP_WIFI_ONLY),
            ) { enabled, url, wifiOnly -> if (enabled && url.isNotEmpty()) wifiOnly else null }
                .distinctUntilChanged()
                .collect { wifiOnly ->
                    if (wifiOnly != null) {
                        // Example: backup enabled, a URL set and backup_wifi_only false give a
                        // CONNECTED network constraint.
                        val constraints = Constraints.Builder()
                            .setRequiredNetworkType(if (wifiOnly) NetworkType.UNMETERED else NetworkType.CONNECTED)
                            .build()
                        val request = PeriodicWorkRequest.Builder(BackupWorker::class.java, PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
                            .setConstraints(constraints)
                            .build()
                        // UPDATE changes the existing unique work of this name in place instead of
                        // adding a second one.
                        WorkManager.getInstance(app).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, request)
                        scheduled = true
                    } else if (scheduled) {
                        // Only a backup scheduled here is cancelled: off from the start touches nothing.
                        WorkManager.getInstance(app).cancelUniqueWork(WORK_NAME)
                        scheduled = false
                    }
                }
        }
    }
}
