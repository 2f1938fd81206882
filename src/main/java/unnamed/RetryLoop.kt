/*
 * Connects repeatedly while running is set, reporting connecting and error states, waits with a
 * growing backoff between attempts, and ends in the idle state.
 */
package unnamed

internal suspend fun ReconnectingClient.retryLoop() {
    var attempt = 0
    while (running.get()) {
        setState(connectingState)
        try {
            connect()
            attempt = 0
        } catch (e: Exception) {
            if (!running.get()) break
            setState(onError(e.message ?: defaultMessage))
            onFailure(e)
        }
        if (!running.get()) break
        // Exponential backoff starting at 1s, capped at 30s
        var backoff = 1_000L
        // Doubles once per earlier attempt: attempt 2 gives 4 s, and attempt 5 gives 32 s, capped
        // at 30 s.
        repeat(attempt.coerceAtLeast(0)) {
            backoff = (backoff * 2).coerceAtMost(30_000L)
        }
        delayer(backoff)
        attempt++
    }
    setState(idleState)
}
