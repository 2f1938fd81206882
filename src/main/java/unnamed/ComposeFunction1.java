package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument function (Kotlin's Function1) under this tree's name. */
public interface ComposeFunction1 extends Function1 {
}
