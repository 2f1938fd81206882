/*
 * Each invoke builds a fresh Moshi instance and adapter, and nothing here caches them. The kind
 * byte never changes the result.
 */
package unnamed.automation;

import com.squareup.moshi.Moshi;
import com.zenrevan.lenscast.core.push.PushEventWire;

import kotlin.jvm.functions.Function0;

/** Builds WebPushSender's PushEventWire JSON adapter on first use (tag 24). */
public final class LazyInitializer implements Function0<Object> {
    public final byte kind;

    public LazyInitializer(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new Moshi.Builder().build().adapter(PushEventWire.class);
    }
}
