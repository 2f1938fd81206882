/*
 * fail always throws, so no statement after a call to it runs.
 */
package unnamed.automation;

/** Reached only when a switch over an enum misses a constant (Kotlin's NoWhenBranchMatchedException). */
public final class Exhaustive {
    private Exhaustive() {
    }

    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
