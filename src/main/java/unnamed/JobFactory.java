package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** kotlinx.coroutines SupervisorJob(): a failing child does not cancel its siblings or the scope. */
public final class JobFactory {
    private JobFactory() {
    }

    public static CompletableJob create() {
        return SupervisorKt.SupervisorJob(null);
    }

    public static CompletableJob newJob() {
        return SupervisorKt.SupervisorJob(null);
    }
}
