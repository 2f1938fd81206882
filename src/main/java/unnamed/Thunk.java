package unnamed;

import kotlin.jvm.functions.Function0;

/** A no-argument action (Kotlin's Function0), as a capture card's favourite mark holds it. */
public interface Thunk extends Function0<Object> {
}
