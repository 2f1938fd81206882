package unnamed;

import kotlin.jvm.functions.Function0;

/** The layout node's factory, as a capture card's content types it. */
public interface NodeConstructor extends Function0<Object> {
}
