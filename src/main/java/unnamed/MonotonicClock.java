/*
 * Supplies SystemClock.elapsedRealtime as a Kotlin () -> Long through one shared INSTANCE. The
 * count keeps running while the device sleeps.
 */
package unnamed;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

/**
 * Milliseconds since boot, which never go backwards.
 */
public final class MonotonicClock implements Function0<Long> {
    public static final MonotonicClock INSTANCE = new MonotonicClock();

    @Override
    public final Long invoke() {
        return SystemClock.elapsedRealtime();
    }
}
