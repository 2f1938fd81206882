/*
 * Runs a photo countdown: it shows the starting seconds, then every 200 ms shows the whole seconds
 * left until the duration passes, then clears the display and captures a photo.
 */
package unnamed

import android.os.SystemClock
import com.zenrevan.lenscast.camera.CameraViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CameraCountdownLambda(private val receiver: CameraViewModel, private val argument: CountdownRequest) {
    private suspend fun run() {
        // elapsedRealtime is monotonic, so wall-clock changes cannot stretch or cut the countdown.
        val started = SystemClock.elapsedRealtime()
        receiver.countdown.j(null, argument.initialSeconds)
        delay(200L)
        while (true) {
            val elapsed = SystemClock.elapsedRealtime() - started
            val next = if (elapsed >= argument.durationMs) CountdownDone else {
                // The +1 rounds up: with durationMs 3000 and elapsed 2100, 900/1000 is 0 and the
                // tick shows 1, so 0 never appears before capture.
                val remainingSeconds = ((argument.durationMs - elapsed) / 1000.toLong()).toInt() + 1
                CountdownTick(remainingSeconds)
            }
            if (next is CountdownTick) {
                receiver.countdown.j(null, next.secondsLeft)
                delay(200L)
            } else if (next == CountdownDone) {
                receiver.countdown.i(null)
                // The job reference is dropped before capture, then the loop returns.
                receiver.pendingJob = null
                receiver.capturePhoto()
                return
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    private suspend fun runAt(scope: CoroutineScope, host: ComposeHost, started: Long) {
        host.L0.invoke(scope, o23(started))
    }
}
