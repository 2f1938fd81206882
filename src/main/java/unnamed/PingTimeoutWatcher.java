/*
 * When recycled, it calls e(d62.CANCEL) on its stream. Then, unless the connection's s0 is below
 * r0, it increments r0 under the connection lock, sets t0 one second ahead and schedules a task
 * named from H plus " ping" on writer queue Y. throwIfTimedOut throws when cancelRecycle returns
 * true.
 */
package unnamed;

import java.net.SocketTimeoutException;

public final class PingTimeoutWatcher extends PooledObject {
    public final sx2 stream;

    public PingTimeoutWatcher(sx2 stream) {
        this.stream = stream;
    }

    @Override
    public final void onRecycled() {
        this.stream.e(d62.CANCEL);
        lx2 connection = this.stream.n;
        synchronized (connection) {
            if (connection.s0 < connection.r0) {
                return;
            }
            connection.r0++;
            // The deadline is the current nanoTime plus 1,000,000,000 ns, one second.
            connection.t0 = System.nanoTime() + 1000000000L;
        }
        WriterQueue writer = connection.Y;
        final StringBuilder sb = new StringBuilder();
        WriterQueue.schedule(writer, CameraUtils.appendPair(connection.H, " ping", sb), 0L, new ProviderFactory(connection, (byte) 9), 6);
    }

    public final void throwIfTimedOut() throws SocketTimeoutException {
        if (this.cancelRecycle()) {
            throw new SocketTimeoutException("timeout");
        }

    }
}
