/*
 * Holds one composable lambda of two shapes, chosen by constructor. The two-argument form (kind 0)
 * draws the error content. The three-argument form (kind -1) restarts ErrorScreen with its saved
 * message, callback and changed bits.
 */
package unnamed;

/**
 * Lambdas of the camera screen; the content kinds draw through CameraScreenParts, and the restart
 * kinds each call its composable again with the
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

    /** The error screen's content: the message and the retry button. */
    public h60(Object a, Object b) {
        this.kind = 0;
        this.a = a;
        this.b = b;
        this.c = null;
    }

    @Override
    public Object m(Object composer, Object changed) {
        if (kind == 0) {
            CameraScreenParts.error((String) a, (in1) b, ((yj0) composer).composer, 0);
            return kotlin.Unit.INSTANCE;
        }
        // Every kind other than 0 lands here, and c must hold an Integer or unboxing throws. Bit 0
        // is set before rv3.z, e.g. saved bits 6 become 7.
        CameraScreenKt.ErrorScreen((String) a, (in1) b, (yj0) composer, rv3.z((Integer) c | 1));
        return kotlin.Unit.INSTANCE;
    }
}
