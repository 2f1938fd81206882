/*
 * Keeps a map of tracked items in the lock field, changed only through a queue of put and remove
 * operations that flush applies under monitor. The constructor registers an apply observer with
 * SnapshotRegistry and keeps its handle in scope, so dispose can unregister it. listenerFor caches
 * one listener per item in keyed; release drops that listener and removes the item from the map.
 */
package unnamed;

import java.util.ArrayList;

public final class TrackingStore extends ObservedStore {
   public final OpenHashMap lock = RuntimeHelpers.newMap();
   public final ArrayList entries = new ArrayList();
   public final OpenHashMap keyed = new OpenHashMap();
   public final RegistrationHandle scope;

   public TrackingStore() {
      super((byte)4);
      DispatchLambda applyObserver = new DispatchLambda(this, (byte)12);
      // The global snapshot advances before the observer is added; the observer list is replaced
      // under SnapshotRegistry.lock rather than changed in place.
      SnapshotRegistry.advanceGlobal(SnapshotRegistry.defaultAction);
      synchronized (SnapshotRegistry.lock) {
         SnapshotRegistry.applyObservers = ListUtils.plus(SnapshotRegistry.applyObservers, applyObserver);
      }
      this.scope = new RegistrationHandle(applyObserver, (byte)8);
   }

   @Override
   public final ComposeFunction1 listenerFor(TrackedItem linkedItem) {
      OpenHashMap keyed = this.keyed;
      ComposeFunction1 listener = (ComposeFunction1)keyed.get(linkedItem);
      if (listener == null) {
         listener = new DispatchingLambda(this, linkedItem, (byte)12);
         // A negative slot is turned into an index with bitwise NOT, so -4 becomes 3; the slot's
         // key and value are then written directly.
         int index = keyed.findSlot(linkedItem);
         if (index < 0) {
            index = ~index;
         }

         Object[] values = keyed.values;
         Object previous = values[index];
         keyed.keys[index] = linkedItem;
         values[index] = listener;
      }

      return listener;
   }

   @Override
   public final void release(TrackedItem key) {
      this.keyed.remove(key);
      this.enqueueRemoval(key);
      this.flush();
   }

   @Override
   public final void enqueueRemoval(TrackedItem instance) {
      RemoveOp removal = new RemoveOp(instance);
      this.entries.add(removal);
   }

   @Override
   public final void flush() {
      synchronized (monitor) {
         ArrayList pending = this.entries;
         int size = pending.size();
         for (int i = 0; i < size; i++) {
            PendingOp op = (PendingOp)pending.get(i);
            if (op instanceof PutOp) {
               RuntimeHelpers.addValue(this.lock, ((PutOp)op).key, ((PutOp)op).value);
            } else {
               if (!(op instanceof RemoveOp)) {
                  // A queued operation that is neither PutOp nor RemoveOp is rejected with an
                  // exception.
                  throw new UnmatchedBranchException();
               }

               RuntimeHelpers.removeKey(this.lock, ((RemoveOp)op).key);
            }
         }
      }

      // The queue is emptied after applying, so each operation reaches the map once.
      this.entries.clear();
   }

   @Override
   public final void dispose() {
      this.scope.dispose();
      this.entries.clear();
      this.keyed.clear();
      synchronized (monitor) {
         this.lock.clear();
      }
   }
}
