/*
 * A single static helper that always throws, so a call to it never returns normally.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Throws Kotlin's NoWhenBranchMatchedException, as an exhaustive when does for an unknown value. */
public final class WhenFailures {
    private WhenFailures() {
    }

    public static void noBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
