/*
 * Lazily yields only the items of an iterator that pass a test. With switching_field 0 an
 * ApplyPredicate decides, and otherwise an item must be in a FilterSource's others collection
 * while the source's own items are walked. hasNext finds the next match and buffers it in
 * nextItem, and next hands it out and resets the state so the following hasNext searches again.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterator extends AbstractIterator {
   public State state = State.NOT_READY;
   public Object nextItem;
   public byte switching_field;
   public Iterator iterator;
   public Object predicateOrSet;

   /**
    * Leaves iterator and predicateOrSet null, so only the two other constructors give a usable
    * instance.
    */
   public FilteringIterator() {
   }

   public FilteringIterator(FilterSource obj) {
      this();
      this.switching_field = 1;
      this.predicateOrSet = obj;
      this.iterator = obj.items.iterator();
   }

   public FilteringIterator(Iterator iterator, ApplyPredicate applyPredicate) {
      this();
      this.switching_field = 0;
      this.iterator = iterator;
      this.predicateOrSet = applyPredicate;
   }

   @Override
   public final boolean hasNext() {
      State current = this.state;
      State failed = State.FAILED;
      Checks.checkState(current != failed);
      int ordinal = this.state.ordinal();
      // Ordinal 0 means an item is already buffered and ordinal 2 means the items are exhausted;
      // any other state starts a search.
      if (ordinal != 0) {
         if (ordinal != 2) {
            // The state is set to FAILED before the search, so an exception from the predicate or
            // from contains leaves it FAILED and later calls fail the checkState above.
            this.state = failed;
            Object found = null;
            Object source = this.predicateOrSet;
            Iterator items = this.iterator;
            Object candidate;
            search: switch (this.switching_field) {
               case 0:
                  do {
                     if (!items.hasNext()) {
                        this.state = State.DONE;
                        break search;
                     }
                     candidate = items.next();
                  } while (!((ApplyPredicate) source).apply(candidate));
                  found = candidate;
                  break;
               default:
                  do {
                     if (!items.hasNext()) {
                        this.state = State.DONE;
                        break search;
                     }
                     candidate = items.next();
                  } while (!((FilterSource) source).others.contains(candidate));
                  found = candidate;
                  break;
            }
            this.nextItem = found;
            if (this.state != State.DONE) {
               this.state = State.READY;
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         this.state = State.NOT_READY;
         Object item = this.nextItem;
         this.nextItem = null;
         return item;
      } else {
         MultiAdapter.throwNoSuchElement();
         return null;
      }
   }
}
