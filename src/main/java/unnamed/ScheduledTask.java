/*
 * Pairs a coroutine Job with its period. cancel forwards to Job.cancel with no cause, and periodMs
 * is only stored here.
 */
package unnamed;

import kotlinx.coroutines.Job;

/** A repeating job of StreamingManager (eco idle tick, stats refresh); cancel() ends it. */
public final class ScheduledTask {
    public final Job job;
    public final long periodMs;

    public ScheduledTask(Job job, long periodMs) {
        this.job = job;
        this.periodMs = periodMs;
    }

    public final void cancel() {
        this.job.cancel(null);
    }
}
