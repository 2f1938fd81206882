/*
 * Groups the open input sessions, an idle callback, their owner and a lock; the session list
 * starts empty with room for 16.
 */
package unnamed;

public final class PointerEventState {
    public final InputConnectionSource owner;
    public final StepList events;
    public final StepEnv callback;
    public final Object lock;
    public boolean dirty;

    public PointerEventState(InputConnectionSource owner, StepEnv callback) {
        this.owner = owner;
        this.callback = callback;
        this.lock = new Object();
        this.events = new StepList(new SessionRef[16], 0);
    }
}
