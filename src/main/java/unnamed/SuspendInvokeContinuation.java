/*
 * Holds resume state for CameraRestarter.execute. invokeSuspend stores the result, sets the sign
 * bit of label and re-enters execute with this object.
 */
package unnamed;

import java.io.Serializable;

public final class SuspendInvokeContinuation extends ContinuationBase {
   public Serializable L$0;
   public Object result;
   public int label;
   public final CameraRestarter this$0;

   public SuspendInvokeContinuation(CameraRestarter restarter, ContinuationBase completion) {
      super(completion);
      this.this$0 = restarter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.execute(this);
   }
}
