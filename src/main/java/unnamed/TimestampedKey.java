/*
 * Pairs a string key with a timestamp and a volatile delegate, first built from that same
 * timestamp.
 */
package unnamed;

public final class TimestampedKey
{
    public final long timestamp;
    public volatile CodecUtils delegate;
    public final String key;
    
    public TimestampedKey(final String key, final long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
        this.delegate = new TimestampedDelegate(timestamp);
    }
}
