package unnamed;

import kotlin.jvm.functions.Function5;

/** A suspend lambda of four arguments: invoke(a, b, c, d, continuation). */
public interface SuspendFunction5 extends Function5 {
}
