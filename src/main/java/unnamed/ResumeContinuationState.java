/*
 * Continuation frame for CaptureRunner.o. t stores the resumed result, sets the sign bit of label,
 * and re-enters o with null arguments and this frame.
 */
package unnamed;

public final class ResumeContinuationState extends yn0 {
    public ca stage;
    public rr3 session;
    public Object result;
    public bs4 state;
    public int label;

    public ResumeContinuationState(xn0 completion) {
        super(completion);
    }

    @Override // unnamed.yn0
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CaptureRunner.o(null, null, null, null, this);
    }
}
