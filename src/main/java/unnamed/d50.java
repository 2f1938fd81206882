/*
 * Recomposition callback for TopBar: it stores twenty arguments at construction and, each time m
 * runs, calls TopBar again with them and the composer it is given.
 */
package unnamed;

/**
 * Restart lambdas of the camera screen: each calls its composable again with the arguments it was
 * given when the runtime recomposes the scope (TopBar).
 */
public final class d50 implements yn1 {
    final int kind;
    final Object a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t;

    public d50(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s, Object t) {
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
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
    }

    @Override
    public Object m(Object composer, Object changed) {
        // a through r are TopBar's arguments in order, each cast to its parameter type, so
        // reordering the fields breaks this call. s is given its low bit before rv3.z, and t
        // passes through rv3.z as the second int.
        CameraScreenKt.TopBar((StreamingStatus) a, (Boolean) b, (Integer) c, (Boolean) d, (String) e, (FlashMode) f, (in1) g, (in1) h, (in1) i, (in1) j, (in1) k, (in1) l, (in1) m, (in1) n, (in1) o, (in1) p, (in1) q, (tr2) r, (yj0) composer, rv3.z((Integer) s | 1), rv3.z((Integer) t));
        return kotlin.Unit.INSTANCE;
    }
}
