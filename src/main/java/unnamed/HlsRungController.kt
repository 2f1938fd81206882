package unnamed

import androidx.media3.exoplayer.ExoPlayer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.currentCoroutineContext

/**
 * The console's HLS rung: the player on the device's playlist (built by HlsRungCallback case 5)
 * and the queue of failures (a silent stall, a player error) that demote the rung. The player's
 * errors come through PlayerEventRelay kind 1, which demotes the rung through [rungs].
 */
class HlsRungController(@JvmField val player: ExoPlayer) {
    @JvmField val failures = LinkedBlockingQueue<Throwable>()

    @JvmField val rungs = Rungs()

    init {
        player.addListener(PlayerEventRelay(this, 1))
    }

    /** The rung's place on the console's ladder: a demoted rung queues why for the console. */
    inner class Rungs {
        fun demote(error: Throwable) {
            failures.offer(error)
        }
    }

    /** The failures as they are queued, for the console to act on. */
    val errors: Flow<Throwable> = flow {
        while (currentCoroutineContext().isActive) {
            val failure = failures.poll(200, TimeUnit.MILLISECONDS)
            if (failure != null) emit(failure)
        }
    }.flowOn(Dispatchers.IO)

    /** Stops playback and frees the player; called on the thread the player was built on. */
    fun release() = player.release()
}

/** The console view model's name for the HLS rung's controller. */
typealias HlsPlayer = HlsRungController
