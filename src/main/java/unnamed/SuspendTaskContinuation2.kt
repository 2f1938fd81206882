/*
 * Runs one client's event stream as a resumable coroutine body whose working values live in fields
 * between waits. invoke calls create, which copies the hub, connection and channel into a fresh
 * instance and stores the scope in firstArg, then runs that instance's first step. invokeSuspend
 * turns each resume value into either the value or a ResultFailure and re-enters streamEvents. The
 * first entry launches the forwarder, replays and waits, and every later entry takes the resumed
 * branch with awaitNext's result and goes on looping. resumed and secondArg must be set before
 * each awaitNext, because a suspended wait returns at once and only these fields last until the
 * resume.
 */
package unnamed

import com.zenrevan.lenscast.capture.DetectionEvent
import com.squareup.moshi.JsonAdapter
import kotlin.coroutines.Continuation as CoroutineContinuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineScope as CoroutineScopeLike
import kotlinx.coroutines.Job as JobHandle
import kotlinx.coroutines.Job as LaunchedJob
import kotlinx.coroutines.channels.Channel
import unnamed.EventApi as DetectionStreamService
import unnamed.StatusServer as DetectionEventHub
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The detection-event stream (GET /api/detection/events/stream) for one client:
 * SuspendTaskContinuation's body 9; ObjectHandler2 kind 26
 * runs it. It replays the recent events, then sends each event that its forwarder
 * (ChannelForwardTask) puts in the channel, and a ": ping" comment when none came for 15 s, until
 * the client goes away or 30 minutes have passed. [thirdArg] holds the hub, [fourthArg] the
 * client's SseConnection, [fifthArg] the channel; firstArg and secondArg keep the scope and the
 * forwarder's job across the waits.
 */
class SuspendTaskContinuation2 : Continuation3, suspend (CoroutineScope) -> Unit {
    /**
     * Selects the body that create and streamEvents run; 9 is the only kind handled, and any other
     * value throws IllegalArgumentException in both.
     */
    val caseId: Byte
    /**
     * Holds the coroutine scope from create until the first wait, and is set to null before every
     * wait because it is not read again.
     */
    var firstArg: Any? = null
    /**
     * Holds the forwarder's job once the body has waited, so that a resumed entry can still cancel
     * it.
     */
    var secondArg: Any? = null
    val thirdArg: Any?
    val fourthArg: Any?
    val fifthArg: Any?
    var resumed: Boolean = false

