/*
 * On dispose, releases the target camera owner and then invalidates the owner's host; both kind
 * values run these same two steps in this order.
 */
package unnamed;

public final class ReleaseDisposable implements Disposable {
   public final byte kind;
   public final CameraOwner target;

   public ReleaseDisposable(CameraOwner target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void dispose() {
      switch (this.kind) {
         case (byte)0:
            this.target.release();
            this.target.host.invalidate();
            break;
         default:
            this.target.release();
            this.target.host.invalidate();
      }

   }
}
