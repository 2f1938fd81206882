package unnamed;

import com.zenrevan.lenscast.capture.BackupWorker;

/** Coroutine continuation for BackupWorker.runBackup(). */
public final class BackupContinuation extends Continuation3 {
    public final BackupWorker worker;
    public int label;
    public Object result;

    public BackupContinuation(BackupWorker worker, Continuation3 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resume, so runBackup can tell it apart from a
        // first call.
        this.label |= Integer.MIN_VALUE;
        return this.worker.runBackup(this);
    }
}
