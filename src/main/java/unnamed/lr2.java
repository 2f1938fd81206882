/*
 * Restore function for a saved navigation controller. b receives the saved Bundle, builds a new
 * controller for the stored Context through eq2.create, replays the Bundle into it, and returns
 * the oy2.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * The root controller's restore block (kind 2): a new controller of the context (eq2) given the
 * back stack its saved state holds. ObjectHandler's kind 2 is the same block with the library's
 * restoreState written out, on its internals.
 */
public final class lr2 implements kn1 {
    public final Context context;
    public final byte kind;

    public lr2(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object b(Object saved) {
        // Every call builds a new controller. The returned one is never reused.
        oy2 navController = eq2.create(context);
        // The argument must be a Bundle, or the cast throws ClassCastException.
        navController.controller.restoreState((Bundle) saved);
        return navController;
    }
}
