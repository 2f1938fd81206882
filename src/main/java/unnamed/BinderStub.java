/*
 * Dispatches incoming binder calls for the interface whose descriptor is zy2.f. It answers the
 * descriptor query and code 16777215 itself and passes unknown codes to Binder. Code 1 reads a
 * callback binder, turns it into an xy2, wraps that in an h77 and hands it to
 * isPermissionRevocationEnabled on the field g of the i77 subclass.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements zy2 {
   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      String descriptor = zy2.f;
      // Codes from FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION
      if (code >= 1 && 16777215 >= code) {
         // Every code from 1 through 16777215 must carry the zy2.f interface token, so
         // enforceInterface runs before any of them reads its arguments.
         data.enforceInterface(descriptor);
      }

      // INTERFACE_TRANSACTION
      if (code == 1598968902) {
         reply.writeString(descriptor);
         return true;
      } else if (code == 16777215) {
         reply.writeNoException();
         reply.writeInt(1);
         return true;
      } else if (code != 1) {
         return super.onTransact(code, data, reply, flags);
      } else {
         xy2 callback;
         IBinder binder = data.readStrongBinder();
         if (binder == null) {
            callback = null;
         } else {
            // A binder from this process yields its own xy2 object, and any other binder is
            // wrapped in a wy2 proxy.
            IInterface localInterface = binder.queryLocalInterface(xy2.e);
            if (localInterface != null && localInterface instanceof xy2) {
               callback = (xy2) localInterface;
            } else {
               wy2 proxy = new wy2();
               proxy.g = binder;
               callback = proxy;
            }
         }

         // The cast means code 1 works only when this stub is an i77, and a null callback returns
         // true without calling g.
         i77 service = (i77) this;
         if (callback == null) {
            return true;
         } else {
            h77 callbackWrapper = new h77(callback);
            service.g.isPermissionRevocationEnabled(callbackWrapper);
            return true;
         }
      }
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }
}
