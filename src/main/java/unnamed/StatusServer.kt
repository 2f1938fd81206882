/*
 * Lets callers that pass their own continuation run suspending code. Each entry point wraps a
 * suspend block and starts it on that continuation without dispatching, returning either its
 * result or COROUTINE_SUSPENDED. awaitNext waits on a channel, ChannelForwardTask pipes the event
 * store into that channel, and StatusTask serializes the current status. In awaitNext a null event
 * cannot be told apart from a timeout, and a missing channel throws inside the coroutine. The
 * forwarder's send suspends while the channel's buffer is full, which holds back the store's
 * collector.
 */
package unnamed

import com.zenrevan.lenscast.streaming.model.StatusResponseDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The web server's side of its server-sent event streams, as their bodies read it
 * (ObjectHandler2's StatusServer, SuspendTaskContinuation2's DetectionEventHub): [feed] is the
 * detection event service, [status] gives the camera's status (StatusResponseDto).
 */
class StatusServer(@JvmField val feed: EventApi?, @JvmField val status: ValueSource?) {
    /**
     * The next event in [channel], or null when none came within [timeoutMs]; called with the
     * caller's frame, it gives COROUTINE_SUSPENDED while it waits.
     */
    @Suppress("UNCHECKED_CAST")
    fun awaitNext(timeoutMs: Long, channel: Channel<Any?>?, completion: Continuation<*>): Any? =
        suspend { withTimeoutOrNull(timeoutMs) { channel!!.receive() } }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
}

/**
 * The detection-event stream's forwarder, which body 9 launches before its replay: it puts each
 * event that the store adds into the stream's channel until the stream cancels it.
 */
class ChannelForwardTask(
    private val hub: StatusServer,
    private val channel: Channel<Any?>?,
    completion: Continuation<*>?,
    kind: Byte
) : Function2<Any?, Any?, Any?> {
    /** Started with the scope and the coroutine's frame, as a launched block is. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { hub.feed!!.store.handle.collect { channel!!.send(it) } }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

/** The status stream's query (ObjectHandler2 kind 27): the status as JSON. */
class StatusTask(private val server: StatusServer, completion: Continuation<*>?, kind: Byte) : suspend (CoroutineScope) -> Any? {
    /**
     * A new adapter is requested on each call, and status!! throws when the server has no status
     * source.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        MoshiHolder.moshi.adapter(StatusResponseDto::class.java).toJson(server.status!!.get() as StatusResponseDto)
}
