/*
 * Continuation frame for CameraProvider.loadResult. On resume it stores the value, sets the sign
 * bit of label and re-enters loadResult with itself, wrapping any outcome that did not suspend in
 * a Result.
 */
package unnamed;

public final class SuspendingContinuation2 extends Continuation3 {
    public Object result;
    public int label;
    public final CameraProvider owner;

    public SuspendingContinuation2(CameraProvider cameraProvider, Continuation3 continuation3) {
        super(continuation3);
        this.owner = cameraProvider;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        outcome = this.owner.loadResult(this);
        // The suspension marker is passed through unwrapped so that the caller still sees the
        // suspension.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
