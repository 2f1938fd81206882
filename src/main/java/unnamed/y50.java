/*
 * One yn1 class for three camera screen lambdas, picked by kind. Kind 0 draws the lens row through
 * CameraScreenParts, and kinds 1 and 2 restart CountdownOverlay and StreamingBadges with their
 * saved arguments. For the restart kinds, the last argument field holds the caller's changed
 * flags.
 */
package unnamed;

/**
 * Lambdas of the camera screen; the content kinds draw through CameraScreenParts, and the restart
 * kinds each call its composable again with the
 * arguments it was given when the runtime recomposes the scope (kind 2: StreamingBadges; kind 1:
 * CountdownOverlay).
 */
public final class y50 implements yn1 {
    final int kind;
    final Object a, b, c, d;

    /**
     * This form leaves d null, so it suits kinds 0 and 2. Kind 1 reads d and needs the
     * five-argument form.
     */
    public y50(Object a, Object b, Object c, byte kind) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = null;
    }

    public y50(Object a, Object b, Object c, Object d, byte kind) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public Object m(Object composer, Object changed) {
        switch (kind) {
            case 0:
                CameraScreenParts.lenses((java.util.List) a, (Integer) b, (kn1) c, ((yj0) composer).composer, 0);
                break;
            case 2:
                // For this kind c holds the flags, and bit 0 is set before they go through rv3.z.
                CameraScreenKt.StreamingBadges((StreamingStatus) a, (tr2) b, (yj0) composer, rv3.z((Integer) c | 1));
                break;
            case 1:
                CameraScreenKt.CountdownOverlay((Integer) a, (in1) b, (tr2) c, (yj0) composer, rv3.z((Integer) d | 1));
                break;
            default:
                throw new IllegalStateException("kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
