/*
 * Holds a target, key and stamp and passes them to a listener's attach or detach callback. The
 * constructor that is used fixes the callback once, when the action is built.
 */
package unnamed;

/**
 * Forwards the stored arguments to a {@link DispatchListener}; {@code kind} selects the callback.
 */
public final class DispatchAction implements EventAction {
    /**
     * Set to 0 by the four-argument constructor (attach) and to 1 by the three-argument one
     * (detach).
     */
    public final byte kind;

    public final DispatchTarget target;
    public final DispatchKey key;
    public final DispatchValue stamp;

    /**
     * The tag argument is ignored; its only effect is to select this attach variant.
     */
    public DispatchAction(DispatchTarget target, DispatchKey key, DispatchValue stamp, int tag) {
        this.kind = 0;
        this.target = target;
        this.key = key;
        this.stamp = stamp;
    }

    public DispatchAction(DispatchTarget target, DispatchKey key, DispatchValue stamp) {
        this.kind = 1;
        this.target = target;
        this.key = key;
        this.stamp = stamp;
    }

    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                ((DispatchListener)listener).onAttach(this.target, this.key, this.stamp);
                return;
            // Every kind other than 0 goes to onDetach.
            default:
                ((DispatchListener)listener).onDetach(this.target, this.key, this.stamp);
        }
    }
}
