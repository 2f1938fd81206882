/*
 * Lets callers implement b instead of invoke. The default invoke delegates to b, so any kn1 can be
 * passed wherever a Function1 is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin Function1 (a one-argument function); b(x) is its invoke. */
public interface kn1 extends Function1 {
    Object b(Object value);

    @Override
    default Object invoke(Object value) {
        return b(value);
    }
}
