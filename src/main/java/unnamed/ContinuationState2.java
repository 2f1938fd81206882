/*
 * Holds the suspended state of WhepViewer.start between resumptions: the saved viewer state, a
 * caught failure, the last result and the resume label.
 */
package unnamed;

public final class ContinuationState2 extends Continuation3 {
    public ViewerState state;
    public Throwable failure;
    public Object result;
    public int label;

    public final WhepViewer owner;

    public ContinuationState2(WhepViewer whepViewer, Continuation3 continuation3) {
        super(continuation3);
        this.owner = whepViewer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the label as resumed by setting its sign bit, then re-enters start with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.start(this);
    }
}
