/*
 * Implementors write only a(), and Kotlin callers reach it through invoke().
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Kotlin Function0 (a no-argument function); a() is its invoke. */
public interface in1 extends Function0 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
