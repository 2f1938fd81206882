/*
 * Coroutine body that reads each RTSP setting's current value once, without waiting for changes,
 * and passes them to RtspHolder.apply.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * RtspHolder's command block on the camera provider: applies the current RTSP settings again,
 * for a camera that was (re)opened after they were last applied.
 */
class RtspHolderBlock(
    private val holder: RtspHolder,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val s = holder.settings
        // Values are passed in RtspSettings' constructor order: enabled, port, input format,
        // resolution, codec.
        holder.apply(RtspHolder.RtspSettings(s.firstStreamSetting.value, s.secondStreamSetting.value, s.thirdStreamSetting.value, s.fourthStreamSetting.value, s.fifthStreamSetting.value))
    }
}
