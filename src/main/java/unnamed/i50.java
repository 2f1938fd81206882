/*
 * Stores the five arguments of a SliderSetting call and replays them when its scope restarts. m
 * ignores its own changed argument and uses the saved e instead.
 */
package unnamed;

/**
 * Restart lambdas of the camera screen: each calls its composable again with the arguments it was
 * given when the runtime recomposes the scope (SliderSetting).
 */
public final class i50 implements yn1 {
    final int kind;
    final Object a, b, c, d, e;

    public i50(Object a, Object b, Object c, Object d, Object e) {
        this.kind = -1;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public Object m(Object composer, Object changed) {
        // a must be a Float and e an Integer, or the casts throw; saved bits 4 become 5.
        CameraScreenKt.SliderSetting((Float) a, (ue0) b, (String) c, (kn1) d, (yj0) composer, rv3.z((Integer) e | 1));
        return kotlin.Unit.INSTANCE;
    }
}
