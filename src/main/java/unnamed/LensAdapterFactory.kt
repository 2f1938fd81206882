/*
 * Acts as a no-argument function returning a Moshi adapter from the shared MoshiHolder instance
 * for the request or response class that its kind selects. The class is chosen before Moshi is
 * called, so a kind outside 3 to 7 throws IllegalStateException without asking Moshi for anything.
 */
package unnamed

import com.zenrevan.lenscast.streaming.model.LensSelectRequest
import com.zenrevan.lenscast.streaming.model.SuccessResponse
import com.zenrevan.lenscast.streaming.model.TapFocusRequest
import com.zenrevan.lenscast.streaming.model.TorchRequest
import com.zenrevan.lenscast.streaming.model.ZoomRequest

/**
 * The JSON adapters of LensWebHandler's camera role by kind: 3 lens select, 4 tap focus, 5 zoom,
 * 6 torch, 7 the success answer.
 */
class LensAdapterFactory(@JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any = MoshiHolder.moshi.adapter(
        when (kind) {
            3 -> LensSelectRequest::class.java
            4 -> TapFocusRequest::class.java
            5 -> ZoomRequest::class.java
            6 -> TorchRequest::class.java
            7 -> SuccessResponse::class.java
            else -> throw IllegalStateException("No camera adapter of kind $kind")
        }
    )
}
