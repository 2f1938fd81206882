package unnamed

import android.os.SystemClock
import com.zenrevan.lenscast.MainApplication
import kotlinx.coroutines.delay

private const val KEEP_ALIVE_GRACE_MS = 15_000L
private const val KEEP_ALIVE_CYCLE_MS = 15_000L
private const val KEEP_ALIVE_MIN_SLEEP_MS = 50L

/**
 * Keeps the application's [KeepAliveGate] set while streams are running and for a grace period
 * after the last one stopped, checking again once that period has run out.
 */
class KeepAliveLoop(
    private val application: MainApplication,
) {
    suspend fun run(snapshot: Pair<Int, Long>) {
        // Read once: the counts never change inside the loop, so it ends only on running streams
        // or an expired grace period.
        val (streams, streamsStoppedAt) = snapshot

        while (true) {
            val now = SystemClock.elapsedRealtime()
            // A zero stop time means no stop was recorded, so there is no grace period.
            val withinGrace =
                streams <= 0 &&
                    streamsStoppedAt > 0L &&
                    now - streamsStoppedAt <= KEEP_ALIVE_GRACE_MS
            val shouldKeepAlive = streams > 0 || withinGrace
            val gate = application.keepAliveGate()
            synchronized(gate) {
                gate.keepAlive = shouldKeepAlive
                gate.refresh()
            }
            if (streams > 0) return
            if (!shouldKeepAlive) return

            // For example, stopped at 100_000 and now 110_000 gives a 5_000 ms sleep, waking at
            // the grace boundary. The 50 ms floor keeps the delay from reaching zero or going
            // negative.
            var nextTickIn = KEEP_ALIVE_CYCLE_MS + streamsStoppedAt - now
            if (nextTickIn < KEEP_ALIVE_MIN_SLEEP_MS) nextTickIn = KEEP_ALIVE_MIN_SLEEP_MS
            delay(nextTickIn)
        }
    }
}
