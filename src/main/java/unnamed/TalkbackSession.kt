package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * Hold-to-talk on a device: while the device's /ws/talkback socket is open, the phone's mic
 * ([StreamController], 16 kHz mono 16-bit) goes to it as binary frames of little-endian PCM;
 * [stop] sends the empty frame that ends the uplink and closes the socket.
 */
class TalkbackSession(private val client: CompanionApiClient, private val scope: CoroutineScope) {
    private val _talking = MutableStateFlow(false)
    val talking: StateFlow<Boolean> = _talking.asStateFlow()

    // Why the socket failed: a refused login or the network's message.
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    private var socket: WebSocket? = null
    private var job: Job? = null

    fun start() {
        val request = Request.Builder().url(client.absoluteUrl(WsMediaRoutes.TALKBACK_PATH)).build()
        socket = client.httpClient.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                _talking.value = true
                val mic = StreamController(scope)
                job = scope.launch {
                    launch { mic.captureMic() }
                    mic.frames.collect { samples -> webSocket.send(pcm(samples)) }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                job?.cancel()
                _talking.value = false
                _error.value = if (response?.code == 401) "talkback needs login" else t.message ?: "talkback failed"
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                job?.cancel()
                _talking.value = false
            }
        })
    }

    fun stop() {
        job?.cancel()
        job = null
        socket?.let {
            it.send(ByteString.EMPTY)
            it.close(1000, null)
        }
        socket = null
        _talking.value = false
    }

    private fun pcm(samples: ShortArray): ByteString {
        val buffer = ByteBuffer.allocate(samples.size * 2).order(ByteOrder.LITTLE_ENDIAN)
        buffer.asShortBuffer().put(samples)
        return buffer.array().toByteString()
    }
}
