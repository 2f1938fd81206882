package unnamed;

import kotlin.jvm.functions.Function2;

/** Kotlin Function2 (a two-argument function, also the shape of a suspend (T) -> R lambda). */
public interface wl2 extends Function2<Object, Object, Object> {
}
