/*
 * Mutable holder of public fields (coordinates, optional size, duration, label, expiry) with no
 * behavior or checks.
 */
package unnamed;

public final class GeoEntry {
    public SlidingWindow source;
    public double latitude;
    public double longitude;
    public Integer width;
    public Integer height;
    public long durationMillis;
    public BucketState target;
    public String label;
    public Long expiryTime;
}
