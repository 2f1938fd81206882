/*
 * Reads a camera provider's current value into a shared BooleanRef when invoked, optionally
 * refreshing first. Which path runs depends on the constructor used, and the caller reads the
 * result from the ref afterwards.
 */
package unnamed;

public final class ValueFetchTask implements Action {
    public final byte kind;
    public final BooleanRef result;
    public final StreamingSession session;

    /**
     * The argument order (result, session) selects kind 0, which reads the value without
     * refreshing.
     */
    public ValueFetchTask(BooleanRef result, StreamingSession session) {
        this.kind = 0;
        this.result = result;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        BooleanRef result = this.result;
        StreamingSession session = this.session;
        switch (kind) {
            case 0:
                result.element = session.cameraProvider.currentValue();
                return unit;
            default: {
                CameraProvider provider = session.cameraProvider;
                // Kind 1 refreshes before reading, so the stored value reflects that refresh.
                provider.refresh();
                result.element = provider.currentValue();
                return unit;
            }
        }
    }

    /**
     * The reversed argument order (session, result) selects kind 1.
     */
    public ValueFetchTask(StreamingSession session, BooleanRef result) {
        this.kind = 1;
        this.session = session;
        this.result = result;
    }
}
