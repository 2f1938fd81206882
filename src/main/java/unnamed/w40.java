/*
 * One yn1 class stands in for several composable lambdas, chosen by kind. m casts a and the
 * composer, then dispatches to CameraScreenParts or CameraScreenKt. For the restart kinds, a is
 * the composable's argument and b holds the changed flags it was first called with.
 */
package unnamed;

/**
 * Lambdas of the camera screen; the content kinds draw through CameraScreenParts, and the restart
 * kinds each call its composable again with the
 * arguments it was given when the runtime recomposes the scope (kind 2: PermissionScreen; kind 3:
 * CaptureButton).
 */
public final class w40 implements yn1 {
    final int kind;
    final Object a, b;

    /**
     * Single-argument kinds such as 0 leave b null. The restart kinds 2 and 3 read b, so they need
     * the three-argument constructor.
     */
    public w40(Object a, byte kind) {
        this(a, null, kind);
    }

    public w40(Object a, Object b, byte kind) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public Object m(Object composer, Object changed) {
        switch (kind) {
            case 0:
                CameraScreenParts.permission((in1) a, ((yj0) composer).composer, 0);
                break;
            case 2:
                // Bit 0 is set on the saved flags before they go through rv3.z, and the result is
                // passed as the composable's flags.
                CameraScreenKt.PermissionScreen((in1) a, (yj0) composer, rv3.z((Integer) b | 1));
                break;
            case 3:
                CameraScreenKt.CaptureButton((in1) a, (yj0) composer, rv3.z((Integer) b | 1));
                break;
            default:
                // Kind 1 and any other unlisted value reach this throw when m runs, not when the
                // object is constructed.
                throw new IllegalStateException("kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
