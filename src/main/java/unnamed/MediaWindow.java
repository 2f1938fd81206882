/*
 * Immutable window over a copied list of groups, holding a start, a duration and an end derived
 * from the two at construction.
 */
package unnamed;

import java.util.List;

public final class MediaWindow {

    public final com.google.common.collect.ImmutableList groups;

    public final long startTimeUs;

    public final long durationUs;

    public final long endTimeUs;

    public MediaWindow(long startTimeUs, long durationUs, List items) {

        // Guava copies the list, so later changes to items do not affect groups, and null elements
        // are rejected.
        groups = com.google.common.collect.ImmutableList.copyOf(items);
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;

        // Stays unset when either start or duration is unset.
        endTimeUs = startTimeUs != -9223372036854775807L &&
                durationUs != -9223372036854775807L ? (startTimeUs + durationUs) : -9223372036854775807L;

    }
}
