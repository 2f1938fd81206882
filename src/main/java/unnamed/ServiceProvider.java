/*
 * Supplies one object per variant code, built from the stored context. Codes 0 through 4 build a
 * new object on every call, and codes 1 and 2 both produce a ContextService. Any other code
 * returns a single process-wide TimeoutConfig.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ServiceProvider implements SerializableWrapper {

    public final byte variant;
    public final Context context;

    public ServiceProvider(Context context, byte b) {
        this.variant = b;
        this.context = context;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return EffectHelper.create(this.context);
            case 1:
                return new ContextService(this.context);
            case 2:
                return new ContextService(this.context);
            case 3: {
                TaskQueue taskQueue = new TaskQueue();
                PreferenceStore preferenceStore = new PreferenceStore(this.context, (byte) 28);
                return new SchedulerService(preferenceStore, taskQueue);
            }
            case 4:
                return new ThrottleService(this.context);
            default:
                EmptyBundleHolder emptyBundleHolder = TimeoutConfig.holder;
                // The null check and the assignment both happen under the TimeoutConfig class
                // lock, so concurrent callers share the first instance created. Later calls ignore
                // their own context.
                synchronized (TimeoutConfig.class) {
                    TimeoutConfig other = TimeoutConfig.instance;
                    if (other == null) {
                        Context context = this.context;
                        // A null context is accepted here and gives a null application context
                        // rather than an error.
                        Context applicationContext = context == null ? null : context.getApplicationContext();
                        // Eight integer keys map to long settings; key 0 gets its own value and
                        // the other seven share one.
                        HashMap hashMap = new HashMap(8);
                        hashMap.put(0, 1000000L);
                        hashMap.put(2, -9223372036854775807L);
                        hashMap.put(3, -9223372036854775807L);
                        hashMap.put(4, -9223372036854775807L);
                        hashMap.put(5, -9223372036854775807L);
                        hashMap.put(10, -9223372036854775807L);
                        hashMap.put(9, -9223372036854775807L);
                        hashMap.put(7, -9223372036854775807L);
                        TimeoutConfig it = new TimeoutConfig(applicationContext, hashMap);
                        TimeoutConfig.instance = it;
                        other = it;
                    }
                    return other;
                }
        }
    }
}
