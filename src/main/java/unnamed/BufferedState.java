/*
 * Mutable holder pairing head and tail links with a timestamp, a retry count and its own p90
 * buffer.
 */
package unnamed;

public final class BufferedState {
    public z9 head;
    public d7 tail;
    public long timestamp = 0L;
    public int retryCount = 0;
    public final p90 buffer = new p90();
}
