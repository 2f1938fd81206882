package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Handles one tap gesture: resets the press state, forwards the press to [ioScope] unless it is
 * the default no-op handler, reports the release or cancellation and passes the tap position to
 * [callback].
 */
private suspend fun bs4.runCaptureSession(
    trackTileJob: CoroutineScope,
    ioScope: ao1,
    callback: kn1,
    pressScope: aj3
) {
    val watchdog = sq.H(
        scope = trackTileJob,
        start = xp0.UNDISPATCHED,
        block = zt4(pressScope, null, 0)
    )

    val existing = eu4.b(this)
    existing.a()

    // This is an identity check, so only that exact instance skips forwarding.
    if (ioScope !== eu4.a) {
        eu4.f(trackTileJob, watchdog, xt4(ioScope, pressScope, existing, null, 0))
    }

    val cancelled = eu4.h(this, gg3.Main)
    // A null result takes the 0 path and skips callback. Otherwise the change is consumed before
    // the release is reported.
    if (cancelled == null) {
        eu4.f(trackTileJob, watchdog, yt4(pressScope, null, 0))
        return
    }
    cancelled.a()
    eu4.f(trackTileJob, watchdog, yt4(pressScope, null, 1))
    val elapsed = o23(cancelled.c)
    callback.b(elapsed)
}
