package unnamed;

import kotlin.jvm.functions.Function1;

/** The node check run when a reused layout node is reconciled, as the camera screen types it. */
public interface r7 extends Function1<Object, Object> {
}
