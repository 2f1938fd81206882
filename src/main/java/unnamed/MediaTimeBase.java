/*
 * Volatile, so a value set on one thread is seen by the others.
 */
package unnamed;

/** The RTSP server's media time origin in microseconds; -1 until the first sample sets it. */
public final class MediaTimeBase {
    public volatile long startUs = -1L;
}
