package unnamed;

/**
 * Restart lambdas of the camera screen (the restart kinds only so far; its content and callback
 * kinds are still to be written from their call sites): each calls its composable again with the
 * arguments it was given when the runtime recomposes the scope (ToggleButton).
 */
public final class n40 implements yn1 {
    final int kind;
    final Object a, b, c, d, e;

    public n40(Object a, Object b, Object c, Object d, Object e) {
        this.kind = -1;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public Object m(Object composer, Object changed) {
        CameraScreenKt.ToggleButton((xy1) a, (String) b, (Boolean) c, (in1) d, (yj0) composer, rv3.z((Integer) e | 1));
        return kotlin.Unit.INSTANCE;
    }
}
