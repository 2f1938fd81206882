/*
 * Wraps an Okio source so that exactly byteCount bytes come through across all reads, counted in
 * bytesRead. With detectOverflow set, each read asks for one byte more than remains, so an
 * over-long stream is noticed: the surplus is cut from the buffer and an IOException is thrown.
 * Without it, read returns -1 once the count is reached. An early end of the underlying source
 * throws EOFException.
 */
package unnamed;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

import java.io.EOFException;
import java.io.IOException;

public final class FixedLengthSource extends ForwardingSource
{
    public final boolean detectOverflow;
    public long bytesRead;
    public final long byteCount;
    
    public FixedLengthSource(final Source source, final long byteCount, final boolean detectOverflow) {
        super(source);
        this.byteCount = byteCount;
        this.detectOverflow = detectOverflow;
        if (byteCount < 0L) {
            CoroutineErrors.fail("byteCount < 0: " + byteCount);
            throw null;
        }
    }
    
    @Override
    public final long read(final Buffer buffer, final long maxBytes) {
        try {
            buffer.getClass();
            // Goes negative only after an overflow has been counted, so every read after an
            // overflow throws again.
            final long remaining = this.byteCount - this.bytesRead;
            if (remaining < 0L) {
                throw new IOException("expected " + this.byteCount + " bytes but got " + this.bytesRead);
            }
            long toRead;
            if (this.detectOverflow) {
                // Example: byteCount 10 with 10 bytes already read gives remaining 0, so one byte
                // is still requested; if the source supplies it, the overflow is 1.
                toRead = remaining + 1L;
            }
            else {
                if (remaining == 0L) {
                    return -1L;
                }
                toRead = remaining;
            }
            final long read = this.delegate().read(buffer, Math.min(maxBytes, toRead));
            if (read != -1L) {
                this.bytesRead += read;
                final long overflow = this.bytesRead - this.byteCount;
                if (overflow > 0L) {
                    // Example: the buffer holds 11 bytes after the read and overflow is 1, so keep
                    // is 10. All bytes move to excess, the first 10 are written back, and the last
                    // byte is dropped before the throw.
                    final long keep = buffer.size() - overflow;
                    final Buffer excess = new Buffer();
                    excess.writeAll(buffer);
                    buffer.write(excess, keep);
                    excess.clear();
                    throw new IOException("expected " + this.byteCount + " bytes but got " + this.bytesRead);
                }
                return read;
            }
            else {
                // The source ended before byteCount bytes arrived. A clean end at exactly the
                // count returns -1 instead.
                if (remaining != 0L) {
                    throw new EOFException("expected " + this.byteCount + " bytes but got " + this.bytesRead);
                }
                return -1L;
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Throws a checked exception from a method that does not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
