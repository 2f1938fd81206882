/*
 * Holds ZoomIndicator's arguments so m can call it again on recomposition with the composer the
 * runtime supplies.
 */
package unnamed;

/**
 * Restart lambdas of the camera screen: each calls its composable again with the arguments it was
 * given when the runtime recomposes the scope (ZoomIndicator).
 */
public final class z40 implements yn1 {
    final int kind;
    final Object a, b, c;

    public z40(Object a, Object b, Object c) {
        this.kind = -1;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Object m(Object composer, Object changed) {
        // a must be a Float and c an Integer, or the casts throw; 1 is ORed into c before rv3.z.
        CameraScreenKt.ZoomIndicator((Float) a, (tr2) b, (yj0) composer, rv3.z((Integer) c | 1));
        return kotlin.Unit.INSTANCE;
    }
}
