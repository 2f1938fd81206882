package unnamed;

/**
 * Restart lambdas of the camera screen (the restart kinds only so far; its content and callback
 * kinds are still to be written from their call sites): each calls its composable again with the
 * arguments it was given when the runtime recomposes the scope (kind 3: ThermalWarningBadge; kind
 * 5: Histogram; kind 4: FocusIndicator; kind 7: AnalysisOverlay).
 */
public final class sa0 implements yn1 {
    final int kind;
    final Object a, b, c;

    public sa0(Object a, Object b, Object c, byte kind) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Object m(Object composer, Object changed) {
        switch (kind) {
            case 3:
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
