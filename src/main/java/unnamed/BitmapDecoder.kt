/*
 * Decodes an image source into a bitmap while holding a permit from the shared semaphore, then
 * closes the closeable and returns the bitmap with a sampling flag.
 */
package unnamed

import android.graphics.ImageDecoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Semaphore

class BitmapDecoder(
    private val source: ImageDecoder.Source,
    private val closeable: AutoCloseable,
    private val options: DecodeOptions,
    private val semaphore: Semaphore,
) : SuspendTask {

    override suspend fun execute(): ResultBitmap {
        semaphore.acquire()
        try {
            return closeable.use {
                // Starts false and is handed to the header listener, which may set it during
                // decodeBitmap, so it is read only after decoding finishes.
                val isSampled = Ref.BooleanRef()
                val bitmap = ImageDecoder.decodeBitmap(source, HeaderDecodedListener(this, isSampled))
                ResultBitmap(Bitmap2Holder(bitmap), isSampled.element)
            }
        } finally {
            semaphore.release()
        }
    }
}
