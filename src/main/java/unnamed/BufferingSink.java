/*
 * Collects bytes written through either the okio Sink or the NIO channel interface in its own
 * Buffer and passes them on to the wrapped sink. Each write appends to the buffer and then calls
 * emitCompleteSegments, which sends on everything except a partly filled tail segment. flush and
 * close send the rest, and close also closes the wrapped sink.
 */
package unnamed;

import okio.Buffer;
import okio.Sink;
import okio.Segment;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public final class BufferingSink implements Sink, WritableByteChannel {

    public final Sink sink;
    public final Buffer buffer;
    /**
     * Set only by close. While it is true, both write methods and flush report "closed" through
     * Checks.fail, and close returns at once.
     */
    public boolean closed;

    public BufferingSink(Sink sink) {
        sink.getClass();
        this.sink = sink;
        this.buffer = new Buffer();
    }

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
        if (!this.closed) {
            this.buffer.write(source, byteCount);
            // Emitting after every write sends full segments downstream as soon as they exist,
            // while the tail can keep filling.
            this.emitCompleteSegments();
        } else {
            Checks.fail("closed");
        }
    }

    // Writes everything except a trailing segment that can still be filled
    public final void emitCompleteSegments() throws IOException {
        if (!this.closed) {
            Buffer buffer = this.buffer;
            long byteCount;
            long size = buffer.size();
            if (size == 0) {
                byteCount = 0;
            } else {
                Segment segment = buffer.head;
                segment.getClass();
                segment = segment.prev;
                segment.getClass();
                int i = segment.limit;
                // head.prev is the tail of okio's circular segment list. Only a tail this buffer
                // owns and that is not full (okio segments hold 8192 bytes) is held back. Example:
                // 10000 buffered bytes whose tail has pos 0 and limit 1808 give byteCount 10000 -
                // 1808 = 8192.
                if (i < 8192 && segment.owner) {
                    size -= i - segment.pos;
                }
                byteCount = size;
            }
            if (byteCount > 0) {
                this.sink.write(buffer, byteCount);
            }
        } else {
            Checks.fail("closed");
        }
    }

    @Override
    public final void close() {
        Sink sink = this.sink;
        if (!closed) {
            Throwable thrown = null;
            // The remaining bytes go out even if they do not fill a segment. A failure here is
            // kept so the sink is still closed, and if both steps fail the first throwable wins.
            try {
                Buffer buffer = this.buffer;
                long size = buffer.size();
                if (size > 0) {
                    sink.write(buffer, size);
                }
            } catch (Throwable e) {
                thrown = e;
            }

            try {
                sink.close();
            } catch (Throwable e) {
                if (thrown == null) {
                    thrown = e;
                }
            }

            // The flag is set before rethrowing, so a later close call does not retry after a
            // failure.
            this.closed = true;
            if (thrown != null) {
                throw rethrow(thrown);
            }
        }
    }

    @Override
    public final void flush() throws IOException {
        if (!this.closed) {
            Buffer buffer = this.buffer;
            long size = buffer.size();
            if (size > 0) {
                this.sink.write(buffer, size);
            }
            this.sink.flush();
        } else {
            Checks.fail("closed");
        }
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final String toString() {
        return "buffer(" + this.sink + ")";
    }

    @Override
    public final int write(ByteBuffer source) throws IOException {
        source.getClass();
        int result;
        if (!closed) {
            // Returns the count of bytes taken from the ByteBuffer, even when some of them stay
            // buffered here.
            int write = this.buffer.write(source);
            emitCompleteSegments();
            result = write;
        } else {
            Checks.fail("closed");
            result = 0;
        }
        return result;
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final okio.Timeout timeout() {
        return this.sink.timeout();
    }
}
