/*
 * An Okio sink that writes a buffer's segments to a socket's output stream. Each blocking call is
 * wrapped in the socket timeout's enter and exit. An IOException raised after the deadline becomes
 * a timeout exception, and so does a call that completed after the deadline. Fully written
 * segments are popped and returned to the pool. close shares an atomic state with others through
 * the NodeReference. Bit 1 marks this side closed; once both bits are set (value 3) the whole
 * socket is closed, and otherwise only the output is shut down.
 */
package unnamed;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;
import okio.Segment;
import okio.SegmentPool;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSink implements Sink {
    public final OutputStream outputStream;
    public final SocketTimeout timeout;
    public final NodeReference socketState;

    public SocketSink(NodeReference socketState) throws IOException {
        this.socketState = socketState;
        Socket socket = (Socket) socketState.socket;
        this.outputStream = socket.getOutputStream();
        this.timeout = new SocketTimeout(socket);
    }

    @Override
    public void write(Buffer source, long byteCount) {
        try {
            // Checks byteCount against the buffer size before any byte is consumed.
            Util.checkOffsetAndCount(source.size, 0L, byteCount);
            while (byteCount > 0) {
                timeout.throwIfReached();
                Segment head = source.head;
                // Writes at most the rest of the head segment per pass. Example: byteCount 10000
                // with 8192 readable bytes in the head writes 8192 now and the remaining 1808 from
                // the next segment.
                int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
                timeout.enter();
                try {
                    try {
                        outputStream.write(head.data, head.pos, toCopy);
                    } catch (IOException e) {
                        // exit returning true means the deadline passed during the call, so the
                        // IOException is reported as a timeout.
                        throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                    }
                } catch (Throwable e) {
                    // Any other throwable also leaves the timeout exited before it propagates.
                    timeout.exit();
                    throw e;
                }
                // A write that completed but ran past the deadline still fails.
                if (timeout.exit()) {
                    throw timeout.newTimeoutException(null);
                }

                // The buffer is updated only after a successful write, so bytes from a failed
                // write stay in the source.
                head.pos += toCopy;
                byteCount -= toCopy;
                source.size -= toCopy;

                // If we've sent all the bytes in this segment, move to the next.
                if (head.pos == head.limit) {
                    // pop returns the next segment, which becomes the new head.
                    source.head = head.pop();
                    SegmentPool.recycle(head);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void flush() {
        try {
            timeout.enter();
            try {
                try {
                    outputStream.flush();
                } catch (IOException e) {
                    throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                }
            } catch (Throwable e) {
                timeout.exit();
                throw e;
            }
            if (timeout.exit()) {
                throw timeout.newTimeoutException(null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void close() {
        try {
            OutputStream output = this.outputStream;
            NodeReference node = this.socketState;
            SocketTimeout timeout = this.timeout;
            timeout.enter();
            boolean closed;
            try {
                try {
                    closed = closeSocket(node, output);
                } catch (IOException e) {
                    throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                }
            } catch (Throwable e) {
                timeout.exit();
                throw e;
            }
            // exit still runs here to balance the enter call.
            if (!closed) {
                // Nothing was closed here, so no timeout is reported.
                timeout.exit();
                return;
            }
            if (timeout.exit()) {
                throw timeout.newTimeoutException(null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Returns false when the output side was already closed or shut down.
    private static boolean closeSocket(NodeReference socketState, OutputStream output) throws IOException {
        // Bit 1 marks this sink closed; value 3 means bit 2 is set as well.
        AtomicInteger state = (AtomicInteger) socketState.state;
        Socket sock = (Socket) socketState.socket;
        while (true) {
            int current = state.get();
            int updated;
            // Example states: 0 becomes 1 and shuts down the output; 2 becomes 3 and closes the
            // socket; 1 stays put and returns false.
            if ((current & 1) != 0) {
                updated = 0;
            } else {
                updated = current | 1;
                // Another thread changed the state between get and set, so the loop re-reads and
                // tries again.
                if (!state.compareAndSet(current, updated)) {
                    continue;
                }
            }
            if (updated == 0) {
                return false;
            }
            if (updated == 3) {
                sock.close();
                return true;
            }
            if (sock.isClosed() || sock.isOutputShutdown()) {
                return false;
            }
            // Pending bytes are flushed before the output side is shut down.
            output.flush();
            try {
                sock.shutdownOutput();
            } catch (UnsupportedOperationException e) {
                // Some sockets, SSL sockets for example, throw on shutdownOutput, so the output
                // stream is closed instead.
                output.close();
            }
            return true;
        }
    }

    @Override public Timeout timeout() {
        // Returns the same SocketTimeout instance that wraps every call in this sink.
        return timeout;
    }

    @Override public String toString() {
        return "sink(" + (Socket) socketState.socket + ")";
    }

    // Throws a checked exception from a method that does not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
