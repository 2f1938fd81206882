/*
 * Holds the locals and resume point for StoreSuspendKt.store, and re-enters it with itself once
 * the awaited result arrives.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Suspension state of {@link StoreSuspendKt#store}.
 */
public final class StoreSuspendContinuation extends Continuation3 {
   public Object result;
   public int label;
   public StoreSource source;
   public StoreTarget store;

   public StoreSuspendContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label and keeps the resume point in the lower bits.
      this.label |= Integer.MIN_VALUE;
      return StoreSuspendKt.store(null, null, this);
   }
}
