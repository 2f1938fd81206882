/*
 * Wraps one Activity in a WeakReference, and get returns it, or null once it has been collected.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The activity in the foreground while streaming, held weakly so it can still be collected. */
public final class ActivityHost {
    public final WeakReference<Activity> activity;

    public ActivityHost(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public final Activity get() {
        return this.activity.get();
    }
}
