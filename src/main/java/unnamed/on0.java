/*
 * f never returns normally: every call throws a NoWhenBranchMatchedException.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** What a `when` over all of an enum's values throws when it meets none of them. */
public final class on0 {
    private on0() {
    }

    public static void f() {
        throw new NoWhenBranchMatchedException();
    }
}
