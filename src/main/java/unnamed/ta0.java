/*
 * Lets the runtime redraw a camera composable's scope. The constructor keeps four captured
 * arguments and a kind, and nothing changes them afterwards. The runtime then calls m with a
 * composer, and m casts those arguments back to the types the chosen composable takes, calls it
 * with that composer and returns Unit.
 */
package unnamed;

/**
 * Restart lambdas of the camera screen (the restart kinds only so far; its content and callback
 * kinds are still to be written from their call sites): each calls its composable again with the
 * arguments it was given when the runtime recomposes the scope (kind 3: StreamBadge; kind 2:
 * CameraScreen).
 */
public final class ta0 implements yn1 {
    final int kind;
    final Object a, b, c, d;

    /**
     * The kind arrives as a byte and is widened to int, so only kinds from -128 to 127 can be
     * stored.
     */
    public ta0(Object a, Object b, Object c, Object d, byte kind) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public Object m(Object composer, Object changed) {
        switch (kind) {
            case 3:
                // d holds the caller's original changed value. Or-ing in 1 sets its lowest bit
                // before the value passes through rv3.z into the new call.
                CameraScreenKt.StreamBadge((xy1) a, (String) b, (tr2) c, (yj0) composer, rv3.z((Integer) d | 1));
                break;
            case 2:
                CameraScreenKt.CameraScreen((in1) a, (in1) b, (in1) c, (yj0) composer, rv3.z((Integer) d | 1));
                break;
            default:
                // Any kind other than 3 or 2 fails loudly and names the kind.
                throw new IllegalStateException("kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
