/*
 * Both methods forward to ResultSupport.throwOnFailure unchanged, so either spelling rethrows the
 * same Throwable and lets a success through.
 */
package unnamed;

/**
 * Kotlin's Result.throwOnFailure (kotlin.ResultKt), under the name and the two spellings that
 * some continuation frames call it by.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultSupport.throwOnFailure(result);
    }

    public static void throwIfFailure(Object result) {
        ResultSupport.throwOnFailure(result);
    }
}
