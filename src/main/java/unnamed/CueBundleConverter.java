/*
 * Every method only throws, so a call can end a path where no value can be produced; two throw
 * Kotlin's NoWhenBranchMatchedException, one NotImplementedError and two standard exceptions.
 */
package unnamed;

/**
 * Throw helpers for branches the code never expects to reach (a `when` with no matching case,
 * an index out of range, a second registration).
 */
public final class CueBundleConverter {
    private CueBundleConverter() {
    }

    public static void throwUnsupported() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void throwNotImplemented() {
        throw new kotlin.NotImplementedError();
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * The message is prefix followed by value's text, so prefix "Bad state: " and 5 give "Bad
     * state: 5".
     */
    public static void throwIllegalStateMessage(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }
}
