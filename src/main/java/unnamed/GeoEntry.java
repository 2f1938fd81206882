package unnamed;

/**
 * A mutable holder. width, height and expiryTime are boxed, so each may be null.
 */
public final class GeoEntry {
    public EntrySource source;
    public double latitude;
    public double longitude;
    public Integer width;
    public Integer height;
    public long durationMillis;
    public EntryTarget target;
    public String label;
    public Long expiryTime;
}
