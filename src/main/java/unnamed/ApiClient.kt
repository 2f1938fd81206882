/*
 * Turns an OkHttp call into an EventStream. subscribe enqueues the request and returns the stream
 * at once, and OkHttp's callback then parses the server-sent event lines and pushes each complete
 * event's data into the stream. However the call ends (failure, non-success status, end of body or
 * cancellation), the stream is finished, so collectors of closed always see it end.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Streaming side of the companion client: opens server-sent event streams (`/api/events`,
 * `/api/detection/events/stream`) on [httpClient], which has its read timeout disabled.
 */
class ApiClient(val httpClient: OkHttpClient) {

    /** Starts the stream at [url] and returns at once; events and closure arrive on the stream. */
    fun subscribe(url: String, headers: Map<String, String>): EventStream {
        val builder = Request.Builder().url(url).header("Accept", "text/event-stream")
        for ((name, value) in headers) builder.header(name, value)
        val call = httpClient.newCall(builder.build())
        val stream = EventStream(call)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = stream.finish()

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        // A non-success status returns out of use. The finally block below still
                        // finishes the stream, so it closes with no events.
                        if (!it.isSuccessful) return
                        val source = it.body.source()
                        val data = StringBuilder()
                        // One event is the "data:" lines up to a blank line, joined by newlines.
                        while (true) {
                            val line = source.readUtf8Line() ?: break
                            // Lines that are neither blank nor data:, such as event:, id: or
                            // comments, are skipped. Data still pending when the body ends without
                            // a blank line is never emitted.
                            when {
                                line.isEmpty() -> {
                                    if (data.isNotEmpty()) stream.emit(data.toString())
                                    data.setLength(0)
                                }
                                line.startsWith("data:") -> {
                                    if (data.isNotEmpty()) data.append('\n')
                                    // Only one leading space is dropped: the lines "data: a", then
                                    // "data:b", then a blank line emit "a\nb".
                                    data.append(line.substring(5).removePrefix(" "))
                                }
                            }
                        }
                    }
                } catch (_: IOException) {
                    // A broken or cancelled stream just ends; closure is reported below.
                } finally {
                    stream.finish()
                }
            }
        })
        return stream
    }
}

/** One open event stream: [events] carries each event's data, [closed] emits once it has ended. */
class EventStream internal constructor(private val call: Call) {
    private val channel = Channel<String>(Channel.UNLIMITED)
    private val closedState = MutableStateFlow(false)

    val events: Flow<String> = channel.receiveAsFlow()

    val closed: Flow<Unit> = closedState.filter { it }.map { }

    /**
     * Cancelling can make the callback finish the stream a second time. That is harmless, because
     * setting the state true again and closing a closed channel both have no further effect.
     */
    fun cancel() {
        call.cancel()
        finish()
    }

    internal fun emit(data: String) {
        // The channel is unlimited, so trySend fails only once the stream is finished, and in that
        // case the event is dropped.
        channel.trySend(data)
    }

    internal fun finish() {
        closedState.value = true
        channel.close()
    }
}
