/*
 * Implements a Sink in two ways picked by type, with the deflater and delegate fields holding
 * different objects in each. Type 0 compresses written bytes with a java.util.zip.Deflater and
 * writes the output through a RealSink over the given buffer. It drains after each input chunk and
 * on flush and close. Type 1 forwards writes and flushes to a StreamExchange's codec sink under a
 * TimeoutHolder built from that sink's timeout. On close, type 1 detaches the timeout and sets the
 * exchange state.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflaterSink implements Sink {
    public final byte type;
    public final Object deflater;
    public final Object delegate;
    public boolean closed;

    public DeflaterSink(Buffer buffer, Deflater deflater) {
        this.type = 0;
        this.delegate = new RealSink(buffer);
        this.deflater = deflater;
    }

    public DeflaterSink(StreamExchange exchange) {
        this.type = 1;
        this.deflater = exchange;
        this.delegate = new TimeoutHolder(((RealSink) exchange.codec.sink).sink.timeout());
    }

    /**
     * Deflates into the free tail of the buffer's writable segment until the Deflater produces
     * nothing and needs input; zero output while input is still pending loops again. The free
     * space is 8192 minus the segment limit, so a limit of 8000 leaves 192 bytes. With syncFlush
     * true it passes flush mode 2, Deflater.SYNC_FLUSH, so all input given so far is emitted.
     */
    public final void drain(boolean syncFlush) {
        int count;
        Deflater deflater = (Deflater) this.deflater;
        Buffer sinkBuffer = ((RealSink) this.delegate).buffer;
        while (true) {
            Segment s = sinkBuffer.writableSegment(1);
            byte[] bArr = s.data;
            try {
                int i = s.limit;
                count = 8192 - i;
                count = syncFlush ? deflater.deflate(bArr, i, count, 2) : deflater.deflate(bArr, i, count);
            } catch (IllegalStateException | NullPointerException e) {
                // Unchecked errors from the Deflater are rethrown as an IOException saying it is
                // already closed.
                throw sneakyThrow(new IOException("Deflater already closed", e));
            }
            // Each pass that produces output emits complete segments downstream at once.
            if (count > 0) {
                s.limit += count;
                sinkBuffer.size += count;
                ((RealSink) this.delegate).emitCompleteSegments();
            } else if (deflater.needsInput()) {
                // A segment left empty is unlinked and recycled rather than kept in the buffer.
                if (s.pos == s.limit) {
                    sinkBuffer.head = s.next();
                    SegmentPool.recycle(s);
                }
                return;
            }
        }
    }

    @Override
    public final Timeout timeout() {
        switch (this.type) {
            case 0:
                return ((RealSink) this.delegate).sink.timeout();
            default:
                return (TimeoutHolder) this.delegate;
        }
    }

    @Override
    public final void close() {
        switch (this.type) {
            case 0:
                Deflater deflater = (Deflater) this.deflater;
                // Finishing, ending the Deflater and closing the delegate are each attempted even
                // if an earlier step threw. The first throwable is kept and rethrown after closed
                // is set, so a second close does nothing.
                if (!this.closed) {
                    Throwable error;
                    try {
                        deflater.finish();
                        drain(false);
                        error = null;
                    } catch (Throwable th) {
                        error = th;
                    }
                    try {
                        deflater.end();
                    } catch (Throwable th) {
                        if (error == null) {
                            error = th;
                        }
                    }
                    try {
                        ((RealSink) this.delegate).close();
                    } catch (Throwable th) {
                        if (error == null) {
                            error = th;
                        }
                    }
                    this.closed = true;
                    if (error != null) {
                        throw sneakyThrow(error);
                    }
                    return;
                }
                return;
            default:
                StreamExchange exchange = (StreamExchange) this.deflater;
                if (!this.closed) {
                    // Marked closed first, so later writes fail and later flushes are ignored even
                    // if a following step throws.
                    this.closed = true;
                    RealSink realSink = (RealSink) exchange.codec.sink;
                    realSink.flush();
                    TimeoutHolder timeoutHolder = (TimeoutHolder) this.delegate;
                    // The holder's timeout is swapped for Timeout.NONE, and the old timeout has
                    // its deadline and timeout cleared.
                    Timeout delegate = timeoutHolder.timeout;
                    timeoutHolder.timeout = Timeout.NONE;
                    delegate.clearDeadline();
                    delegate.clearTimeout();
                    exchange.state = 3;
                    return;
                }
                return;
        }
    }

    @Override
    public final void flush() {
        switch (this.type) {
            case 0:
                // Sync-flushing before flushing the delegate pushes out the compressed bytes for
                // all input written so far.
                drain(true);
                ((RealSink) this.delegate).flush();
                return;
            default:
                // Once closed, flush is silently ignored, while write fails.
                if (!this.closed) {
                    ((RealSink) ((StreamExchange) this.deflater).codec.sink).flush();
                    return;
                }
                return;
        }
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        switch (this.type) {
            case 0:
                Deflater deflater = (Deflater) this.deflater;
                Checks.checkOffsetAndCount(source.size, 0L, byteCount);
                while (true) {
                    if (byteCount > 0) {
                        Segment head = source.head;
                        head.getClass();
                        // Each pass consumes at most one segment. With byteCount 10000 and a full
                        // 8192-byte head, the first pass feeds 8192 bytes and recycles the head,
                        // and the next pass feeds 1808.
                        int limit = (int) Math.min(byteCount, head.limit - head.pos);
                        byte[] data = head.data;
                        int i = head.pos;
                        deflater.setInput(data, i, limit);
                        drain(false);
                        long j = source.size;
                        long j2 = limit;
                        source.size = j - j2;
                        i += limit;
                        head.pos = i;
                        if (i == head.limit) {
                            source.head = head.next();
                            SegmentPool.recycle(head);
                        }
                        byteCount -= j2;
                    } else {
                        // Resetting the input to an empty array leaves the Deflater holding no
                        // reference to segment arrays that went back to the pool.
                        deflater.setInput(CloseUtils.EMPTY_BYTES, 0, 0);
                        return;
                    }
                }
            default:
                if (!this.closed) {
                    OffsetChecks.checkOffsetAndCount(source.size, 0L, byteCount);
                    ((RealSink) ((StreamExchange) this.deflater).codec.sink).write(source, byteCount);
                    return;
                }
                CoroutineErrors.fail("closed");
                return;
        }
    }

    public String toString() {
        switch (this.type) {
            case 0:
                return "DeflaterSink(" + ((RealSink) this.delegate) + ')';
            default:
                return super.toString();
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
