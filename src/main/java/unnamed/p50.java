/*
 * Stores the four arguments ZoomSelector was called with and, when invoked again, calls
 * ZoomSelector with them.
 */
package unnamed;

import java.util.List;

/**
 * Restart lambdas of the camera screen: each calls its composable again with the arguments it was
 * given when the runtime recomposes the scope (ZoomSelector).
 */
public final class p50 implements yn1 {
    final int kind;
    final Object a, b, c, d;

    public p50(Object a, Object b, Object c, Object d) {
        this.kind = -1;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public Object m(Object composer, Object changed) {
        // The composer passed in replaces the original one. The stored changed flags get bit 0 set
        // before rv3.z, so 6 becomes 7 and 7 stays 7.
        CameraScreenKt.ZoomSelector((List) a, (Float) b, (kn1) c, (yj0) composer, rv3.z((Integer) d | 1));
        return kotlin.Unit.INSTANCE;
    }
}
