/*
 * Builds a JSON adapter on every call from the shared MoshiHolder.moshi, choosing the class by
 * kind. An unknown kind throws IllegalStateException only when the factory is invoked, not when it
 * is constructed.
 */
package unnamed

import com.zenrevan.lenscast.streaming.model.UnifiedPushRegisterResponseDto
import com.zenrevan.lenscast.streaming.web.`UnifiedPushWebHandler$RegisterRequest`

/** The JSON adapters of LensWebHandler's UnifiedPush role by kind: 17 the register request, 20 its answer. */
class PushAdapterFactory(@JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any = MoshiHolder.moshi.adapter(
        when (kind) {
            17 -> `UnifiedPushWebHandler$RegisterRequest`::class.java
            20 -> UnifiedPushRegisterResponseDto::class.java
            else -> throw IllegalStateException("No push adapter of kind $kind")
        }
    )
}
