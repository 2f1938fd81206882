/*
 * Subscribes a `DeviceEventCollector` bound to `connection` to `eventStream.events`, passing
 * `variant` 0 or 1 as the collector's mode, and any other variant acts as 1. The `started` flag
 * separates the first run from a resume. The first run starts collection through `t16.m` and may
 * suspend. A resume reaches the end only if collection stopped, and then calls
 * `FinishHook.unreachable` and returns null.
 */
package unnamed

import kotlin.coroutines.Continuation as ia1

class ObserverCoroutine(
    @JvmField val eventStream: EventStream,
    @JvmField val connection: DeviceConnection,
    completion: ia1?,
    @JvmField val variant: Byte
) : bn6(2, completion), wl2 {
    @JvmField
    var started = false

    /**
     * Anything other than 0 becomes 1, so the `else` branch below also covers unexpected values.
     */
    override fun create(value: Any?, completion: ia1?): ia1 =
        when (variant.toInt()) {
            0 -> ObserverCoroutine(eventStream, connection, completion, 0)
            else -> ObserverCoroutine(eventStream, connection, completion, 1)
        }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as ia1?) as ObserverCoroutine).invokeSuspend(q67.a)

    public override fun invokeSuspend(result: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val suspended = qc1.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    l34.w(result)
                } else {
                    l34.w(result)
                    val events = eventStream.events
                    val collector = DeviceEventCollector(connection, 0)
                    // Set before collecting, so a resume skips subscribing again.
                    this.started = true
                    if (t16.m(events, collector, this) === suspended) {
                        return suspended
                    }
                }
                // A shared flow never completes, so reaching this point is an error.
                FinishHook.unreachable()
                return null
            }
            else -> {
                val suspended = qc1.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    l34.w(result)
                } else {
                    l34.w(result)
                    val events = eventStream.events
                    // This branch differs from the first only in the collector's mode argument.
                    val collector = DeviceEventCollector(connection, 1)
                    this.started = true
                    if (t16.m(events, collector, this) === suspended) {
                        return suspended
                    }
                }
                FinishHook.unreachable()
                return null
            }
        }
    }
}
