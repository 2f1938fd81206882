/*
 * Pins a TLS server certificate by its SHA-256 hash. Fingerprints hashes and normalizes
 * fingerprints, PinnedTrustManager compares the leaf certificate's hash with the pinned value, and
 * FingerprintMismatchException carries both values when they differ.
 */
package unnamed

import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/** Thrown during the TLS handshake when the leaf certificate is not the pinned one. */
class FingerprintMismatchException(val expected: String, val actual: String) :
    CertificateException("Certificate fingerprint mismatch")

/** SHA-256 certificate fingerprints: hex digests, compared without separators or case. */
object Fingerprints {
    /**
     * Each digest byte becomes two lower-case hex digits, so a byte of -1 becomes ff and the
     * result is 64 characters long.
     */
    fun sha256(encoded: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(encoded).joinToString("") { "%02x".format(it) }

    /**
     * Drops every character that is not a letter or digit, so AB:CD becomes abcd, which format
     * turns back into AB:CD.
     */
    fun normalize(fingerprint: String): String =
        fingerprint.filter { it.isLetterOrDigit() }.lowercase()

    /** Upper-case pairs joined by ':' (AB:CD:...), the form shown to the user. */
    fun format(fingerprint: String): String =
        normalize(fingerprint).uppercase().chunked(2).joinToString(":")
}

/**
 * Trusts exactly the server certificate whose SHA-256 fingerprint was pinned when the device was
 * paired (trust on first use), whoever issued it; the device's certificate is self-signed.
 */
class PinnedTrustManager(private val pinned: String) : X509TrustManager {
    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
        throw CertificateException("Client certificates are not checked here")
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        // Only the first certificate is hashed; the rest of the chain and its issuers are not
        // looked at.
        val leaf = chain.firstOrNull() ?: throw CertificateException("Empty certificate chain")
        val actual = Fingerprints.sha256(leaf.encoded)
        if (actual != Fingerprints.normalize(pinned)) throw FingerprintMismatchException(pinned, actual)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
}
