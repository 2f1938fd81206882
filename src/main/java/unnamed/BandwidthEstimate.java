/*
 * An immutable value: every field is final and set once by the constructor, and width and height
 * are boxed Integers that may be null.
 */
package unnamed;

/**
 * Throughput of all streams together, with the label and size of the busiest one.
 */
public final class BandwidthEstimate {
    public final int kbps;
    public final double weightPerSecond;
    public final String label;
    public final Integer width;
    public final Integer height;

    public BandwidthEstimate(int kbps, double weightPerSecond, String label, Integer width, Integer height) {
        this.kbps = kbps;
        this.weightPerSecond = weightPerSecond;
        this.label = label;
        this.width = width;
        this.height = height;
    }
}
