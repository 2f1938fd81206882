/*
 * Receives each camera provider event as a one-argument function call and logs the event's string
 * form at debug level under the CameraProvider tag.
 */
package unnamed

import android.util.Log
import com.zenrevan.lenscast.MainApplication

/**
 * The application's callback on the camera provider (CameraProvider.callback). The provider
 * reports its events through it; they are logged.
 */
class ProviderCallback(
    @JvmField val app: MainApplication,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        Log.d("CameraProvider", "Provider event: $event")
    }
}
