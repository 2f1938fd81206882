/*
 * Dispatches on kind. Kind 5 composes the capture top bar with a as the back callback. Every other
 * kind calls captureScreen again with a, using b, the stored changed value, with bit 0 set.
 */
package unnamed;

import unnamed.ui.CaptureUi;

/**
 * Lambdas of the capture screen: kind 5 its top bar (title, back), kind 6 its restart lambda
 * (calls the screen again with the arguments it was given when the runtime recomposes the scope).
 */
public final class CaptureScreenLambda implements yn1 {
    final int kind;
    final Object a, b;

    public CaptureScreenLambda(Object a, byte kind) {
        this(a, null, kind);
    }

    public CaptureScreenLambda(Object a, Object b, byte kind) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public Object m(Object composer, Object changed) {
        if (kind == 5) {
            CaptureUi.captureTopBar((in1) a, ((yj0) composer).composer, 0);
        } else {
            // Any kind other than 5 takes this path, so b must be an Integer here or the unboxing
            // fails.
            CaptureScreenKt.captureScreen((in1) a, (yj0) composer, rv3.z((Integer) b | 1));
        }
        return kotlin.Unit.INSTANCE;
    }
}
