/*
 * Restart lambda that runs RecordingTimer again with a captured Integer, a flag word and a tr2
 * modifier. It ignores its own changed argument.
 */
package unnamed;

/**
 * Restart lambdas of the camera screen: each calls its composable again with the arguments it was
 * given when the runtime recomposes the scope (RecordingTimer).
 */
public final class n50 implements yn1 {
    final int kind;
    final Object a, b, c;

    public n50(Object a, Object b, Object c) {
        this.kind = -1;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Object m(Object composer, Object changed) {
        // Arguments go in this order: a, then b with bit 0 set (8 becomes 9) through rv3.z, then
        // the composer, then the modifier c.
        CameraScreenKt.RecordingTimer((Integer) a, rv3.z((Integer) b | 1), (yj0) composer, (tr2) c);
        return kotlin.Unit.INSTANCE;
    }
}
