/*
 * Tracks one snapshot subscription. The constructor registers an observer in GlobalSnapshot.h and
 * keeps it in releaser for later removal. subscribe records the single collector and returns
 * snapshotHandler. commitSnapshot publishes pendingValue and swaps the retained and current sets
 * under lock a. reset and release clear this state, and release also calls releaser.d().
 */
package unnamed;

public final class SnapshotSubscriptionManager extends SubscriptionManagerBase {
    public final MultiListenerAdapter releaser;
    public final LongReader snapshotHandler;
    public IndexedSet currentSnapshot;
    public Object pendingValue;
    public Object snapshotValue;
    public ValueCollector subscription;
    public IndexedSet retainedSnapshot;

    public SnapshotSubscriptionManager() {
        super((byte) 4);
        LongReader handler = new LongReader(this, (byte) 8);
        this.snapshotHandler = handler;

        DispatchLambda observer = new DispatchLambda(this, (byte) 21);
        // GlobalSnapshot.b(GlobalSnapshot.a) runs before the observer is added.
        GlobalSnapshot.b(GlobalSnapshot.a);
        synchronized (GlobalSnapshot.c) {
            // The list is replaced under GlobalSnapshot.c, so concurrent registrations do not
            // overwrite each other.
            GlobalSnapshot.h = ByteListUtils.U0(GlobalSnapshot.h, observer);
        }
        this.releaser = new MultiListenerAdapter(observer, (byte) 8);
    }

    @Override
    public final ComposeFunction1 subscribe(ValueCollector visitor) {
        ValueCollector current = this.subscription;
        // The same collector again is accepted silently; a different one is reported through
        // Diagnostics.b before the field is overwritten.
        if (current != null && !current.equals(visitor)) {
            Diagnostics.b("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
        }
        this.subscription = visitor;
        return this.snapshotHandler;
    }

    @Override
    public final void reset(ValueCollector collector) {
        this.subscription = null;
        this.pendingValue = null;
        this.retainedSnapshot = null;
        // Pending and retained are cleared first, so this commit publishes null and sets
        // currentSnapshot to null.
        commitSnapshot();
    }

    @Override
    public final void clearPending(ValueCollector collector) {
        this.pendingValue = null;
        this.retainedSnapshot = null;
    }

    @Override
    public final void commitSnapshot() {
        synchronized (this.a) {
            this.snapshotValue = this.pendingValue;
            // Swaps the sets: with current X and retained Y, current becomes Y and retained
            // becomes X. When current is null, a new empty IndexedSet becomes the retained set.
            if (this.retainedSnapshot == null) {
                this.currentSnapshot = null;
            } else {
                IndexedSet previous = this.currentSnapshot;
                if (previous == null) {
                    IndexedSet defaults = SnapshotDefaults.a;
                    previous = new IndexedSet();
                    this.currentSnapshot = previous;
                }
                this.currentSnapshot = this.retainedSnapshot;
                this.retainedSnapshot = previous;
            }
        }
    }

    @Override
    public final void release() {
        // releaser.d() runs first; the fields read by commitSnapshot are then cleared under lock
        // a.
        this.releaser.d();
        this.pendingValue = null;
        this.retainedSnapshot = null;
        synchronized (this.a) {
            this.subscription = null;
            this.snapshotValue = null;
            this.currentSnapshot = null;
        }
    }
}
