/*
 * The four-argument constructor sets kind 0, which draws the toggle icon through
 * CameraScreenParts.toggleIcon. The five-argument constructor sets kind -1, which runs
 * ToggleButton again. Both paths return Unit.
 */
package unnamed;

/**
 * Lambdas of the camera screen; the content kinds draw through CameraScreenParts, and the restart
 * kinds each call its composable again with the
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

    /** The toggle button's content: its icon, scaled while pressed. */
    public n40(Object a, Object b, Object c, Object d) {
        this.kind = 0;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        // The icon path never reads e, so it is left null.
        this.e = null;
    }

    @Override
    public Object m(Object composer, Object changed) {
        if (kind == 0) {
            // The icon call always gets 0 as its changed flags and ignores the changed argument.
            CameraScreenParts.toggleIcon((wd) a, (xy1) b, (Boolean) c, (String) d, ((yj0) composer).composer, 0);
            return kotlin.Unit.INSTANCE;
        }
        // Every kind other than 0 reaches this line. e | 1 sets bit 0 before rv3.z, so a captured
        // 2 becomes 3.
        CameraScreenKt.ToggleButton((xy1) a, (String) b, (Boolean) c, (in1) d, (yj0) composer, rv3.z((Integer) e | 1));
        return kotlin.Unit.INSTANCE;
    }
}
