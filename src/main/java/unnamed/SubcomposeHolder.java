/*
 * Holds the state of a subcompose layout together with three slot objects, each given this holder
 * and an index from 0 to 2.
 */
package unnamed;

public final class SubcomposeHolder {
    public final DiffCallback callback;

    public final SubcomposeSlot firstSlot;
    public final SubcomposeSlot secondSlot;
    public final SubcomposeSlot thirdSlot;
    /**
     * Set from outside; stays null until attached.
     */
    public SubcomposeState state;

    public SubcomposeHolder(DiffCallback diffCallback) {
        this.callback = diffCallback;
        this.firstSlot = new SubcomposeSlot(this, (byte) 0);
        this.secondSlot = new SubcomposeSlot(this, (byte) 1);
        this.thirdSlot = new SubcomposeSlot(this, (byte) 2);
    }

    /**
     * Returns the attached state, or calls CoroutineErrors.requireFailed with a not-attached
     * message when none is set.
     */
    public final SubcomposeState getSubcomposeState() {
        SubcomposeState subcomposeState = this.state;
        if (subcomposeState != null) {
            return subcomposeState;
        }
        CoroutineErrors.requireFailed("SubcomposeLayoutState is not attached to SubcomposeLayout");
        return null;
    }
}
