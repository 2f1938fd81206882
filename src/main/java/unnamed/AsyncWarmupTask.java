/*
 * Writes the app's ProfileInstaller profile away from the calling thread. A task of kind 0 only
 * hands a new kind-1 task to a fresh executor with at most one thread. That task, or any task
 * whose kind is not 0, runs the default branch and writes the profile on its own thread.
 */
package unnamed;

import android.content.Context;
import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AsyncWarmupTask implements Runnable {

    public final byte kind;
    public final Context context;

    public AsyncWarmupTask(Context context, byte b) {
        this.kind = b;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // Core size 0 with a zero keep-alive lets the single worker thread exit once the
                // queue is empty.
                new ThreadPoolExecutor(0, 1, 0L, timeUnit, linkedBlockingQueue).execute(new AsyncWarmupTask(context, (byte) 1));
                break;
            // Runs on that background thread: writes the profile with a direct executor, no
            // diagnostics and no forced write (ProfileInstaller.writeProfile(Context)).
            default:
                ProfileInstaller.writeProfile(this.context);
                break;
        }
    }
}
