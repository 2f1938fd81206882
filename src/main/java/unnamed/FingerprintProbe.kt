/*
 * Reads the SHA-256 fingerprint of the certificate an https server presents, so a pairing form can
 * show it to the user. probe builds a one-off OkHttp client that accepts any certificate and host
 * name, sends one HEAD request, and suspends until OkHttp's callback resumes it through
 * ContinuationCallback. CallCanceller ties cancelling the coroutine to the call. The leaf is taken
 * from the response handshake or, failing that, from what the network interceptor copied out of
 * the TLS session, then hashed and hex-formatted; every outcome is one of the three
 * FingerprintResult cases.
 */
package unnamed

import java.io.IOException
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** What the pairing probe saw: the server's leaf-certificate fingerprint, a failure, or no TLS to probe. */
sealed interface FingerprintResult

/**
 * fingerprint is 32 colon-separated upper-case hex pairs, 95 characters in all.
 */
data class FingerprintFound(val fingerprint: String) : FingerprintResult

/**
 * error is OkHttp's own failure, an invalid URL wrapped in an IOException, or an SSLException when
 * no X.509 leaf was found.
 */
data class FingerprintFailed(val error: IOException) : FingerprintResult

object FingerprintSkipped : FingerprintResult

/** The probe trusts whatever certificate the server shows: it only reads it, for the user to accept (trust on first use). */
typealias TrustManagerStub = CompanionTrustManager

/** The probe's host check passes every name: the fingerprint the user accepts is what identifies the device. */
object ProbeHostnameVerifier {
    @JvmField
    val instance = HostnameVerifier { _, _ -> true }
}

/** OkHttp's answer handed to a suspended caller (kind 0: the response, or the failure). */
class ContinuationCallback(private val continuation: Continuation<Response>, private val kind: Byte) : Callback {
    /**
     * Resumes the suspended probe by throwing e at its suspension point, where probe's catch turns
     * it into FingerprintFailed.
     */
    override fun onFailure(call: Call, e: IOException) = continuation.resumeWithException(e)

    /**
     * Hands over the open response; the caller owns it and must close it, which probe does with
     * use.
     */
    override fun onResponse(call: Call, response: Response) = continuation.resume(response)
}

/** Cancels the OkHttp call when the waiting coroutine is cancelled. */
class CallCanceller(private val call: Call, private val kind: Byte) : (Throwable?) -> Unit {
    /**
     * Runs when the waiting coroutine is cancelled and cancels the call whatever the cause.
     */
    override fun invoke(cause: Throwable?) = call.cancel()
}

/**
 * The pairing form's trust-on-first-use probe (launch body kind 10): an https:// address is asked
 * once, trusting any certificate, and the SHA-256 fingerprint of the leaf it shows is returned.
 */
object FingerprintProbe {
    /**
     * Gets a new MessageDigest per call, so concurrent probes share no digest state.
     */
    private fun digest(encoded: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(encoded)

    /**
     * Java's %X treats a negative Byte as unsigned, so byte -1 becomes "FF" and the bytes 0x0A, -1
     * give "0A:FF".
     */
    private fun toHex(bytes: ByteArray): String = bytes.joinToString(":") { "%02X".format(it) }

    suspend fun probe(url: String): FingerprintResult {
        // Fetches the server's leaf certificate with a HEAD request and returns its fingerprint.
        val obj = url
        if (!obj.trim().startsWith("https://", ignoreCase = true)) return FingerprintSkipped

        val request = Request.Builder()
        try {
            // url throws IllegalArgumentException for a malformed address, e.g. one with no host;
            // wrapping it means the caller still gets FingerprintFailed rather than an exception.
            request.url(obj)
        } catch (error: IllegalArgumentException) {
            return FingerprintFailed(IOException(error))
        }
        request.method("HEAD", null)
        val headRequest = request.build()

        val builder = OkHttpClient.Builder()
        builder.connectTimeout(3L, TimeUnit.SECONDS)
        builder.readTimeout(3L, TimeUnit.SECONDS)
        builder.writeTimeout(3L, TimeUnit.SECONDS)
        // callTimeout bounds the whole call at 6 s, even though connect, write and read
        // are each allowed 3 s.
        builder.callTimeout(6L, TimeUnit.SECONDS)
        val sslCtx = SSLContext.getInstance("TLS")
        // The SSLContext and OkHttp are each given a trust manager of the same kind, since OkHttp
        // takes one alongside the socket factory.
        sslCtx.init(null, arrayOf<TrustManager>(TrustManagerStub(1)), SecureRandom())
        builder.sslSocketFactory(sslCtx.socketFactory, TrustManagerStub(1))
        builder.hostnameVerifier(ProbeHostnameVerifier.instance)
        // OkHttp's handshake keeps only a chain that an accepted issuer signs (its chain cleaner),
        // and this probe accepts none: the certificates shown are read from the TLS session itself.
        val presented = AtomicReference<List<Certificate>>(emptyList())
        // The interceptor runs on OkHttp's thread while the certificates are read after the
        // coroutine resumes, hence the AtomicReference; it starts as an empty list, so the
        // fallback read never sees null.
        builder.addNetworkInterceptor { chain ->
            (chain.connection()?.socket() as? SSLSocket)?.session?.peerCertificates?.let { presented.set(it.toList()) }
            // The request goes on unchanged; the interceptor only observes.
            chain.proceed(chain.request())
        }
        val client = builder.build()
        return try {
            val call = client.newCall(headRequest)
            // Suspends until the enqueued callback resumes the continuation with a
            // response or an error.
            val response = suspendCancellableCoroutine<Response> { continuation ->
                call.enqueue(ContinuationCallback(continuation, 0))
                // Cancelling the coroutine also cancels the OkHttp call, so the request
                // does not outlive its caller.
                continuation.invokeOnCancellation(CallCanceller(call, 1))
            }
            // Closes the response. The fingerprint comes from the TLS handshake, not the
            // empty HEAD body.
            response.use {
                // The first peer certificate is the leaf. A missing handshake or a
                // non-X.509 certificate gives FingerprintFailed instead of throwing.
                val leaf = (response.handshake?.peerCertificates?.firstOrNull() ?: presented.get().firstOrNull()) as? X509Certificate
                if (leaf == null) {
                    FingerprintFailed(SSLException("TLS handshake carried no X.509 leaf certificate"))
                } else {
                    FingerprintFound(toHex(digest(leaf.encoded)))
                }
            }
        } catch (error: IOException) {
            // Catches an IOException from any step, including one thrown at the suspension point
            // by onFailure; cancellation is not an IOException and still propagates.
            FingerprintFailed(error)
        }
    }
}
