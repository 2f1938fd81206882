/*
 * Recomposition callback for LabeledValue: it keeps five arguments and replays them whenever m is
 * invoked.
 */
package unnamed;

/**
 * Restart lambdas of the camera screen: each calls its composable again with the arguments it was
 * given when the runtime recomposes the scope (LabeledValue).
 */
public final class c60 implements yn1 {
    final int kind;
    final Object a, b, c, d, e;

    public c60(Object a, Object b, Object c, Object d, Object e) {
        this.kind = -1;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public Object m(Object composer, Object changed) {
        // d is given its low bit and then passes through rv3.z into the changed slot, while e goes
        // unchanged into the last argument.
        CameraScreenKt.LabeledValue((String) a, (String) b, (Long) c, (yj0) composer, rv3.z((Integer) d | 1), (Integer) e);
        return kotlin.Unit.INSTANCE;
    }
}
