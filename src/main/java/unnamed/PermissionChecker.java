/*
 * Supplier whose type byte picks its answer: type 0 reports whether the RECORD_AUDIO check returns
 * 0, and any other type returns a State built from the context.
 */
package unnamed;

import android.content.Context;

public final class PermissionChecker implements Supplier {
    public final byte type;
    public final Context context;
     public PermissionChecker(Context context, byte b) {
        this.type = b;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        byte type = this.type;
        Context context = this.context;
        switch (type) {
            case 0:
                return Base64Encoder.checkPermission(context, "android.permission.RECORD_AUDIO") == 0;
            default:
                return State.fromContext(context);
        }
    }
}
