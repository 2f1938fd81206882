/*
 * Moves the slider controller from its current value toward a sampled target, using the given
 * margin and the controller's setting. The page and the value holder are handed to the callback.
 */
package unnamed

internal class SliderValueContinuation(
    private val controller: SliderController,
    private val margin: Float
) : suspend (PageState, Sampler, Any?) -> Unit {

    override suspend fun invoke(page: PageState, sampler: Sampler, value: Any?) {
        val nextValue = sampler.sample(value)
        // A NaN sample leaves the slider untouched.
        if (nextValue.isNaN()) return

        val currentHolder = FloatHolder()
        val current = controller.value.floatValue()
        // A NaN current value makes the interpolation start from 0.
        currentHolder.value = if (current.isNaN()) 0f else controller.value.floatValue()
        Interpolator2.interpolate(currentHolder.value, nextValue, margin, controller.config.state.setting, Callback(page, currentHolder, 0))
    }
}
