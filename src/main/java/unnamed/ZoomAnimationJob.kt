/*
 * Zoom helpers: one delegates to zoomAnimator, the other calls onFrame once per frame with the
 * frame time divided by the animation scale.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

private suspend fun CameraController.animateZoom(target: Float, spec: ZoomAnimationSpec) {
    zoomAnimator.animateTo(target, spec)
}

private suspend fun CoroutineScope.runZoomFrames(onFrame: (Long) -> Unit) {
    val scale = MediaHelper.getAnimationScale(coroutineContext)
    while (isActive) {
        // With a scale of 2.0, a frame at 1,000,000 ns gives onFrame(500,000).
        frameClockOf(currentCoroutineContext()).withFrameNanos { frameNanos -> onFrame((frameNanos.toDouble() / scale).toLong()) }
    }
}
