/*
 * Bridges a blocking writer thread to NanoHTTPD's chunked response. The body thread queues UTF-8
 * chunks through send, and the server's reads drain them, so the response streams as the body
 * produces it. The volatile open flag, shared by both sides, ends the stream: the body's end, a
 * send timeout or close clears it. Once the flag is cleared, read returns -1 as soon as the queue
 * is empty.
 */
package unnamed;

import fi.iki.elonen.NanoHTTPD;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * One client's server-sent event stream (the detection events, the status): the chunked response
 * body that the web server reads, while the stream's body (ObjectHandler2) runs on a thread of its
 * own and sends its text into it. It is open until the server closes the body (the client went
 * away, or writing to it failed), the client takes no text for timeoutMs, or the body ends.
 */
public final class SseConnection extends InputStream {
    /**
     * Counts queued chunks, not bytes: a body that runs 64 sends ahead of the reader waits inside
     * send.
     */
    static final int QUEUE_CAPACITY = 64;

    public final long connectedAt = System.currentTimeMillis();
    private final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>(QUEUE_CAPACITY);
    /**
     * The chunk being read and the position in it; only read uses them.
     */
    private byte[] pending = new byte[0];
    private int position;
    private volatile boolean open = true;

    /**
     * Starts body with a new connection on a thread of its own and answers with the stream that it
     * writes; the response ends when the body returns.
     */
    public static NanoHTTPD.Response open(ObjectHandler2 body) {
        SseConnection connection = new SseConnection();
        Thread thread = new Thread(() -> {
            try {
                body.apply(connection);
            } finally {
                // Placed in finally so that a body that throws still ends the response instead of
                // leaving the reader polling.
                connection.open = false;
            }
        }, "SseConnection");
        thread.setDaemon(true);
        thread.start();
        NanoHTTPD.Response response = NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, "text/event-stream", connection);
        response.addHeader("Cache-Control", "no-store");
        return response;
    }

    public boolean isOpen() {
        return open;
    }

    /** Queues text for the client, waiting at most timeoutMs for room; a client that takes none in that time is closed. */
    public void send(long timeoutMs, String text) throws InterruptedException {
        // Text sent after the connection has closed is dropped quietly.
        if (open && !queue.offer(text.getBytes(StandardCharsets.UTF_8), timeoutMs, TimeUnit.MILLISECONDS)) {
            open = false;
        }
    }

    @Override
    public int read() {
        byte[] one = new byte[1];
        return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
    }

    /** Blocks until text was sent; -1 once the connection is closed and all sent text was read. */
    @Override
    public int read(byte[] buffer, int offset, int length) {
        while (position >= pending.length) {
            byte[] next = queue.poll();
            if (next == null) {
                if (!open) {
                    return -1;
                }
                try {
                    // Waits in 100 ms slices, so a connection that closes while the queue is empty
                    // ends the read within about that time.
                    next = queue.poll(100L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return -1;
                }
                if (next == null) {
                    continue;
                }
            }
            pending = next;
            position = 0;
        }
        // One call returns at most the rest of the current chunk: a 10-byte chunk read 4 bytes at
        // a time gives 4, 4, then 2.
        int count = Math.min(length, pending.length - position);
        System.arraycopy(pending, position, buffer, offset, count);
        position += count;
        return count;
    }

    @Override
    public void close() {
        open = false;
    }
}
