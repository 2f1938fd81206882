/*
 * Stores one QualityIndicator call's nine arguments so m can repeat that call when the runtime
 * asks the scope to recompose.
 */
package unnamed;

/**
 * Restart lambdas of the camera screen: each calls its composable again with the arguments it was
 * given when the runtime recomposes the scope (QualityIndicator).
 */
public final class g50 implements yn1 {
    final int kind;
    final Object a, b, c, d, e, f, g, h, i;

    public g50(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i) {
        this.kind = -1;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    @Override
    public Object m(Object composer, Object changed) {
        // The casts fix the argument order: a through h feed the parameters in sequence, and i
        // holds the changed flags, ORed with 1 before rv3.z.
        CameraScreenKt.QualityIndicator((QualityLevel) a, (Integer) b, (Integer) c, (Integer) d, (Integer) e, (Integer) f, (QualityDetails) g, (tr2) h, (yj0) composer, rv3.z((Integer) i | 1));
        return kotlin.Unit.INSTANCE;
    }
}
