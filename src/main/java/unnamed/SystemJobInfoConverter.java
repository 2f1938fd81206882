/*
 * Builds a ComponentName pointing at SystemJobService, resolved against the application context
 * rather than the context passed in, and exposes a log tag made by Logger.tagWithPrefix.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
    public final ComponentName componentName;

    public static final String TAG = androidx.work.Logger.tagWithPrefix("SystemJobInfoConverter");

    public SystemJobInfoConverter(Context context, androidx.work.Clock configProvider) {
        Context appContext = context.getApplicationContext();
        this.componentName = new ComponentName(appContext, SystemJobService.class);
    }
}
