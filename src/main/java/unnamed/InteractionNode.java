/*
 * A modifier node that is required, never passes through and always dispatches. It passes each
 * pointer event to callback unless disabled is set, so callback must be assigned before an enabled
 * node receives events.
 */
package unnamed;

public final class InteractionNode extends ModifierNode2 implements PointerInputModifier, FocusModifier {
    public boolean disabled;
    public LambdaDispatcher callback;

    @Override
    public final Object getKey() {
        return ContextKey.DEFAULT;
    }

    @Override
    public final boolean isPassThrough() {
        return false;
    }

    @Override
    public final boolean isRequired() {
        return true;
    }

    @Override
    public final void onPointerEvent(PointerEvent pointerEvent) {
        if (!this.disabled) {
            this.callback.invoke(pointerEvent);
        }
    }

    @Override
    public final boolean shouldDispatch() {
        return true;
    }
}
