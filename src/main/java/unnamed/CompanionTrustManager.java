/*
 * X509TrustManager whose client check depends on mode: mode 0 returns after its null checks, and
 * any other mode rejects every client chain with a CertificateException. getAcceptedIssuers
 * returns a new empty array in both modes.
 */
package unnamed;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class CompanionTrustManager implements X509TrustManager {
    public final byte mode;

    public CompanionTrustManager(byte mode) {
        this.mode = mode;
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkClientTrusted(final X509Certificate[] chain, final String s) throws CertificateException {
        switch(this.mode){
            case 0:
                // getClass() on each argument throws NullPointerException for a null chain or auth
                // type before any mode decision is made.
                chain.getClass();
                s.getClass();
                return;
            default:
                chain.getClass();
                s.getClass();
                throw new CertificateException("Companion mode never serves TLS");
        }
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkServerTrusted(final X509Certificate[] chain, final String s) {
        chain.getClass();
        s.getClass();
    }

    @Override // javax.net.ssl.X509TrustManager
    public final X509Certificate[] getAcceptedIssuers() {
        switch(this.mode){
            case 0:
                return new X509Certificate[0];
            default:
                return new X509Certificate[0];
        }
    }
}
