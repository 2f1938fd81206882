/*
 * Continuation that stores the resumed result, sets the top bit of label, and re-enters
 * owner.resume with itself so the suspended call can continue.
 */
package unnamed;

public final class ResumeContinuation4 extends Continuation3 {
   public int label;
   public Object result;
   public final Resumer owner;

   public ResumeContinuation4(Resumer owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   public Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.resume(this);
   }
}
