/*
 * Moves a Dimension value held by viewModelHolder toward the target def, either snapping at once
 * or animating with interaction events. Each constructor fits one method. collectFloat needs
 * floatValue from the first constructor, and collectMutable needs lastInteraction from the second.
 * Calling the other one fails on a null assertion.
 */
package unnamed

private class ThresholdCollectorSuspend private constructor(
    private val viewModelHolder: ViewModelHolder,
    private val def: Float,
    private val await: Boolean,
    private val floatValue: FloatValue?,
    private val setLatch: InteractionEvent,
    private val lastInteraction: InteractionState?
) {

    constructor(
        viewModelHolder: ViewModelHolder,
        def: Float,
        await: Boolean,
        floatValue: FloatValue,
        setLatch: InteractionEvent
    ) : this(viewModelHolder, def, await, floatValue, setLatch, null)

    constructor(
        viewModelHolder: ViewModelHolder,
        def: Float,
        await: Boolean,
        setLatch: InteractionEvent,
        lastInteraction: InteractionState
    ) : this(viewModelHolder, def, await, null, setLatch, lastInteraction)

    suspend fun collectFloat() {
        // The current state value must be a Dimension or the cast throws. No work is done when it
        // already equals def.
        if (Dimension.areEqual((viewModelHolder.stateSource.value as Dimension).value, def)) {
            return
        }

        if (!await) {
            val animationValue = Dimension(def)
            viewModelHolder.snapTo(animationValue)
        } else {
            val value = viewModelHolder.stateSource.value as Dimension
            val lastValue = value.value
            // Derive the previous event from the value currently held
            val spec1D: InteractionEvent? = when {
                Dimension.areEqual(lastValue, 0F) -> PressEvent(0L)
                Dimension.areEqual(lastValue, floatValue!!.value) -> HoverEvent()
                Dimension.areEqual(lastValue, 0F) -> FocusEvent()
                else -> null
            }
            ElevationAnimation.animateTo(viewModelHolder, def, spec1D, setLatch)
        }
    }

    suspend fun collectMutable() {
        if (Dimension.areEqual((viewModelHolder.stateSource.value as Dimension).value, def)) {
            return
        }

        if (!await) {
            val animationValue = Dimension(def)
            viewModelHolder.snapTo(animationValue)
        } else {
            // Here the previous event comes from the stored interaction state instead of being
            // inferred.
            val spec1D = lastInteraction!!.value as InteractionEvent?
            ElevationAnimation.animateTo(viewModelHolder, def, spec1D, setLatch)
        }

        // Runs after both the snap and the animation paths but not after the early return, so the
        // next call reads setLatch as the previous event.
        lastInteraction!!.value = setLatch
    }
}
