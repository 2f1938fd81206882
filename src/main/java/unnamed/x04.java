/*
 * Creates SupervisorJob instances and holds two static icon slots for the automation catalog.
 */
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** kotlinx.coroutines SupervisorJob(): a job whose children fail without cancelling it. */
public final class x04 {
    private x04() {
    }

    public static CompletableJob a() {
        // Passing null as the parent makes each call a new root job, linked to no other job.
        return SupervisorKt.SupervisorJob(null);
    }

    /** The automation catalog's security (tamper) icon, built on first use. */
    public static VectorIcon d;

    /** The automation catalog's notifications-active (siren) icon, built on first use. */
    public static VectorIcon a;
}
