package unnamed;

import kotlin.jvm.functions.Function0;

/** A deferred value: invoke() makes it (AudioEncoderSupplier, SwitchSupplier). */
public interface Producer extends Function0<Object> {
}
