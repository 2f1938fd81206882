/*
 * Keeps the Context given at construction and offers one method, issueIdentity, which callers
 * invoke with the local addresses to name in the certificate.
 */
package unnamed;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.util.List;

/**
 * The app's TLS identity provider (MainApplication.tlsProvider): issues a self-signed server
 * identity for the local addresses, which the web server (webTlsFactory) and RTSP (getRtspTlsFactory)
 * serve TLS with.
 *
 * The certificate is built by PreferenceCodec.createSelfSignedCert, whose signature algorithm names
 * are hidden in the source (left blank), so no certificate can be signed and no identity is issued:
 * issueIdentity raises, and the callers catch that and serve plain HTTP / RTSP.
 */
public final class AuthInterceptor {
    public final Context context;

    public AuthInterceptor(Context context) {
        this.context = context;
    }

    /** Issues an identity whose certificate names the given addresses; raises when none can be issued. */
    public final TlsIdentity issueIdentity(List<String> addresses) throws GeneralSecurityException {
        // Every call throws GeneralSecurityException for any address list, including an empty one,
        // so no TlsIdentity is ever returned.
        throw new GeneralSecurityException("no TLS identity: the certificate's signature algorithm is not available");
    }
}