    /**
     * The three captured values arrive in the order hub, connection, channel. firstArg and
     * secondArg stay null until create and the first wait fill them.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, completion: CoroutineContinuation<*>?, caseId: Byte) : super(completion) {
        this.caseId = caseId
        this.thirdArg = arg1
        this.fourthArg = arg2
        this.fifthArg = arg3
    }

    /**
     * Every invoke gets a new instance with its own resumed flag and fields, so the instance that
     * receives invoke works only as a template and is never run itself.
     */
    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        when (caseId.toInt()) {
            9 -> {
                val task = SuspendTaskContinuation2(
                    thirdArg as DetectionEventHub?, fourthArg as SseConnection?, fifthArg as EventChannel?, completion, 9
                )
                task.firstArg = value
                return task
            }
            else -> throw IllegalArgumentException("No stream body for kind $caseId")
        }
    }

    /**
     * If the first step returns COROUTINE_SUSPENDED, the caller suspends, and later resumes go
     * straight to invokeSuspend on the created instance rather than through invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCoroutineUninterceptedOrReturn<Any?> { (create(scope, it) as SuspendTaskContinuation2).invokeSuspend(Result.success(Unit)) }
    }

    /** The resume value as the body reads it: the value, or a failure that ResultChecks throws. */
    override fun invokeSuspend(result: Result<Any?>): Any? =
        streamEvents(result.exceptionOrNull()?.let { ResultFailure(it) } ?: result.getOrNull())

    /**
     * There are two entry paths. The first run starts the forwarder, replays and makes the first
     * wait, and every resume enters the loop with the awaited value in next.
     */
    @Suppress("UNCHECKED_CAST")
    private fun streamEvents(result: Any?): Any? {
        when (caseId.toInt()) {
            9 -> {
                val channel = fifthArg as EventChannel?
                val connection = fourthArg as SseConnection
                val hub = thirdArg as DetectionEventHub
                val service = hub.feed as DetectionStreamService
                val scope = firstArg as CoroutineScopeLike?
                val suspended = COROUTINE_SUSPENDED
                val job: JobHandle
                var next: Any? = null
                var finished = false
                // On a resume, result is what awaitNext delivered. A failure cancels the forwarder
                // stored in secondArg before it is rethrown.
                if (resumed) {
                    job = secondArg as LaunchedJob
                    try {
                        ResultChecks.throwOnFailure(result)
                        next = result
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                } else {
                    // A failure passed to the very first step is thrown before the forwarder is
                    // launched, so there is no job to cancel yet.
                    ResultChecks.throwOnFailure(result)
                    // The forwarding job starts before the recent events are replayed. It is
                    // cancelled on every exit: normal end, failure and each caught error.
                    job = CoroutineBuilders.launch(scope, null, null, ChannelForwardTask(hub, channel, null, 8), 3)
                    try {
                        for (event in CollectionUtils.toList(
                            DetectionEventStore.recentEvents(service.eventStore as DetectionEventStore, 50, 2)
                        ) as List<DetectionEvent>) {
                            // Each event is framed as one server-sent event: a "data:" line
                            // holding the JSON, ended by a blank line.
                            connection.send(
                                1000L,
                                "data: " + (service.adapterLazy.value as JsonAdapter<Any?>).toJson(DetectionStreamService.toPayload(event)) + "\n\n"
                            )
                        }
                        // The stream ends when the client disconnects or after 30 minutes.
                        if (!connection.isOpen() || System.currentTimeMillis() - connection.connectedAt >= 1800000L) {
                            // Skips the live loop, but control still reaches the final cancel, so
                            // the forwarder is stopped here as well.
                            finished = true
                        } else {
                            // firstArg is cleared and the job is kept in secondArg so the resumed
                            // branch can cancel it.
                            firstArg = null
                            // Both fields have to be written before awaitNext, since a suspension
                            // returns from this method at once and the next entry reads them
                            // first.
                            secondArg = job
                            resumed = true
                            // awaitNext waits at most 15000 ms, which is 15 s. A null result means
                            // nothing arrived in time, and the loop sends a ping instead.
                            next = hub.awaitNext(15000L, channel, this)
                            // Everything needed later is already in the fields, so returning here
                            // loses nothing; the resume value comes back through invokeSuspend as
                            // result.
                            if (next === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                }
                // finished is true only when the connection closed or hit the time limit during
                // the replay, in which case no live events are awaited.
                if (!finished) {
                    // On every pass, next is either an event or null from the last 15 s wait. The
                    // pass sends it, checks the limits, then waits again.
                    try {
                        while (true) {
                            val event = next as DetectionEvent?
                            if (!connection.isOpen()) {
                                break
                            }
                            // No event within the wait time: send a keep-alive comment.
                            if (event != null) {
                                connection.send(
                                    1000L,
                                    "data: " + (service.adapterLazy.value as JsonAdapter<Any?>).toJson(DetectionStreamService.toPayload(event)) + "\n\n"
                                )
                            } else {
                                connection.send(1000L, ": ping\n\n")
                            }
                            // The limits are checked after the send, so the event that arrives
                            // just before the limit still goes out. For example, with connectedAt
                            // 0, a send at 1,799,999 ms is made and the check then passes; the
                            // first check made at 1,800,000 ms or later breaks.
                            if (!connection.isOpen() || System.currentTimeMillis() - connection.connectedAt >= 1800000L) {
                                break
                            }
                            firstArg = null
                            secondArg = job
                            resumed = true
                            // This is the same hand-off as on the replay path. The next resume
                            // comes in through the resumed branch and continues this loop from its
                            // top.
                            next = hub.awaitNext(15000L, channel, this)
                            if (next === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                }
                // Reached both after the replay and after the loop breaks, so the forwarder never
                // outlives the stream.
                job.cancel(null)
                // The body's completion value ends the coroutine once the forwarder has been
                // cancelled.
                return UnitValue.INSTANCE
            }
            else -> throw IllegalArgumentException("No stream body for kind $caseId")
        }
    }
}

// The names body 9 gives the kotlinx channel and the event service's store.
private typealias EventChannel = Channel<Any?>

/**
 * Reads the service's store under the name that body 9 uses.
 */
private val DetectionStreamService.eventStore: DetectionEventStore get() = store
