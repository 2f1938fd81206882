package unnamed;

import kotlin.jvm.functions.Function1;

/** What is run on a reused layout node, as a capture card's content types it. */
public interface HashApplier extends Function1<Object, Object> {
}
