/*
 * Exposes the filled Schedule icon through q and a shared static slot, b.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ScheduleKt;

/** Material icons as the automation catalog reads them: q the schedule icon; b caches the catalog's rocket-launch icon. */
public final class wu3 {
    public static VectorIcon b;

    /** Icons.Filled.Schedule, as the automation catalog shows it. */
    public static VectorIcon q() {
        // Unlike b, nothing is cached here: each call wraps the library icon in a new VectorIcon.
        return new VectorIcon(ScheduleKt.getSchedule(Icons.Filled.INSTANCE));
    }

    private wu3() {
    }
}
