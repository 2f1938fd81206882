package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The body of one server-sent event stream of the web API (EventApi, StatusApi): every poll
 * interval it asks nextData() for new "data:" events, gives a comment line every KEEPALIVE_MS
 * that had none, and ends when the server closes it (the client went away).
 */
abstract class EventSourceStream extends InputStream {
    static final long KEEPALIVE_MS = 15_000L;

    private final long pollMs;
    private final String name;
    private byte[] pending = new byte[0];
    private int position;
    private long lastSentAt = System.currentTimeMillis();
    private volatile boolean closed;

    EventSourceStream(long pollMs, String name) {
        this.pollMs = pollMs;
        this.name = name;
    }

    /** The "data:" events that are new since the last call, or null when there are none. */
    abstract String nextData();

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        while (position >= pending.length) {
            if (closed) {
                return -1;
            }
            pending = nextChunk();
            position = 0;
        }
        int count = Math.min(length, pending.length - position);
        System.arraycopy(pending, position, buffer, offset, count);
        position += count;
        return count;
    }

    private byte[] nextChunk() throws IOException {
        while (!closed) {
            String data = nextData();
            if (data != null) {
                lastSentAt = System.currentTimeMillis();
                return data.getBytes(StandardCharsets.UTF_8);
            }
            if (System.currentTimeMillis() - lastSentAt >= KEEPALIVE_MS) {
                lastSentAt = System.currentTimeMillis();
                return ": keepalive\n\n".getBytes(StandardCharsets.UTF_8);
            }
            try {
                Thread.sleep(pollMs);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException(name + " stream interrupted", e);
            }
        }
        return new byte[0];
    }

    @Override
    public void close() {
        closed = true;
    }
}
