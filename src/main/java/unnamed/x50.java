/*
 * A yn1 whose kind is fixed by the constructor. The three-argument form draws the settings bar's
 * chips. The four-argument form restarts SettingsSelectorBar with its saved arguments, and d holds
 * the flags.
 */
package unnamed;

/**
 * Lambdas of the camera screen; the content kinds draw through CameraScreenParts, and the restart
 * kinds each call its composable again with the
 * arguments it was given when the runtime recomposes the scope (SettingsSelectorBar).
 */
public final class x50 implements yn1 {
    final int kind;
    final Object a, b, c, d;

    public x50(Object a, Object b, Object c, Object d) {
        // -1 marks the restart form; m treats every kind other than 0 the same way.
        this.kind = -1;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** The settings bar's content: one chip per sheet. */
    public x50(Object a, Object b, Object c) {
        this.kind = 0;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = null;
    }

    @Override
    public Object m(Object composer, Object changed) {
        if (kind == 0) {
            CameraScreenParts.settingsBar((SettingsSheet) b, (kn1) c, ((yj0) composer).composer, 0);
            return kotlin.Unit.INSTANCE;
        }
        // a must hold the CameraSettings and d the Integer flags; bit 0 is set before the flags go
        // through rv3.z.
        CameraScreenKt.SettingsSelectorBar((CameraSettings) a, (SettingsSheet) b, (kn1) c, (yj0) composer, rv3.z((Integer) d | 1));
        return kotlin.Unit.INSTANCE;
    }
}
