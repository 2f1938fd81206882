/*
 * Reports itself as not cancellable. When onCancel runs, it resumes the held continuation normally
 * with Unit, ignoring the throwable passed in.
 */
package unnamed;

public final class ResumeOnCancel extends AbstractWaiter {
    public final as0 continuation;

    public ResumeOnCancel(as0 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onCancel(Throwable th) {
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
