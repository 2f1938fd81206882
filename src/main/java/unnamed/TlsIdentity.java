/*
 * Immutable pair fixed at construction. Neither field is checked for null or copied, so the
 * factory passed in is the one that is used.
 */
package unnamed;

import javax.net.ssl.SSLServerSocketFactory;

/** A TLS server identity: the socket factory serving it and its certificate's subject name. */
public final class TlsIdentity {
    public final SSLServerSocketFactory socketFactory;
    public final String subjectName;

    public TlsIdentity(SSLServerSocketFactory socketFactory, String subjectName) {
        this.socketFactory = socketFactory;
        this.subjectName = subjectName;
    }
}
