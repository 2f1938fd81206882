/*
 * An Executor that runs the submitted task during the next draw of the activity's decor view, once
 * attach has registered it as a draw listener. After the task runs, the listener detaches if the
 * activity's DrawReporter has already reported. When no task is pending, the listener detaches on
 * the first draw after a 10-second deadline. Detaching is posted to run(), which removes the
 * listener.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

public final class PreDrawExecutor implements ViewTreeObserver.OnDrawListener, Runnable, Executor {
    public final HostActivity activity;
    /**
     * Uptime in milliseconds, 10000 after construction.
     */
    public final long deadline;
    /**
     * True while this object is registered as a draw listener; attach uses it to avoid registering
     * twice, and both detach paths clear it.
     */
    public boolean drawn;
    /**
     * Only the latest runnable is kept, so a second execute before a draw replaces the first.
     */
    public Runnable pending;

    public PreDrawExecutor(HostActivity activity) {
        this.activity = activity;
        this.deadline = SystemClock.uptimeMillis() + 10000;
    }

    public final void attach(View view) {
        if (this.drawn) {
            return;
        }
        this.drawn = true;
        view.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.getClass();
        this.pending = runnable;
        View decorView = this.activity.getWindow().getDecorView();
        decorView.getClass();
        if (this.drawn) {
            // View.invalidate must be called on the UI thread, so other threads use postInvalidate
            // to trigger the draw that runs pending.
            if (ComposeUtils.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                decorView.invalidate();
                return;
            } else {
                decorView.postInvalidate();
                return;
            }
        }
        decorView.postOnAnimation(new DeferredTask(this, (byte) 21));
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        boolean reported;
        Runnable runnable = this.pending;
        if (runnable != null) {
            runnable.run();
            this.pending = null;
            DrawReporter reporter = (DrawReporter) this.activity.drawReporter.getValue();
            // The reported flag is read under the reporter's own lock.
            synchronized (reporter.lock) {
                reported = reporter.reported;
            }
            if (reported) {
                this.drawn = false;
                // ViewTreeObserver does not allow a draw listener to be removed from inside
                // onDraw, so removal is posted to run(); drawn is cleared first so that attach can
                // register again.
                this.activity.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        // With nothing pending, any draw after the deadline also detaches the listener.
        if (SystemClock.uptimeMillis() > this.deadline) {
            this.drawn = false;
            this.activity.getWindow().getDecorView().post(this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
