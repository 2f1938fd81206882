/*
 * Executor whose behavior depends on kind: kind 0 hands the task to the disk-IO executor of
 * ArchTaskExecutor, kind 3 drops it, and kinds 1, 2 and all others run it inline on the calling
 * thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
    public final byte kind;

    public DispatchExecutor(byte kind) {
        this.kind = kind;
    }

    private final void noOp(Runnable runnable) {}

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                androidx.arch.core.executor.ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                return;
            case 1:
            case 2:
                runnable.run();
                return;
            case 3:
                // Tasks handed to this kind are dropped
                break;
            default:
                runnable.run();
                return;
        }
    }
}
