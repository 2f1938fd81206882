/*
 * Composes whatever composable contentState currently holds, starting from a default, and creates
 * its composition on window attach only when the public createCompositionOnAttach flag is true.
 */
package unnamed;

import android.content.Context;

public final class ComposeOverlayView extends ComposeHostView {
    public boolean createCompositionOnAttach;
    public final MutableStateHolder contentState;

    public ComposeOverlayView(Context context) {
        super(context);
        this.contentState = androidx.compose.runtime.e.e(RoomTransactionUtils.DEFAULT_CONTENT);
    }

    @Override // unnamed.ComposeHostView
    public final void Content(int changed, qo2 composer) {
        composer.c0(576708319);
        int dirty = (composer.h(this) ? 4 : 2) | changed;
        // When this branch runs, the held value is cast to SuspendFunction2 and invoked with the
        // composer, so contentState must always hold that type.
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            ((SuspendFunction2) ((StateDelegate) this.contentState).getValue()).invoke(composer, 0);
        } else {
            composer.V();
        }
        ScopeUpdate scope = composer.t();
        if (scope != null) {
            // The scope gets a DispatchLambda holding this view and the caller's changed flags,
            // not the locally computed dirty value.
            scope.block = new DispatchLambda(this, changed, (byte) 11);
        }
    }

    @Override // unnamed.ComposeHostView
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return createCompositionOnAttach;
    }
}
