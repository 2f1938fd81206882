/*
 * Recomposition callback for CameraPreview: it stores six arguments at construction and replays
 * them each time m is invoked.
 */
package unnamed;

import com.zenrevan.lenscast.camera.CameraViewModel;

/**
 * Restart lambdas of the camera screen: each calls its composable again with the arguments it was
 * given when the runtime recomposes the scope (CameraPreview).
 */
public final class b50 implements yn1 {
    final int kind;
    final Object a, b, c, d, e, f;

    public b50(Object a, Object b, Object c, Object d, Object e, Object f) {
        this.kind = -1;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public Object m(Object composer, Object changed) {
        // The fields must keep CameraPreview's parameter order for these casts to hold. f is given
        // its low bit and then goes through rv3.z into the changed slot.
        CameraScreenKt.CameraPreview((CameraViewModel) a, (tr2) b, (Boolean) c, (Float) d, (yn1) e, (yj0) composer, rv3.z((Integer) f | 1));
        return kotlin.Unit.INSTANCE;
    }
}
