/*
 * An immutable pair of doubles: both fields are final and set only by the constructor.
 */
package unnamed;

/**
 * Bytes and weight of one stream over the 5 s window.
 */
public final class StreamEstimate {
    public final double bytes;
    public final double weight;

    public StreamEstimate(double bytes, double weight) {
        this.bytes = bytes;
        this.weight = weight;
    }
}
