/*
 * Looks up the context's NotificationManager once, at construction, and keeps it in manager for
 * callers to use.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/** The system NotificationManager of a context. */
public final class NotificationManagerWrapper {
    public final NotificationManager manager;

    public NotificationManagerWrapper(Context context) {
        this.manager = context.getSystemService(NotificationManager.class);
    }
}
