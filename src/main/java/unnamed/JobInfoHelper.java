/*
 * Static pass-throughs to the JobInfo.Builder content-URI trigger settings, plus a lookup of the
 * default display locale and an empty method. A trigger is created with newTriggerContentUri and
 * attached with addContentUri. The two delay setters act on the same builder.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.Uri;

import java.util.Locale;

public abstract class JobInfoHelper {
    public static void addContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

    public static JobInfo.TriggerContentUri newTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    /**
     * JobInfo delays are in milliseconds.
     */
    public static void setContentMaxDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentMaxDelay(delay);
    }

    public static void setContentUpdateDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentUpdateDelay(delay);
    }

    public static Locale defaultDisplayLocale() {
        return Locale.getDefault(Locale.Category.DISPLAY);
    }

    public static void emptyHook() {
    }
}
