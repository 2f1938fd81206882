/*
 * Supplies socket adapters: matchesSocket returns false for every socket, and createSocketAdapter
 * builds a new ConscryptSocketAdapter on each call.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        boolean supported = ConscryptSocketAdapter.isSupported;
        return false;
    }

    @Override
    public final SocketAdapter createSocketAdapter(SSLSocket sslSocket) {
        return new ConscryptSocketAdapter();
    }
}
