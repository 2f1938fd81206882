/*
 * Merges two coroutine contexts in one static call, combine, which hands both to the left
 * context's plus.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** CoroutineContext.plus: the right side's elements replace those of the same key on the left. */
public final class ContextOps {
    private ContextOps() {
    }

    public static CoroutineContext combine(CoroutineContext left, CoroutineContext right) {
        return left.plus(right);
    }
}
