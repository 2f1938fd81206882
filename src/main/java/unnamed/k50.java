/*
 * Restart lambda that runs QuickActionsPanel again with thirteen captured arguments: six Boolean
 * flags, five in1 callbacks and two Integer flag words. m ignores its own changed argument and
 * passes the runtime's composer through as yj0.
 */
package unnamed;

/**
 * Restart lambdas of the camera screen: each calls its composable again with the arguments it was
 * given when the runtime recomposes the scope (QuickActionsPanel).
 */
public final class k50 implements yn1 {
    final int kind;
    final Object a, b, c, d, e, f, g, h, i, j, k, l, m;

    public k50(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j, Object k, Object l, Object m) {
        // kind is always -1 here, and m never reads it.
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
    }

    @Override
    public Object m(Object composer, Object changed) {
        // l | 1 sets bit 0 before rv3.z, so a captured 6 becomes 7. m goes to rv3.z as it was
        // captured.
        CameraScreenKt.QuickActionsPanel((Boolean) a, (Boolean) b, (Boolean) c, (Boolean) d, (Boolean) e, (Boolean) f, (in1) g, (in1) h, (in1) i, (in1) j, (in1) k, (yj0) composer, rv3.z((Integer) l | 1), rv3.z((Integer) m));
        return kotlin.Unit.INSTANCE;
    }
}
