/*
 * OutputStream adapter over a BufferingSink. Each write appends to the sink's buffer and then
 * calls emitCompleteSegments, while flush and close delegate to the sink.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class SinkOutputStream extends OutputStream {
    public final BufferingSink sink;

    public SinkOutputStream(BufferingSink sink) {
        this.sink = sink;
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        this.sink.close();
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public void flush() throws IOException {
        BufferingSink sink = this.sink;
        // Flushing a closed sink silently does nothing, while writing to one reports "closed".
        if (sink.closed) {
            return;
        }
        sink.flush();
    }

    @Override
    public String toString() {
        return this.sink + ".outputStream()";
    }

    @Override // java.io.OutputStream
    public void write(byte[] data, int offset, int byteCount) throws IOException {
        // A null array throws NullPointerException here, before the closed check.
        data.getClass();
        BufferingSink sink = this.sink;
        if (sink.closed) {
            Checks.fail("closed");
            return;
        }
        // The buffer gets offset and byteCount as given, and complete segments are emitted after
        // every write.
        sink.buffer.write(data, offset, byteCount);
        sink.emitCompleteSegments();
    }

    @Override // java.io.OutputStream
    public void write(int value) throws IOException {
        BufferingSink sink = this.sink;
        if (sink.closed) {
            Checks.fail("closed");
            return;
        }
        sink.buffer.writeByte(value);
        sink.emitCompleteSegments();
    }
}
