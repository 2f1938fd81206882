/*
 * Runs one of several camera-screen lambdas chosen by kind, so a single class serves as content
 * blocks, a gesture callback and restart lambdas. The parameters keep the composable-lambda shape.
 * In kind 2 they therefore carry the gesture's two values rather than a composer and flags.
 */
package unnamed;

import androidx.compose.runtime.State;

/**
 * Lambdas of the camera screen; the content kinds draw through CameraScreenParts, and the restart
 * kinds each call its composable again with the
 * arguments it was given when the runtime recomposes the scope (kind 3: ThermalWarningBadge; kind
 * 5: Histogram; kind 4: FocusIndicator; kind 7: AnalysisOverlay).
 */
public final class sa0 implements yn1 {
    final int kind;
    final Object a, b, c;

    /**
     * Restart kinds keep the original changed mask in c. The two-argument constructor leaves c
     * null, so it suits only kinds 2 and 6, whose branches never read c.
     */
    public sa0(Object a, Object b, Object c, byte kind) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** Kind 2 the zoom gesture's report (pill shown, zoom level), kind 6 the recording timer's content. */
    public sa0(Object a, Object b, byte kind) {
        this(a, b, null, kind);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object m(Object composer, Object changed) {
        // Any kind without a case, such as 0 or 1, reaches the default and throws with the kind in
        // the message.
        switch (kind) {
            // The first argument is stored as the pill-shown state before the zoom level is looked
            // at.
            case 2:
                ((androidx.compose.runtime.MutableState<Object>) a).setValue(composer);
                // A null second argument leaves the zoom level as it is. Any Number is narrowed to
                // float, so a Double 1.5 arrives as 1.5f.
                if (changed != null) {
                    ((xf4) b).h(((Number) changed).floatValue());
                }
                break;
            case 6:
                CameraScreenParts.recordingTimer((String) a, (State) b, ((yj0) composer).composer, 0);
                break;
            case 3:
                // Each restart case sets the lowest bit of the stored mask before calling rv3.z.
                // Unboxing c fails if c is null.
                CameraScreenKt.ThermalWarningBadge((ThermalWarning) a, (tr2) b, (yj0) composer, rv3.z((Integer) c | 1));
                break;
            case 5:
                CameraScreenKt.Histogram((int[]) a, (tr2) b, (yj0) composer, rv3.z((Integer) c | 1));
                break;
            case 4:
                CameraScreenKt.FocusIndicator((FocusPoint) a, (tr2) b, (yj0) composer, rv3.z((Integer) c | 1));
                break;
            case 7:
                CameraScreenKt.AnalysisOverlay((FrameAnalysis) a, (tr2) b, (yj0) composer, rv3.z((Integer) c | 1));
                break;
            default:
                throw new IllegalStateException("kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
