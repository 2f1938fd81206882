/*
 * Runs a wrapped Runnable after setting the calling thread's Android priority from a byte
 * selector.
 */
package unnamed;

public final class PriorityRunnable implements Runnable {
    public final byte priority;
    public final Runnable runnable;

    public PriorityRunnable(Runnable runnable, byte b) {
        this.priority = b;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // Selector 0 uses -16 and any other value uses -3; on Android's scale, lower numbers mean
        // higher priority. The priority is not restored after the task returns.
        switch (this.priority) {
            case 0:
                android.os.Process.setThreadPriority(-16);
                this.runnable.run();
                return;
            default:
                android.os.Process.setThreadPriority(-3);
                this.runnable.run();
                return;
        }
    }
}
