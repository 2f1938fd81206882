/*
 * Routes collected values by caseId to the device console's live-view rungs. Each rung case first
 * checks that the console still holds this exact client and still shows this rung, so events from
 * a replaced client or an inactive rung are dropped. A matching case then maps the event to a
 * RungStatus. On failure it stores the reason and then calls advanceRung. Any caseId other than 3,
 * 4 or 5 throws.
 */
package unnamed

import android.util.Log
import com.zenrevan.lenscast.companion.console.DeviceConsoleViewModel
import com.zenrevan.lenscast.companion.console.RungStatus
import com.zenrevan.lenscast.companion.console.StreamRung
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector whose behaviour is selected by [caseId]; [target], [holder] and [sink]
 * carry the state each case works on. Cases 3 to 5 are the device console's live-view rungs
 * ([target] the console, [holder] the rung's client, [sink] the rung); the other cases stand in
 * ConsoleEventHandler2.
 */
class ConsoleEventHandler(
    val target: Any?,
    val holder: Any?,
    val sink: Any?,
    val caseId: Byte,
) : FlowCollector<Any?> {

    /**
     * Each emitted value goes straight to handleEvent, so a throw there surfaces in the collecting
     * flow.
     */
    override suspend fun emit(value: Any?) = handleEvent(value)

    suspend fun handleEvent(value: Any?) {
        when (caseId.toInt()) {
            // WHEP rung state
            3 -> {
                // The value and fields are cast without checks, so a value of another type throws
                // ClassCastException here.
                val event = value as WhepState
                val viewModel = target as DeviceConsoleViewModel
                // The test uses identity (===), not equality, so an equal but different client
                // does not pass.
                if (viewModel.whepClient === (holder as WhepClient) && viewModel.uiState.rung == StreamRung.WHEP) {
                    when (event) {
                        is WhepConnecting -> viewModel.setRungStatus(sink as StreamRung, RungStatus.CONNECTING, null)
                        is WhepLive -> viewModel.setRungStatus(sink as StreamRung, RungStatus.LIVE, null)
                        is WhepFailed -> {
                            // Only the WHEP failure is logged; the MJPEG case records its failure
                            // silently.
                            Log.w("DeviceConsole", "WHEP rung failed: " + event.reason)
                            viewModel.setRungStatus(sink as StreamRung, RungStatus.FAILED, event.reason)
                            // The FAILED status is recorded before advanceRung runs, so it is
                            // stored while the rung still matches sink.
                            viewModel.advanceRung()
                        }
                        is WhepIdle -> {}
                    }
                }
            }
            // HLS rung error
            4 -> {
                // A Throwable with no message records a null reason.
                val error = value as Throwable
                val viewModel = target as DeviceConsoleViewModel
                if (viewModel.hlsPlayer === (holder as HlsPlayer) && viewModel.uiState.rung == StreamRung.HLS) {
                    viewModel.setRungStatus(sink as StreamRung, RungStatus.FAILED, error.message)
                    viewModel.advanceRung()
                }
            }
            // MJPEG rung state
            5 -> {
                val event = value as MjpegState
                val viewModel = target as DeviceConsoleViewModel
                if (viewModel.mjpegClient === (holder as MjpegClient) && viewModel.uiState.rung == StreamRung.MJPEG) {
                    when (event) {
                        is MjpegConnecting -> viewModel.setRungStatus(sink as StreamRung, RungStatus.CONNECTING, null)
                        is MjpegLive -> viewModel.setRungStatus(sink as StreamRung, RungStatus.LIVE, null)
                        is MjpegFailed -> {
                            viewModel.setRungStatus(sink as StreamRung, RungStatus.FAILED, event.reason)
                            viewModel.advanceRung()
                        }
                        is MjpegIdle -> {}
                    }
                }
            }
            else -> throw IllegalStateException("ConsoleEventHandler case $caseId is in ConsoleEventHandler2")
        }
    }
}
