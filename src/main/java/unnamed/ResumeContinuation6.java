/*
 * Carries the suspended state of LensWebHandler.handleResult. The float, flag and state fields
 * keep its locals across a suspension, and invokeSuspend re-enters handleResult with this object.
 */
package unnamed;

public final class ResumeContinuation6
extends Continuation3 {
    public float spilledFloat1;
    public float spilledFloat2;
    public boolean spilledFlag;
    public Object result;
    public int resultFlags;
    public Dispatchers3 state;
    public float spilledFloat0;
    public final LensWebHandler webHandler;

    public ResumeContinuation6(LensWebHandler lensWebHandler, Continuation3 completion) {
        super(completion);
        this.webHandler = lensWebHandler;
    }

    @Override
    public final Object invokeSuspend(Object object2) {
        this.result = object2;
        // Stores the resumed value and sets the sign bit of resultFlags before handleResult is
        // called again, with null as its first argument and this object as its continuation.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.webHandler.handleResult(null, this);
    }
}
