/*
 * Both constructors delegate to NoWhenBranchMatchedException, so handlers for that type also catch
 * this one.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's NoWhenBranchMatchedException: a when with no else met a value none of its branches take. */
public class l31 extends NoWhenBranchMatchedException {
    public l31() {
    }

    public l31(String message) {
        super(message);
    }
}
