/*
 * Holds one long timestamp, fixed at construction, behind the Timestamped type.
 */
package unnamed;

public final class LongWrapper implements Timestamped {
    public final long timestampMillis;

    public LongWrapper(long timestampMillis) {
        this.timestampMillis = timestampMillis;
    }
}
