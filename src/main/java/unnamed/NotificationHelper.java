/*
 * Looks up the NotificationManager once, at construction, then posts notifications and checks the
 * full-screen intent permission through it.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/** The system NotificationManager of a context, with the calls the resume prompts make on it. */
public final class NotificationHelper {
    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        this.manager = context.getSystemService(NotificationManager.class);
    }

    /** Whether a full-screen intent may be attached; before API 34 the manifest permission alone grants it. */
    public boolean canUseFullScreenIntent() {
        // The || short-circuits, so canUseFullScreenIntent, which was added in API 34, is never
        // called on older versions.
        return Build.VERSION.SDK_INT < 34 || this.manager.canUseFullScreenIntent();
    }

    public void post(int id, Notification notification) {
        // Posting again with the same id replaces the earlier notification.
        this.manager.notify(id, notification);
    }
}
