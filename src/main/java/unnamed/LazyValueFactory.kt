/*
 * Acts as a no-argument function returning a Moshi adapter from the shared MoshiHolder instance
 * for the kind given at construction. Only kind 8 is mapped; any other kind throws when invoked.
 */
package unnamed

import com.zenrevan.lenscast.streaming.model.CameraResetResponse

/** CameraRecoveryController's lazy values by kind: 8 = the CameraResetResponse JSON adapter. */
class LazyValueFactory(@JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        8 -> MoshiHolder.moshi.adapter(CameraResetResponse::class.java)
        else -> throw IllegalStateException("No lazy value of kind $kind")
    }
}
