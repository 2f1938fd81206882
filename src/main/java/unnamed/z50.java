/*
 * Holds LensSelector's arguments so m can call it again on recomposition, passing the composer the
 * runtime supplies at that moment.
 */
package unnamed;

import java.util.List;

/**
 * Restart lambdas of the camera screen: each calls its composable again with the arguments it was
 * given when the runtime recomposes the scope (LensSelector).
 */
public final class z50 implements yn1 {
    final int kind;
    final Object a, b, c, d;

    public z50(Object a, Object b, Object c, Object d) {
        this.kind = -1;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public Object m(Object composer, Object changed) {
        // a must be a List, b an Integer and d an Integer, or the casts throw; 1 is ORed into d
        // before rv3.z.
        CameraScreenKt.LensSelector((List) a, (Integer) b, (kn1) c, (yj0) composer, rv3.z((Integer) d | 1));
        return kotlin.Unit.INSTANCE;
    }
}
