/*
 * Immutable once built; weight is a double, so it can hold a fractional share.
 */
package unnamed;

/**
 * One bucket's share of bytes and weight, placed at the bucket's midpoint time.
 */
public final class WindowSample {
    public final long timeMs;
    public final long bytes;
    public final double weight;

    public WindowSample(long timeMs, long bytes, double weight) {
        this.timeMs = timeMs;
        this.bytes = bytes;
        this.weight = weight;
    }
}
