/*
 * Holds only the context it was built with; the class has no methods or other state.
 */
package unnamed;

import android.content.Context;

/** Clears the app's notifications that no longer apply (the camera-lost one when the activity resumes). */
public class NotificationCleaner {
    public final Context context;

    public NotificationCleaner(Context context) {
        this.context = context;
    }
}
