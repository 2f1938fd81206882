/*
 * Lets code implement only b and still be passed anywhere a Function3 is needed, since invoke
 * forwards its three arguments unchanged and returns b's result.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/** Kotlin Function3 (a three-argument function); b(x, y, z) is its invoke. */
public interface yl2 extends Function3 {
    Object b(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return b(first, second, third);
    }
}
