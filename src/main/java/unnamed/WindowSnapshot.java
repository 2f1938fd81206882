/*
 * Immutable once built. All three values are longs, so the weight delta here is a whole number,
 * unlike WindowSample's fractional weight.
 */
package unnamed;

/**
 * What one sample added to its stream's window: the time since the previous sample and the
 * byte and weight deltas.
 */
public final class WindowSnapshot {
    public final long elapsedMs;
    public final long bytesDelta;
    public final long weightDelta;

    public WindowSnapshot(long elapsedMs, long bytesDelta, long weightDelta) {
        this.elapsedMs = elapsedMs;
        this.bytesDelta = bytesDelta;
        this.weightDelta = weightDelta;
    }
}
