/*
 * An immutable record of four longs, fixed at construction, that callers read straight from its
 * public fields.
 */
package unnamed;

/**
 * The last sample of a stream: its time, running totals and 250 ms bucket.
 */
public final class BucketState {
    public final long time;
    public final long bytes;
    public final long weight;
    public final long bucket;

    public BucketState(long time, long bytes, long weight, long bucket) {
        this.time = time;
        this.bytes = bytes;
        this.weight = weight;
        this.bucket = bucket;
    }
}
