/*
 * Callback whose variant decides how it resumes i90. Variant 0 logs the gx1 error and passes
 * false, variant 1 passes the error wrapped in eu3, and any other variant passes Unit. Unit is
 * returned in every case.
 */
package unnamed;

import android.util.Log;

public final class PhotoCaptureCallback implements kn1 {
    public final byte variant;
    public final i90 callback;

    public PhotoCaptureCallback(i90 callback, byte variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // unnamed.kn1
    public final Object b(Object obj) {
        byte variant = this.variant;
        x65 unit = x65.a;
        i90 callback = this.callback;
        switch (variant) {
            case 0:
                gx1 error = (gx1) obj;
                // A null error throws NullPointerException before anything is logged or resumed.
                error.getClass();
                Log.e("IntervalCapture", "Photo capture failed", error);
                callback.h(Boolean.FALSE);
                break;
            case 1:
                gx1 failure = (gx1) obj;
                failure.getClass();
                callback.h(new eu3(failure));
                break;
            default:
                callback.h(unit);
                break;
        }
        return unit;
    }
}
