/*
 * Holds the suspend bodies of several small tasks: forwarding a state flow into a channel
 * producer, applying a viewer selection and awaiting its result, running one HTTP request through
 * OkHttp, running a connection task on a pool, and animating a scale. The HTTP body suspends on an
 * enqueued call and maps I/O errors, 401, 403 and other failing codes to separate exceptions.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import java.io.IOException
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request
import okhttp3.Response

internal suspend fun NetworkRequestContinuation0(forceFlag: Boolean, target: ChannelProducer, payload: StateFlow<*>) {
    // Without forceFlag nothing is collected; with it, collecting a state flow does not return
    // until the coroutine is cancelled.
    if (!forceFlag) return
    val collector = ForwardingCollector(target, 0)
    payload.collect(collector)
}

internal suspend fun NetworkRequestContinuation1(forceFlag: Boolean, target: ViewerRepository, payload: LinkedHashSet<*>): Any? {
    val controller = target.controller()
    val pending = controller.applySelection(payload, forceFlag)
    return pending.await()
}

internal suspend fun NetworkRequestContinuation2(target: Pair2<*, *>, payload: CompanionApiClient): HttpResult {
    val request = target.first as Request
    val clearAuthOnUnauthorized = target.second as Boolean
    val response = try {
        val call = payload.httpClient.newCall(request)
        // Suspends until the callback given to the enqueued call resumes the continuation; the
        // cancellation handler is handed the same call.
        suspendCancellableCoroutine<Response> { continuation ->
            call.enqueue(ContinuationCallback(continuation, 1))
            continuation.invokeOnCancellation(CallCancellation(call, 2))
        }
    } catch (e: IOException) {
        // A pinning failure may be wrapped anywhere in the cause chain
        var cause: Throwable? = e
        // Walks the whole cause chain, so a FingerprintMismatchException nested under other
        // exceptions is still reported as a pinning error; any other I/O failure becomes
        // RequestFailedException.
        while (cause != null) {
            if (cause is FingerprintMismatchException) {
                val expected = payload.config.certificateFingerprint
                throw CertificatePinningException(
                    "Certificate fingerprint mismatch (expected ${Fingerprints.format(expected ?: "")})",
                    null,
                )
            }
            cause = cause.cause
        }
        throw RequestFailedException(e.message ?: "Network unreachable", e)
    }
    response.use {
        // The body is read before the status checks, and inside use, so the response is closed on
        // every path, including each throw below.
        val text = response.body?.string() ?: ""
        if (response.code == 401) {
             // The cached auth is cleared only when the second value of the pair is true;
             // AuthException is thrown either way.
             if (clearAuthOnUnauthorized) {
                  payload.cachedAuth = null
             }
             throw AuthException()
        }
        if (response.code == 403) {
            payload.config.host
            throw ForbiddenException()
        }
        if (!response.isSuccessful) throw RequestFailedException(response.code)
        val headers = response.headers
         return HttpResult(headers, text)
    }
}

internal suspend fun NetworkRequestContinuation3(channel: ClosableChannel, forceFlag: Boolean, names: Array<String>) {
    val manager = channel.connectionManager
    manager.pool.useConnection(false, ConnectionTask(channel, forceFlag, names, null))
}

internal suspend fun NetworkRequestContinuation4(
    target: Animatable<Float, AnimationVector1D>,
    forceFlag: Boolean,
    state: AnimationSpec<Float>,
) {
    // A true forceFlag animates to full size 1.0, and a false one to 0.8.
    val scale = if (forceFlag) 1.0f else 0.8f
    target.animateTo(scale, state)
}
