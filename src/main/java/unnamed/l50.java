/*
 * Restart lambda that runs GridLines again with a captured List, a tr2 modifier and an Integer
 * flag word. The byte kind given at construction selects the branch in m, and m ignores its own
 * changed argument.
 */
package unnamed;

import java.util.List;

/**
 * Restart lambdas of the camera screen: each calls its composable again with the arguments it was
 * given when the runtime recomposes the scope (kind 0: GridLines; kind 1: GridLines).
 */
public final class l50 implements yn1 {
    final int kind;
    final Object a, b, c;

    public l50(Object a, Object b, Object c, byte kind) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Object m(Object composer, Object changed) {
        switch (kind) {
            case 0:
                // c | 1 sets bit 0 before rv3.z, so a captured 4 becomes 5.
                CameraScreenKt.GridLines((List) a, (tr2) b, (yj0) composer, rv3.z((Integer) c | 1));
                break;
            case 1:
                CameraScreenKt.GridLines((List) a, (tr2) b, (yj0) composer, rv3.z((Integer) c | 1));
                break;
            default:
                // An unknown kind throws IllegalStateException only when m is invoked, not at
                // construction.
                throw new IllegalStateException("kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
