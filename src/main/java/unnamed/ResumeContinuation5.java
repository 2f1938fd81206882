/*
 * Resumes a suspended PreferenceStore.resume call: invokeSuspend stores the result, sets state's
 * sign bit to mark re-entry, and re-enters resume with this continuation.
 */
package unnamed;

public final class ResumeContinuation5 extends Continuation3 {
    public Object result;
    public final PreferenceStore host;
    public int state;
    public SuspendState target;

    public ResumeContinuation5(PreferenceStore preferenceStore, Continuation3 continuation3) {
        super(continuation3);
        this.host = preferenceStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.host.resume(this);
    }
}
