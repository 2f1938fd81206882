package unnamed;

/**
 * Serves as a base modifier node that gives subclasses empty hooks for attach, focus, key and
 * measure events and fixes its element behaviour. matches applies the predicate to this node, fold
 * calls the operation once with the initial value and this node, and then chains through
 * CoreUtils.combine. The node is always enabled and never merges or clears.
 */
public abstract class ModifierNodeBase extends NodeBase implements LayoutAwareNode, FocusEventNode, ModifierElement {
    @Override
    public final boolean matches(ComposeFunction1 predicate) {
        return ((Boolean) predicate.invoke(this)).booleanValue();
    }

    @Override
    public final boolean isMerging() {
        return false;
    }

    @Override
    public final void onReset() {
    }

    public void onAttach(NodeState node) {
    }

    @Override
    public void onFocusChanged(FocusStatus focusState) {
    }

    @Override
    public void onKeyEvent(KeyInput event) {
    }

    public void onMeasure(SendUtils measurePolicy, MeasureInput measurable, ImageZoomState sizeFrame, boolean isIntermediateMeasurement) {
    }

    @Override
    public final Object fold(SuspendFunction2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final ModifierTarget then(ModifierTarget modifierTarget) {
        return CoreUtils.combine(this, modifierTarget);
    }

    @Override
    public final boolean isClearing() {
        return false;
    }
}
