/*
 * Throw helpers whose methods never return normally, so a call site can treat the next line as
 * unreachable. nullValue and throwNullPointer are identical, and illegalState throws
 * IllegalStateException.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Helpers that generated JSON adapters and data classes call. */
public final class Failures {
    private Failures() {
    }

    /** Throws a NullPointerException with the given message. */
    public static void nullValue(String message) {
        throw new NullPointerException(message);
    }

    /** Throws a NullPointerException with the given message. */
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** Throws an IllegalStateException with the given message. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Kotlin's exhaustive when over an enum, reached with a value it doesn't list. */
    public static void noWhenBranch() {
        // Thrown without a message.
        throw new NoWhenBranchMatchedException();
    }
}
