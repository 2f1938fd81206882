/*
 * Keeps one SettingsBottomSheet call's arguments so that m can repeat the call with the composer
 * the runtime passes.
 */
package unnamed;

/**
 * Restart lambdas of the camera screen: each calls its composable again with the arguments it was
 * given when the runtime recomposes the scope (SettingsBottomSheet).
 */
public final class v40 implements yn1 {
    final int kind;
    final Object a, b, c, d, e, f, g;

    public v40(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
        this.kind = -1;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public Object m(Object composer, Object changed) {
        // g holds the caller's changed flags as an Integer, so it must not be null. Bit 0 is
        // forced on before rv3.z is applied, as the other restart blocks do with changed or 1, and
        // the runtime's second argument is ignored.
        CameraScreenKt.SettingsBottomSheet((SettingsSheetSpec) a, (CameraSettings) b, (SettingsRanges) c, (pb4) d, (in1) e, (yn1) f, (yj0) composer, rv3.z((Integer) g | 1));
        return kotlin.Unit.INSTANCE;
    }
}
