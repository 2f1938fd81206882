package unnamed;

import kotlin.jvm.functions.Function3;

/** Kotlin Function3 (a three-argument function). */
public interface zn1 extends Function3 {
}
