/*
 * Gives two Android helpers: one fetches a system PointerIcon for a context, the other shuts an
 * ExecutorService down and blocks the calling thread until it has terminated.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.PointerIcon;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class AndroidUtils {
    public static PointerIcon createSystemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, 1000);
    }

    /**
     * Waits with no time limit by retrying awaitTermination in one-day slices until it reports
     * true. The first interrupt escalates to shutdownNow, and later interrupts are absorbed.
     */
    public static void shutdownAndAwait(ExecutorService service) {
        // The common pool cannot be shut down on newer platforms
        if (Build.VERSION.SDK_INT > 23 && service == ForkJoinPool.commonPool()) {
            return;
        }
        // An already terminated service returns at once without a second shutdown.
        boolean isTerminated = service.isTerminated();
        if (!isTerminated) {
            service.shutdown();
            boolean interrupted = false;
            while (!isTerminated) {
                try {
                    isTerminated = service.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        service.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                // Catching InterruptedException cleared the flag, so setting it again passes the
                // swallowed interrupt on to the caller.
                Thread.currentThread().interrupt();
            }
        }
    }
}
