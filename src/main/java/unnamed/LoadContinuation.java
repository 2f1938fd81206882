/*
 * Resume state for a suspended AsyncLoader.load call: invokeSuspend stores the result, sets the
 * high bit of label, and re-enters load with this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends Continuation3 {
   public int                 label;
   public Object               result;
   public final AsyncLoader owner;

   public LoadContinuation(AsyncLoader owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(null, this);
   }
}
