/*
 * Value of one grid comparison, with a toString for logging.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The outcome of comparing two motion grids: whether motion was detected, the largest cell change,
 * and the ids of the motion zones whose cells reached the threshold (in first-hit order).
 */
public final class DiffResult {
    public final boolean detected;
    public final double maxDiff;
    public final List<String> regions;

    /**
     * Without regions, the list is the shared empty list from Collections.
     */
    public DiffResult(boolean detected, double maxDiff) {
        this(detected, maxDiff, Collections.emptyList());
    }

    public DiffResult(boolean detected, double maxDiff, List<String> regions) {
        this.detected = detected;
        this.maxDiff = maxDiff;
        // The list is stored as given, not copied.
        this.regions = regions;
    }

    @Override
    public String toString() {
        return "DiffResult(detected=" + detected + ", maxDiff=" + maxDiff + ", regions=" + regions + ")";
    }
}
