/*
 * Restart lambda for OverlayIconButton. It stores the seven captured arguments as given, and m,
 * called with a composer, repeats the call with them.
 */
package unnamed;

/**
 * Restart lambdas of the camera screen: each calls its composable again with the arguments it was
 * given when the runtime recomposes the scope (OverlayIconButton).
 */
public final class u50 implements yn1 {
    final int kind;
    final Object a, b, c, d, e, f, g;

    public u50(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
        this.kind = -1;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public Object m(Object composer, Object changed) {
        // e is unboxed from Long, so it must not be null. f, the original changed value, has bit 1
        // set before rv3.z, and g is passed on as it is.
        CameraScreenKt.OverlayIconButton((xy1) a, (String) b, (in1) c, (tr2) d, (Long) e, (yj0) composer, rv3.z((Integer) f | 1), (Integer) g);
        return kotlin.Unit.INSTANCE;
    }
}
