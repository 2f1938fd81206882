/*
 * Wraps an existing server socket so that accepted connections come back with TCP_NODELAY set. The
 * port, closed state, bind, close and address-reuse calls are read from or applied to the inner
 * socket.
 */
package unnamed;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;

/** Forwards everything to the inner ServerSocket, but disables Nagle on each accepted connection. */
public final class NoDelayServerSocket extends ServerSocket {

        public final ServerSocket delegate;

        /**
         * The implicit superclass constructor creates a separate, unbound socket. Only the
         * overridden methods reach the delegate; any other ServerSocket method acts on that
         * unbound outer socket.
         */
        public NoDelayServerSocket(ServerSocket delegate) throws IOException {
            this.delegate = delegate;
        }

        @Override public final Socket accept() throws IOException {
            Socket accepted = delegate.accept();
            // If setting the option fails, the connection is still returned, with its default
            // batching left in place.
            try {
                accepted.setTcpNoDelay(true);
            } catch (SocketException ignored) {}
            return accepted;
        }

        @Override public final int getLocalPort() { return delegate.getLocalPort(); }

        @Override public final boolean isClosed() { return delegate.isClosed(); }

        @Override public final void bind(SocketAddress endpoint) throws IOException {
            delegate.bind(endpoint);
        }

        @Override public final void close() throws IOException { delegate.close(); }

        @Override public final void setReuseAddress(boolean on) throws SocketException {
            delegate.setReuseAddress(on);
        }

        @Override public final boolean getReuseAddress() throws SocketException {
            return delegate.getReuseAddress();
        }
    }
