package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument callback (a device to open or remove, a sort key to read). */
public interface ArgumentCallback extends Function1<Object, Object> {
}
