/*
 * Defines the exceptions for companion API calls, all rooted at ClientException and therefore at
 * IOException. AuthException and ForbiddenException carry fixed messages. RequestFailedException
 * adds an optional HTTP status, and CertificatePinningException wraps the cause of the pinning
 * failure.
 */
package unnamed

import java.io.IOException

/**
 * Failures of [CompanionApiClient] calls. Every one is an [IOException], so callers that only
 * catch I/O failures still see them; [ApiException] is the same class under the name some callers
 * use.
 */
open class ClientException(message: String?, cause: Throwable? = null) : IOException(message, cause)

/**
 * Only an alias, so catching ApiException catches exactly what catching ClientException catches.
 */
typealias ApiException = ClientException

/** The device answered 401: the stored credentials were rejected. */
class AuthException : ClientException("Unauthorized")

/** The device answered 403: the credentials lack the role for this call. */
class ForbiddenException : ClientException("Forbidden")

/** The call failed: no answer (cause set) or a status outside 200..299 ([statusCode] set). */
class RequestFailedException(message: String?, cause: Throwable?, val statusCode: Int? = null) :
    ClientException(message, cause) {
    /**
     * Builds a failure from a bare status: 404 gives the message "HTTP 404", no cause, and a
     * statusCode of 404.
     */
    constructor(statusCode: Int) : this("HTTP $statusCode", null, statusCode)
}

/** The device presented a certificate whose fingerprint differs from the pinned one. */
class CertificatePinningException(message: String?, cause: Throwable?) : ClientException(message, cause)
