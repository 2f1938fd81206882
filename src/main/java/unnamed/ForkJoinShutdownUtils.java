package unnamed;

import android.os.Build;

import java.util.concurrent.ForkJoinPool;

public abstract class ForkJoinShutdownUtils {
    public static void shutdownSafely(java.util.concurrent.ExecutorService exec) {
        // The common pool is exempt only on SDK levels above 23.
        if (Build.VERSION.SDK_INT <= 23 || exec != ForkJoinPool.commonPool()) {
            exec.shutdown();
            throw null;
        }
    }
}
