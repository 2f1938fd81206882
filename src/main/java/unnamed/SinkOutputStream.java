package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class SinkOutputStream extends OutputStream {
    public final bo3 sink;

    public SinkOutputStream(bo3 sink) {
        this.sink = sink;
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        this.sink.close();
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public void flush() throws IOException {
        bo3 sink = this.sink;
        // After the sink is closed, flush returns quietly, while both write methods report
        // "closed" instead.
        if (sink.H) {
            return;
        }
        sink.flush();
    }

    @Override
    public String toString() {
        return this.sink + ".outputStream()";
    }

    @Override // java.io.OutputStream
    public void write(byte[] data, int offset, int byteCount) {
        // A null array throws NullPointerException here, before the closed check.
        data.getClass();
        bo3 sink = this.sink;
        if (sink.H) {
            Checks.o("closed");
            return;
        }
        sink.n.write(data, offset, byteCount);
        // Each write goes into buffer n and is followed by sink.a(), for both the array write and
        // the single-byte write.
        sink.a();
    }

    @Override // java.io.OutputStream
    public void write(int value) {
        bo3 sink = this.sink;
        if (sink.H) {
            Checks.o("closed");
            return;
        }
        sink.n.b0((byte) value);
        sink.a();
    }
}
