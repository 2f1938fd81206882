/*
 * Turns two brightness grids into a DiffResult. It keeps only the enabled zones, measures each
 * cell's absolute change, and tracks the largest change over the cells that count. It also
 * collects the ids of zones that have a cell at or above the threshold. The threshold and the
 * cooldown then decide whether the result is a detection, and zone ids are attached only to a
 * detection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/** Motion scoring over the 6x8 brightness grids of two frames (moved here from SharedHelpers). */
public final class MotionScorer {
    private MotionScorer() {
    }

    /**
     * Compares two luminance-style grids of up to 6×8 cells. It reports motion when the largest
     * change reaches the threshold outside the cooldown.
     */
    public static DiffResult computeDiffResult(double[] previousGrid, double[] currentGrid, List regions, long now, long lastTriggerTime, double threshold, long cooldown, long sampleCount) {
        // Fewer than 10 samples, no previous grid, or size mismatch never triggers and reports 0
        // as the maximum.
        if (previousGrid == null || sampleCount < 10 || previousGrid.length != currentGrid.length) {
            return new DiffResult(false, 0.0d);
        }
        int length = currentGrid.length;
        if (length == 0) {
            return new DiffResult(false, 0.0d);
        }
        // Disabled zones are dropped here as well, so a list that still contains disabled zones
        // gives the same result as a filtered one.
        ArrayList arrayList = new ArrayList();
        Iterator it = regions.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((MotionZone) next).enabled) {
                arrayList.add(next);
            }
        }
        boolean isEmpty = arrayList.isEmpty();
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        double maxDiff = 0.0d;
        // The frame is split into a grid of 6 rows and 8 columns.
        for (int i = 0; i < 6; i++) {
            for (int i2 = 0; i2 < 8; i2++) {
                // Cells are row-major with 8 per row. Row 1, column 2 is index 10. Entries beyond
                // 48 are never read, and cells past a shorter array are skipped.
                int i3 = (i << 3) + i2;
                if (i3 < currentGrid.length) {
                    // The change is measured in brightness levels, 0 to 255 for the detector's
                    // grids. Direction does not matter, so darkening counts as much as
                    // brightening.
                    double diff = Math.abs(currentGrid[i3] - previousGrid[i3]);
                    if (!isEmpty) {
                        Iterator it2 = arrayList.iterator();
                        boolean z = false;
                        while (it2.hasNext()) {
                            MotionZone region = (MotionZone) it2.next();
                            MotionZone region2 = MotionZone.DEFAULT;
                            // Regions use fractions of the frame. Column 2 spans x 0.25 to 0.375,
                            // and row 1 spans y 0.1667 to 0.3333.
                            float f = i2 * 0.125f;
                            region.getClass();
                            float f2 = i * 0.16666667f;
                            float f3 = region.x;
                            // Overlap is strict, so a region only touching a cell edge does not
                            // include it.
                            boolean z2 = f3 < f + 0.125f && f3 + region.width > f && region.y < f2 + 0.16666667f && region.y + region.height > f2;
                            if (z2) {
                                // A region id is recorded as soon as any overlapping cell reaches
                                // the threshold. The set keeps first-hit order without duplicates.
                                if (diff >= threshold) {
                                    linkedHashSet.add(region.id);
                                }
                                z = true;
                            }
                        }
                        // Cells outside every enabled region are ignored.
                        if (!z) {
                            continue;
                        }
                    }
                    // With no enabled regions, every cell counts toward the maximum.
                    if (diff > maxDiff) {
                        maxDiff = diff;
                    }
                }
            }
        }
        // Example at 50 % sensitivity (threshold 32): a largest change of 31.9 reports no motion,
        // while 32 is enough.
        if (maxDiff < threshold) {
            return new DiffResult(false, maxDiff);
        }
        // Within the cooldown, detection is suppressed but the maximum is still returned.
        if (now - lastTriggerTime < cooldown) {
            return new DiffResult(false, maxDiff);
        }
        DiffResult diffResult = new DiffResult(true, maxDiff);
        if (diffResult.detected) {
            // The zone ids are copied into a new list in first-hit order. With no enabled zones,
            // the list is empty.
            return new DiffResult(diffResult.detected, diffResult.maxDiff, new ArrayList<String>(linkedHashSet));
        }
        return diffResult;
    }
}
