/*
 * Captures a composable's arguments so that recomposition can call it again with the same values.
 */
package unnamed;

/**
 * Restart lambdas of the camera screen: each calls its composable again with the arguments it was
 * given when the runtime recomposes the scope (kind 0: ServerStatusMenu).
 */
public final class s50 implements yn1 {
    final int kind;
    final Object a, b, c, d, e, f, g;

    public s50(Object a, Object b, Object c, Object d, Object e, Object f, Object g, byte kind) {
        this.kind = kind;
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
        // This runs ServerStatusMenu whatever the kind. The composer is the runtime's own. The
        // changed mask comes from g, stored at the first call, not from changed. g must hold an
        // Integer, or unboxing fails.
        CameraScreenKt.ServerStatusMenu((StreamingStatus) a, (String) b, (in1) c, (in1) d, (in1) e, (tr2) f, (yj0) composer, rv3.z((Integer) g | 1));
        return kotlin.Unit.INSTANCE;
    }
}
