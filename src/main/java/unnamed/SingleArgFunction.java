package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument (Kotlin's Function1) as the files name it. */
public interface SingleArgFunction extends Function1 {
}
