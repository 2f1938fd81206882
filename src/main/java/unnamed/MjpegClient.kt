/*
 * MjpegClient runs one playback coroutine at a time: start cancels any earlier job, sets
 * Connecting and launches play on the IO dispatcher, and stop cancels it and sets Idle. play reads
 * /stream through OkHttp and decodes each part into a Bitmap for frame. It sets status to Live at
 * the first decoded frame, and to Failed when the stream ends or breaks.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.MultipartReader
import okhttp3.Request

/** The MJPEG rung's state. */
sealed interface MjpegState

object MjpegIdle : MjpegState

object MjpegConnecting : MjpegState

object MjpegLive : MjpegState

data class MjpegFailed(val reason: String) : MjpegState

/**
 * Plays a device's MJPEG stream (GET /stream, multipart/x-mixed-replace): each JPEG part becomes
 * the latest [frame]. Live from the first decoded frame until the stream ends or fails.
 */
class MjpegClient(private val client: CompanionApiClient) {
    private val _status = MutableStateFlow<MjpegState>(MjpegIdle)
    val status: StateFlow<MjpegState> = _status.asStateFlow()

    private val _frame = MutableStateFlow<Bitmap?>(null)
    val frame: StateFlow<Bitmap?> = _frame.asStateFlow()

    private var job: Job? = null

    fun start(scope: CoroutineScope) {
        job?.cancel()
        _status.value = MjpegConnecting
        job = scope.launch(Dispatchers.IO) { play() }
    }

    @OptIn(InternalCoroutinesApi::class)
    private suspend fun play() {
        val call = client.httpClient.newCall(Request.Builder().url(client.absoluteUrl("/stream")).build())
        // The read blocks: stopping the client cancels the call.
        val cancel = currentCoroutineContext()[Job]?.invokeOnCompletion(onCancelling = true) { call.cancel() }
        try {
            call.execute().use { response ->
                if (!response.isSuccessful) throw IOException("MJPEG stream refused (HTTP ${response.code})")
                MultipartReader(response.body).use { reader ->
                    while (true) {
                        val part = reader.nextPart() ?: break
                        val jpeg = part.use { it.body.readByteArray() }
                        // A part that does not decode is skipped without changing status.
                        val bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size) ?: continue
                        _frame.value = bitmap
                        if (_status.value !== MjpegLive) _status.value = MjpegLive
                    }
                }
            }
            _status.value = MjpegFailed("MJPEG stream ended")
        } catch (e: IOException) {
            // After stop, the cancelled call throws IOException here; the isActive check leaves
            // the Idle that stop set in place.
            if (currentCoroutineContext().isActive) _status.value = MjpegFailed(e.message ?: "MJPEG stream failed")
        } finally {
            // Disposing removes the handler, so a finished play leaves nothing registered on its
            // job.
            cancel?.dispose()
        }
    }

    fun stop() {
        job?.cancel()
        job = null
        // frame keeps the last bitmap after stop.
        _status.value = MjpegIdle
    }
}
