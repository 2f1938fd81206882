/*
 * Delivers one camera availability change to the owner's callback when run: kind 0 calls
 * onCameraAvailable with the camera id, and any other kind calls onCameraUnavailable.
 */
package unnamed;

public final class CameraCallbackRunnable implements Runnable {
   public final byte kind;
   public final CameraCallback owner;
   public final String cameraId;

   public CameraCallbackRunnable(CameraCallback owner, String cameraId, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.cameraId = cameraId;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case (byte)0:
            this.owner.callback.onCameraAvailable(this.cameraId);
            break;
         default:
            this.owner.callback.onCameraUnavailable(this.cameraId);
      }

   }
}
