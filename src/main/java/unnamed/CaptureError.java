/*
 * Pairs a request id with a CodedException. Two instances are equal only when the ids match and
 * both hold the very same exception instance, since the exception is compared with == rather than
 * equals.
 */
package unnamed;

public final class CaptureError {
    public final int requestId;
    public final CodedException imageCaptureException;

    public CaptureError(int requestId, CodedException imageCaptureException) {
        this.requestId = requestId;
        this.imageCaptureException = imageCaptureException;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CaptureError) {
            CaptureError captureError = (CaptureError) obj;
            if (this.requestId == captureError.requestId && this.imageCaptureException == captureError.imageCaptureException) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the id with 1000003 in int arithmetic, which wraps on overflow, then XORs in the
        // exception's hashCode. A null exception makes this call throw NullPointerException.
        return ((this.requestId ^ 1000003) * 1000003) ^ this.imageCaptureException.hashCode();
    }

    @Override
    public final String toString() {
        return "CaptureError{requestId=" + this.requestId + ", imageCaptureException=" + this.imageCaptureException + "}";
    }
}
