/*
 * Node registered with a JobCore as a completion handler: invoke receives a cause, and dispose
 * takes the node out of whatever the job's state holds. dispose acts only when the state is this
 * node itself or a PendingState whose chain is non-null, and any other state leaves it untouched.
 * Both paths use lock-free compare-and-swap, on the job's state field or on this node's next link.
 * The job field must be set before getJob, dispose or toString run, or getJob throws.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class AbstractJobNode extends LinkedNode implements DisposeHandle, PendingState {
    public JobCore job;

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final NodeChain getChain() {
        return null;
    }

    /**
     * Loops until removal succeeds or is unnecessary: a failed CAS whose field still holds the
     * expected value retries in place, while a changed field sends control back to re-read the
     * state or link.
     */
    @Override
    public final void dispose() {
        JobCore job = getJob();
        while (true) {
            Object state = job.getState();
            if (!(state instanceof AbstractJobNode)) {
                if (state instanceof PendingState && ((PendingState) state).getChain() != null) {
                    // Unlinks this node by marking its successor as removed.
                    while (true) {
                        Object next = getNext();
                        // A successor that is already a marker, or a link back to this node, ends
                        // dispose without any change.
                        if (next instanceof RemovedMarker) {
                            return;
                        }
                        if (next == this) {
                            return;
                        }
                        next.getClass();
                        LinkedNode nextNode = (LinkedNode) next;
                        Unsafe unsafe = UnsafeAccess.UNSAFE;
                        // The marker is cached on the successor through REMOVED_REF_OFFSET, so a
                        // marker created earlier is reused instead of allocating a new one.
                        RemovedMarker removedMarker = (RemovedMarker) unsafe.getObjectVolatile(nextNode, LinkedNode.REMOVED_REF_OFFSET);
                        if (removedMarker == null) {
                            removedMarker = new RemovedMarker(nextNode);
                            unsafe.putObjectVolatile(nextNode, LinkedNode.REMOVED_REF_OFFSET, removedMarker);
                        }
                        Unsafe unsafe2;
                        do {
                            unsafe2 = UnsafeAccess.UNSAFE;
                            if (unsafe2.compareAndSwapObject(this, LinkedNode.NEXT_OFFSET, next, removedMarker)) {
                                // Once the swap lands, fixPrevious is called on the successor so
                                // its back link is updated.
                                nextNode.fixPrevious();
                                return;
                            }
                        } while (unsafe2.getObjectVolatile(this, LinkedNode.NEXT_OFFSET) == next);
                    }
                }
                return;
            }
            // The state holds a different single node, so this node is not the registered one and
            // nothing changes.
            if (state != this) {
                return;
            }
            Unsafe unsafe3;
            do {
                unsafe3 = UnsafeAccess.UNSAFE;
                // The state is cleared to EMPTY only while it still holds this node, so a
                // concurrent state change is never overwritten.
                if (unsafe3.compareAndSwapObject(job, JobCore.STATE_OFFSET, state, JobMarkers.EMPTY)) {
                    return;
                }
            } while (unsafe3.getObjectVolatile(job, JobCore.STATE_OFFSET) == state);
        }
    }

    /**
     * An unset field goes to throwUninitialized instead of returning null.
     */
    public final JobCore getJob() {
        JobCore jobCore = this.job;
        if (jobCore != null) {
            return jobCore;
        }
        ComposeUtils.throwUninitialized("job");
        throw null;
    }

    public boolean shouldHandle() {
        return true;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + DebugStrings.hexAddress(this) + "[job@" + DebugStrings.hexAddress(getJob()) + ']';
    }

    public abstract void invoke(Throwable cause);
}
