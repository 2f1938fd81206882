/*
 * Animates a slider value through easing, giving it a CallbackDispatcher built from this setter
 * and the target, and returns the animation's result. Afterwards an offset smaller than 0.001 is
 * snapped to zero at the current index. When the scroll state is active, a SelectionStepper is
 * launched first.
 */
package unnamed

import kotlin.math.abs

class SmoothValueSetter(
    val easing: Easing,
    val sliderState: SliderState
) : ValueSetter {
    override suspend fun animateTo(target: Target, value: Float): Float = easing.animate(
        target,
        value,
        CallbackDispatcher(this, target, 4)
    ).also { _ ->
        with(sliderState) {
            // Snap a leftover tiny offset back to zero
            if (currentOffset() != 0.0f && abs(currentOffset()) < 0.001) {
                val index = currentIndex()
                if (scrollState.isActive()) {
                    CoroutineBuilders.launch(controllerState.value.scope, null, null, SelectionStepper(this@with, null, 2), 3)
                }
                setPosition(0.0f, index, false)
            } else {
                currentOffset()
            }
        }
    }
}
