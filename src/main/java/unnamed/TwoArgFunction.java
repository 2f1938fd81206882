package unnamed;

import kotlin.jvm.functions.Function2;

/** Kotlin Function2 (a two-argument function). */
public interface TwoArgFunction extends Function2 {
}
