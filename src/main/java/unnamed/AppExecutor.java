/*
 * Runs tasks either on a lazily created single-thread executor or by posting them to an Android
 * Handler, chosen by the mode byte that each constructor sets. getInstance hands out one shared
 * executor-backed instance, and execute branches on mode to forward each task.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutor implements Executor {
    /**
     * Shared instance; volatile so the unlocked first check in getInstance sees a fully built
     * object.
     */
    public static volatile AppExecutor instance;
    public final byte mode;
    public final Object target;

    public AppExecutor() {
        this.mode = (byte) 0;
        this.target = Executors.newSingleThreadExecutor(new NamedThreadFactory((byte) 0));
    }

    public static Executor getInstance() {
        if (instance != null) {
            return instance;
        }
        // Double-checked locking: the second null test inside the lock stops two racing threads
        // from each building an instance.
        synchronized (AppExecutor.class) {
            if (instance == null) {
                instance = new AppExecutor();
            }
        }
        return instance;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        byte b = this.mode;
        Object obj = this.target;
        switch (b) {
            case 0:
                ((ExecutorService) obj).execute(runnable);
                return;
            default:
                runnable.getClass();
                Handler handler = (Handler) obj;
                // post returns false when the message cannot be queued, and the task is
                // rejected instead.
                if (handler.post(runnable)) {
                    return;
                }
                throw new java.util.concurrent.RejectedExecutionException(handler + " is shutting down");
        }
    }

    public AppExecutor(Handler handler) {
        this.mode = (byte) 1;
        handler.getClass();
        this.target = handler;
    }
}
