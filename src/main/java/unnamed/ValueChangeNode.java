package unnamed;

public final class ValueChangeNode extends ModifierNode implements ValueChangeListener {
    public Function1 listener;
    public CaptureState focusState;

    @Override
    public final void setState(CaptureState captureState) {
        // The listener fires only when the state differs from the last one, so repeats are
        // ignored.
        if (!ComposeUtils.equalsSafe(this.focusState, captureState)) {
            this.focusState = captureState;
            this.listener.invoke(captureState);
        }
    }
}
