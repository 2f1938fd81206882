/*
 * Checks the project's ResultFailure first and Kotlin's Result.Failure second, so both failure
 * forms unwrap the same way and any other object, null included, counts as a success.
 */
package unnamed;

/**
 * Kotlin's Result helpers (exceptionOrNull, throwOnFailure) for a value that is either a plain
 * result, a {@link ResultFailure}, or Kotlin's own Result.Failure (a coroutine's resume value).
 */
public final class ResultSupport {
    private ResultSupport() {
    }

    /** The Throwable a failed result holds, or null for a success. */
    public static Throwable exceptionOrNull(Object result) {
        if (result instanceof ResultFailure) {
            return ((ResultFailure) result).exception;
        }
        if (result instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) result).exception;
        }
        return null;
    }

    /** Rethrows the Throwable a failed result holds; a success passes. */
    public static void throwOnFailure(Object result) {
        if (result instanceof ResultFailure) {
            throw rethrow(((ResultFailure) result).exception);
        }
        kotlin.ResultKt.throwOnFailure(result);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
