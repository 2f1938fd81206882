/*
 * Runs one talkback attempt through a state flow that moves from CONNECTING to TALKING on open, or
 * to STOPPING when released early, and ends at CLOSED. Every close, failure or stop goes through
 * end, which cancels the coroutine scope and with it the mic capture. A session is single use:
 * after end the state is CLOSED, so onOpen's compare-and-set fails.
 */
package unnamed

import android.util.Log
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

/** The state of a hold-to-talk session ([TalkbackSession.state]). */
enum class TalkbackState { CONNECTING, TALKING, STOPPING, CLOSED }

/**
 * Hold-to-talk on a device: TransformRouter kind 14 opens the device's /ws/talkback socket with
 * [listener] and stores it in [socket]. While it is open, the phone's mic ([StreamController],
 * 16 kHz mono 16-bit) goes to it as binary frames of little-endian PCM; [stop] sends the empty
 * frame that ends the uplink and closes the socket. A stop asked for before the socket is stored
 * leaves [state] STOPPING, and kind 14 closes the socket once it has it.
 */
class TalkbackSession {
    @JvmField
    val state = MutableStateFlow(TalkbackState.CONNECTING)

    /**
     * Volatile, so a socket stored on one thread is seen by stop on another.
     */
    @JvmField
    @Volatile
    var socket: WebSocket? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null

    @JvmField
    val listener: WebSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // If stop ran first the state is STOPPING, so no capture starts and closing is left to
            // whoever holds the socket.
            if (!state.compareAndSet(TalkbackState.CONNECTING, TalkbackState.TALKING)) return
            val mic = StreamController(scope)
            job = scope.launch {
                launch { mic.captureMic() }
                // Capture runs in a child coroutine while this one forwards each frame, so
                // cancelling the scope stops both.
                mic.frames.collect { samples -> webSocket.send(pcm(samples)) }
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Log.w("MicTalkback", "Talkback socket failed (${response?.code ?: t.message})")
            end()
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            end()
            // Replies to the peer's close with the normal code 1000 after the local state is
            // already CLOSED.
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = end()
    }

    /** Released: ends the uplink now, or, while the socket is still being opened, once kind 14 has it. */
    fun stop() {
        state.value = TalkbackState.STOPPING
        // Without a stored socket only the state changes, and onOpen's compare-and-set then fails.
        socket?.let { stop(it) }
    }

    fun stop(socket: WebSocket) {
        end()
        socket.send(ByteString.EMPTY)
        socket.close(1000, null)
    }

    private fun end() {
        state.value = TalkbackState.CLOSED
        scope.cancel()
    }

    private fun pcm(samples: ShortArray): ByteString {
        // Each sample takes two bytes: 160 samples become 320 bytes, and the sample 0x1234 is sent
        // as 0x34 then 0x12.
        val buffer = ByteBuffer.allocate(samples.size * 2).order(ByteOrder.LITTLE_ENDIAN)
        buffer.asShortBuffer().put(samples)
        return buffer.array().toByteString()
    }
}
