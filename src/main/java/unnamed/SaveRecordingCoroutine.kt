package unnamed

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import com.zenrevan.lenscast.capture.RecordingService
import java.io.File
import java.util.Objects

/**
 * Stores a finished recording: an encrypted temp file is promoted into the video collection and
 * deleted, otherwise the already written [itemUri] is used. The clip is added to the capture
 * history and the service is then notified on the main dispatcher.
 */
private suspend fun saveRecording(output: File?, service: RecordingService, values: ContentValues, itemUri: Uri, fileName: String, duration: Long) {
    val outputUri: String
    val fileSize: Long

    if (output != null) {
        val resolver = Objects.requireNonNull(service.contentResolver)
        val provider = Objects.requireNonNull(service.getApp().getEncryptionManager())
        val media = MediaStorePromoter(resolver, provider, 1).promote(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values, output)
        // The temp file is deleted whether or not promotion succeeded, so a failed promotion loses
        // the clip.
        output.delete()
        // This is cleared on both branches so the service no longer holds a file that is deleted
        // or unused.
        service.pendingTempFile = null
        if (media == null) {
            Log.e("RecordingService", "Encrypted recording promotion failed; clip discarded")
            // On failure the service is still notified, with null and 0 instead of 1.
            sq.O(jj2.a, RecordingMainTask(service, null, 0))
            return
        }
        outputUri = media.uri
        fileSize = media.sizeBytes
    } else {
        service.pendingTempFile = null
        outputUri = itemUri.toString()
        fileSize = service.queryMediaSize(itemUri)
    }

    val clipMonitor = service.getApp().getClipMonitor()
    // This falls back to MANUAL when there is no config.
    val trigger = service.recordingConfig?.trigger ?: RecordingTrigger.MANUAL
    val clip = clipMonitor.createEntry(fileName, outputUri, fileSize, duration, trigger)
    service.getApp().getClipMonitor().add(clip)

    ll.notifyMediaSaved(service.applicationContext, outputUri)
    Log.d("RecordingService", "Recording saved: $fileName at $outputUri (${fileSize} bytes)")

    sq.O(jj2.a, RecordingMainTask(service, null, 1))
}
