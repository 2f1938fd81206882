/*
 * Lets callers read ahead in a BufferedSource without consuming its bytes. It copies from the
 * upstream's buffer starting at its own offset pos, so the upstream still returns those bytes
 * later. It records the buffer's head segment and head position, and fails if either moves, since
 * that means the upstream was read directly. Timeout is delegated to the upstream.
 */
package unnamed;

import okio.Buffer;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;
import okio.Segment;

public final class PeekSource implements Source {

    public final BufferedSource upstream;

    public final Buffer buffer;
    public Segment expectedSegment;

    public int expectedSegmentPos;


    public long pos;


    public boolean closed;

    public PeekSource(BufferedSource upstream) {
        this.upstream = upstream;
        Buffer buffer2 = upstream.getBuffer();
        this.buffer = buffer2;
        Segment head = buffer2.head;
        this.expectedSegment = head;
        // -1 marks an upstream buffer that was empty when this source was created.
        this.expectedSegmentPos = head != null ? head.pos : -1;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws java.io.IOException {
        sink.getClass();
        if (byteCount >= 0) {
            if (this.closed) {
                CoroutineErrors.illegalState("closed");
                return 0;
            }
            Segment expectedSegment = this.expectedSegment;
            Buffer buffer = this.buffer;
            if (expectedSegment != null && (expectedSegment != buffer.head || this.expectedSegmentPos != buffer.head.pos)) {
                CoroutineErrors.illegalState("Peek source is invalid because upstream source was used");
                return 0;
            } else if (byteCount == 0) {
                return 0;
            } else {
                // Asks the upstream to buffer at least one byte past what has already been peeked.
                // A false result means the upstream is exhausted, so -1 signals end of stream.
                long nextPos = this.pos + 1;
                if (!this.upstream.request(nextPos)) {
                    return -1;
                }
                // When the buffer started empty, the head seen after the first fill becomes the
                // reference point for later checks.
                if (this.expectedSegment == null && buffer.head != null) {
                    this.expectedSegment = buffer.head;
                    this.expectedSegmentPos = buffer.head.pos;
                }
                // Example: with pos 10, buffer size 50 and byteCount 100, this copies 40 bytes and
                // pos becomes 50.
                long toCopy = Math.min(byteCount, buffer.size() - this.pos);
                this.buffer.copyTo(sink, this.pos, toCopy);
                this.pos += toCopy;
                return toCopy;
            }
        }
        CoroutineErrors.illegalArgument("byteCount < 0: " + byteCount);
        return 0;
    }

    @Override
    public Timeout timeout() {
        return this.upstream.timeout();
    }

    @Override
    public void close() {
        // Only this peek source is marked closed; the upstream stays open.
        this.closed = true;
    }
}
