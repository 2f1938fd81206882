/*
 * Each analyze call first shrinks the frame to a 48-cell brightness grid outside the lock. Then,
 * under the object's lock, it scores the grid against the stored one, replaces the stored grid,
 * counts the frame and stamps the detection time. The listener is read under the lock but invoked
 * after it is released, so a slow callback does not hold back the next frame. The settings fields
 * are volatile, so values written by the settings update are seen by the frame thread.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function2;

/**
 * Motion detection on camera frames: each frame is reduced to a 6x8 grid of mean brightness
 * (0..255) and compared with the previous grid by {@link MotionScorer#computeDiffResult}. A
 * detection outside the cooldown is handed to {@link #listener} as (score, zone ids), the score
 * being the largest cell change. The settings (enabled, sensitivity, regions, cooldownMs) are set
 * by the motion settings update.
 */
public final class MotionDetector {
    public static final int ROWS = 6;
    public static final int COLUMNS = 8;

    public volatile boolean enabled;
    /** Percent as a fraction: 0.5 for 50 %. Higher is more sensitive (a lower threshold). */
    public volatile float sensitivity = 0.5F;
    /** The enabled motion zones; empty means the whole frame. */
    public volatile List regions = Collections.emptyList();
    public volatile long cooldownMs = 10_000L;
    /** Receives (Double score, List zone ids) for each detection. */
    public volatile Function2 listener;

    /**
     * Grid of the last analysed frame. It is null after a reset, so the next comparison reports no
     * motion and only stores its grid.
     */
    public double[] previousFrame;
    /**
     * Time of the last detection, in the same clock as analyze's now. It is 0 after a reset, so
     * with epoch times the cooldown does not hold back the first detection.
     */
    public long lastMotionAt;
    /** Frames compared since the last reset; the first 10 only warm up. */
    public final AtomicLong motionCount = new AtomicLong();

    /** The grid change (in brightness levels) that counts as motion at this sensitivity. */
    public final double threshold() {
        float s = Math.max(0.01F, Math.min(1.0F, sensitivity));
        // 50 % gives 32 levels, 100 % gives 2, 1 % gives about 61.
        return 2.0d + (1.0d - s) * 60.0d;
    }

    /**
     * Scores one frame (ARGB pixels row by row) taken at {@code now} (epoch ms). Returns the
     * result, or null when detection is off.
     */
    public final DiffResult analyze(int[] argb, int width, int height, long now) {
        // A buffer shorter than width × height would make the grid read past its end, so such a
        // frame returns null just as a disabled detector does.
        if (!enabled || width <= 0 || height <= 0 || argb.length < width * height) {
            return null;
        }
        double[] grid = brightnessGrid(argb, width, height);
        DiffResult result;
        Function2 target;
        synchronized (this) {
            result = MotionScorer.computeDiffResult(previousFrame, grid, regions, now, lastMotionAt,
                    threshold(), cooldownMs, motionCount.get());
            previousFrame = grid;
            // The count is taken before this increment, so frames 1 to 10 after a reset see counts
            // 0 to 9. The eleventh frame is the earliest that can trigger.
            motionCount.incrementAndGet();
            if (result.detected) {
                lastMotionAt = now;
            }
            target = listener;
        }
        if (result.detected && target != null) {
            target.invoke(result.maxDiff, result.regions);
        }
        return result;
    }

    /** Mean brightness (Rec. 601 luma) of each cell of a 6x8 grid, row by row. */
    public static double[] brightnessGrid(int[] argb, int width, int height) {
        double[] sums = new double[ROWS * COLUMNS];
        int[] counts = new int[ROWS * COLUMNS];
        // Every second pixel of every second row is enough for a cell mean.
        for (int y = 0; y < height; y += 2) {
            // Row and column scale the pixel position onto the grid. In a 640×480 frame, pixel
            // (320, 240) falls in row 3, column 4, which is cell 28.
            int row = y * ROWS / height;
            for (int x = 0; x < width; x += 2) {
                int cell = row * COLUMNS + x * COLUMNS / width;
                int p = argb[y * width + x];
                // Pure white, 0xFFFFFFFF, gives 255, because the three weights sum to 1.
                sums[cell] += 0.299d * ((p >> 16) & 0xFF) + 0.587d * ((p >> 8) & 0xFF) + 0.114d * (p & 0xFF);
                counts[cell]++;
            }
        }
        for (int i = 0; i < sums.length; i++) {
            if (counts[i] > 0) {
                sums[i] /= counts[i];
            }
        }
        return sums;
    }
}
