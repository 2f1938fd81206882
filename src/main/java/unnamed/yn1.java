/*
 * Lets code implement only m and still serve as a Function2, whose invoke hands both arguments to
 * m and returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Kotlin Function2 (a two-argument function); m(a, b) is its invoke. */
public interface yn1 extends Function2 {
    Object m(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return m(first, second);
    }
}
