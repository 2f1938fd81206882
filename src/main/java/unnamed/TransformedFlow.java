/*
 * Wraps source so that collecting this flow collects source into a vz5. The vz5 is made from the
 * downstream emitter, scope and a flag byte that is 0 for kind 0 and 1 for any other kind.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class TransformedFlow implements ne2 {

    public final byte kind;
    public final ne2 source;
    public final Function1 scope;

    public TransformedFlow(ne2 suspendBlock, Function1 composeFunction1, byte b) {
        this.kind = b;
        this.source = suspendBlock;
        this.scope = composeFunction1;
    }

    @Override // unnamed.ne2
    public final Object a(oe2 emitter, Continuation continuation) {
        byte b = this.kind;
        Object unit = q67.a;
        Function1 composeFunction1 = this.scope;
        ne2 suspendBlock = this.source;
        switch (b) {
            case 0:
                ne2 suspendBlock2 = suspendBlock;
                Object result = suspendBlock2.a(new vz5(emitter, composeFunction1, (byte) 0), continuation);
                // COROUTINE_SUSPENDED is passed up so that the caller suspends; any other result
                // from source is replaced by q67.a.
                if (result != qc1.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result;
            default:
                Object result2 = suspendBlock.a(new vz5(emitter, composeFunction1, (byte) 1), continuation);
                if (result2 != qc1.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result2;
        }
    }
}
