/*
 * Starts a web or RTSP stream through the view model's stream launcher and passes the launcher's
 * result back to the model. Which start call is made depends on the index and on a boolean flag
 * read from the current stream settings.
 */
package unnamed

import com.zenrevan.lenscast.camera.CameraViewModel

internal class CameraStreamStarter(
    private val model: CameraViewModel,
    private val stateIndex: Byte,
) {
    suspend fun run() {
        val launcher = model.streamLauncher
        val result =
            when (stateIndex.toInt()) {
                1 -> {
                    if ((launcher.settings.state as StreamSettings).webSetting.value as Boolean) {
                        launcher.startWebStream()
                    } else {
                        launcher.startStream(StreamType.WEB)
                    }
                }
                // 0: RTSP
                else -> {
                    if ((launcher.settings.state as StreamSettings).rtspSetting.value as Boolean) {
                        launcher.startRtspStream()
                    } else {
                        launcher.startStream(StreamType.RTSP)
                    }
                }
            }
        model.onStreamResult(result as StreamResult)
    }
}
