package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin Function1 (a one-argument function). */
public interface il2 extends Function1 {
}
