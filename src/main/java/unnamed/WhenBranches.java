/*
 * Two static helpers, noMatch and unmatched, that behave identically and always throw, so neither
 * ever returns normally.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Throws Kotlin's NoWhenBranchMatchedException, as an exhaustive when does for an unknown value. */
public final class WhenBranches {
    private WhenBranches() {
    }

    public static void noMatch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unmatched() {
        throw new NoWhenBranchMatchedException();
    }
}
