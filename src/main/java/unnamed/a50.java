/*
 * Holds the seventeen BottomControls arguments plus two flag values. When m runs, it replays the
 * call with them and the composer it is given.
 */
package unnamed;

import java.util.List;

/**
 * Restart lambdas of the camera screen: each calls its composable again with the arguments it was
 * given when the runtime recomposes the scope (BottomControls).
 */
public final class a50 implements yn1 {
    final int kind;
    final Object a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s;

    public a50(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s) {
        // This constructor always sets kind to -1.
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
    }

    @Override
    public Object m(Object composer, Object changed) {
        // Fields a to q fill the arguments in order. r gets its lowest bit set before conversion
        // and s passes as is; a null r or s throws NullPointerException on unboxing.
        CameraScreenKt.BottomControls((StreamingStatus) a, (List) b, (Integer) c, (CameraSettings) d, (ue0) e, (Boolean) f, (SettingsSheet) g, (Boolean) h, (in1) i, (in1) j, (in1) k, (in1) l, (kn1) m, (kn1) n, (in1) o, (kn1) p, (tr2) q, (yj0) composer, rv3.z((Integer) r | 1), rv3.z((Integer) s));
        return kotlin.Unit.INSTANCE;
    }
}
