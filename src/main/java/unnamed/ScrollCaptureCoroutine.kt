/*
 * Copies the scroll bounds into a PixelBounds, has the source capture against the session, and
 * passes the captured area back to the consumer as a Rect.
 */
package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.function.Consumer

class ScrollCaptureCoroutine(private val source: ScrollCaptureSource, private val session: ScrollCaptureSession, private val scrollBounds: Rect, private val consumer: Consumer<Rect>) {
    suspend fun run() {
        val bounds = PixelBounds(scrollBounds.left, scrollBounds.top, scrollBounds.right, scrollBounds.bottom)
        val captured = source.captureScroll(session, bounds) as PixelBounds
        consumer.accept(RectConversions.toRect(captured))
    }
}
