/*
 * Pointer-input node that forwards pointer events to a handler wrapped in a delegating node,
 * records focus changes, and reports touch insets scaled by density. The delegate is created and
 * registered in the constructor, and both attach and remeasure reset it.
 */
package unnamed;

public final class PaddedNode extends BaseFragment2 implements PointerInputTarget, InsetsProvider, FocusListener {
    public boolean focused;
    public Thunk content;
    public final DelegatingNode delegate;

    public PaddedNode(Thunk content) {
        this.content = content;
        PointerInputHandler pointerInputHandler = new PointerInputHandler(this, (byte) 7);
        Chunk emptyEvent = PointerDefaults.EMPTY_EVENT;
        DelegatingNode delegatingNode = new DelegatingNode(null, null, pointerInputHandler);
        // The same delegate instance is registered and stored, so reset and pointer calls reach
        // the node in the chain.
        addDelegate(delegatingNode);
        this.delegate = delegatingNode;
    }

    @Override
    public final void reset() {
        this.delegate.reset();
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final boolean shouldInvalidate() {
        // Always false, whatever the state.
        return false;
    }

    @Override
    public final void onAttach() {
        reset();
    }

    @Override
    public final long calculateInsets() {
        Spacing spacing = TouchDefaults.SPACING;
        // Density comes from the owning layout node. For example, at density 2.0 the insets are
        // packed as 20, 80, 20, 80 pixels.
        PixelDensity density = NodeLookup.requireLayoutNode(this).density;
        int none = InsetValues.NONE;
        // Horizontal 10 and vertical 40 in layout units, converted to pixels.
        return Packing.packInsets(density.toPx(10.0F), density.toPx(40.0F), density.toPx(10.0F), density.toPx(40.0F));
    }

    @Override
    public final void onRemeasure() {
        reset();
    }

    @Override
    public final void onPointerEvent(Chunk chunk, CollectState collectState, long bounds) {
        this.delegate.onPointerEvent(chunk, collectState, bounds);
    }

    @Override
    public final void onFocusEvent(ContentState contentState) {
        // Overwritten on every focus event with the current focus state.
        this.focused = contentState.isFocused();
    }
}
