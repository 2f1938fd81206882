/*
 * Stores the five arguments of an OptionChips call plus a kind byte. m replays them on restart and
 * ignores its own changed argument.
 */
package unnamed;

import java.util.List;

/**
 * Restart lambdas of the camera screen: each calls its composable again with the arguments it was
 * given when the runtime recomposes the scope (kind 2: OptionChips).
 */
public final class jh implements yn1 {
    final int kind;
    final Object a, b, c, d, e;

    public jh(Object a, Object b, Object c, Object d, Object e, byte kind) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public Object m(Object composer, Object changed) {
        // e must be an Integer or unboxing throws; bit 0 is set before rv3.z, so saved bits 8
        // become 9.
        CameraScreenKt.OptionChips((List) a, (String) b, (kn1) c, (kn1) d, (yj0) composer, rv3.z((Integer) e | 1));
        return kotlin.Unit.INSTANCE;
    }
}
