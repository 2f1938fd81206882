package unnamed;

/**
 * Restart lambdas of the camera screen (the restart kinds only so far; its content and callback
 * kinds are still to be written from their call sites): each calls its composable again with the
 * arguments it was given when the runtime recomposes the scope (ErrorScreen).
 */
public final class h60 implements yn1 {
    final int kind;
    final Object a, b, c;

    public h60(Object a, Object b, Object c) {
        this.kind = -1;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Object m(Object composer, Object changed) {
        CameraScreenKt.ErrorScreen((String) a, (in1) b, (yj0) composer, rv3.z((Integer) c | 1));
        return kotlin.Unit.INSTANCE;
    }
}
