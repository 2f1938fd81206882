/*
 * Serves two roles, chosen by constructor. A byte argument records a kind that horizontal() reads.
 * An int argument saves changed bits that m uses to restart LoadingScreen; a plain int literal
 * picks this constructor, so reaching the kind form needs a (byte) cast.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/**
 * The alignment that new mi(space, rtlMirror, alignment) spaces its children by (kind 2: Start,
 * kind 3: centred); built with the caller's changed bits instead, the camera screen's LoadingScreen
 * restart lambda, which calls it again when the runtime recomposes its scope.
 */
public final class ii0 implements yn1 {
    public final int kind;
    final int changed;

    public ii0(byte kind) {
        this.kind = kind;
        this.changed = 0;
    }

    public ii0(int changed) {
        this.kind = -1;
        this.changed = changed;
    }

    @Override
    public Object m(Object composer, Object changedArg) {
        CameraScreenKt.LoadingScreen(rv3.z(changed | 1), (yj0) composer);
        return kotlin.Unit.INSTANCE;
    }

    Alignment.Horizontal horizontal() {
        // Only kind 3 gives centred; any other kind, -1 included, gives Start.
        return kind == 3 ? Alignment.Companion.getCenterHorizontally() : Alignment.Companion.getStart();
    }
}
