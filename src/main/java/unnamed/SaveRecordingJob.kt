/*
 * Finishes saving a recording. A temp file is encrypted into the video media store and then
 * deleted, or an already-written media URI is used as is. The resulting URI and size go into a new
 * capture history entry in the camera repository, and a saved notice is sent. RecordingStopper
 * then runs on a dispatcher with 1 on success, or with 0 when encryption fails.
 */
package unnamed

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.capture.RecordingService
import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.capture.model.RecordingConfig
import java.io.File

/** Stores a finished recording in the media store and adds it to the capture history. */
class SaveRecordingJob(
    val file: File?,
    val service: RecordingService,
    val values: ContentValues,
    val uri: Uri?,
    val title: String,
    val durationMs: Long,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        val file = file
        val service = service
        val fileUri: String
        val size: Long
        // With a temp file, the clip is written encrypted through EncryptedMediaIo using the app's
        // media key provider.
        if (file != null) {
            val zs =
                EncryptedMediaIo(
                    service.contentResolver,
                    (service.app as MainApplication).mediaKeyProvider(),
                    1,
                )
            val p = zs.encryptCaptureToUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values, file)
            // The temp file is deleted and the pending reference cleared even when encryption
            // failed, so the clip is lost in that case.
            file.delete()
            service.pendingTempFile = null
            if (p == null) {
                Log.e("RecordingService", "Encrypted recording promotion failed; clip discarded")
                // The failure path stops through RecordingStopper with 0 and returns before any
                // history entry is created.
                CoroutineUtils.withContext(Dispatchers2.dispatcher,
                    RecordingStopper(service, null, 0))
                return
            }
            fileUri = p.uri
            size = p.size
        } else {
            service.pendingTempFile = null
            // Without a file, uri must be non-null, or this throws NullPointerException.
            val u = uri!!
            fileUri = u.toString()
            size = service.queryMediaSize(u)
        }
        val ts = (service.app as MainApplication).cameraRepository()
        val config: RecordingConfig? = service.recordingConfig
        // A recording with no config is recorded with the MANUAL trigger.
        val f = config?.trigger ?: RecordingTrigger.MANUAL
        val history: CaptureHistory =
            ts.createHistory(title, fileUri, size, durationMs, f)
        (service.app as MainApplication).cameraRepository().add(history)
        val applicationContext = service.applicationContext
        PlaybackTask.notifySaved(applicationContext, fileUri)
        Log.d("RecordingService",
            StringBuilder("Recording saved: ").append(title).append(" at ").append(fileUri).append(" (")
                .append(size).append(" bytes)")
                .toString(),
        )
        CoroutineUtils.withContext(Dispatchers2.dispatcher,
            RecordingStopper(service, null, 1))
    }
}
