/*
 * Undoes the current scope step. It looks up the canceller for the scope taken from the action
 * context, and does nothing when none is registered. Otherwise it pops the last step from the
 * controller's history into lastStep and removes the scope entry.
 */
package unnamed;

import java.util.ArrayList;

public final class ReturnOp extends AbstractInteractionHandler {
    public static final ReturnOp INSTANCE = new ReturnOp(0, 1, 1);

    @Override
    public final void apply(ActionContext actionContext, InputSpec capture, OpNode opNode, CameraViewModelFactory controller, OpState opState) {
        ScopeUpdate _scope = (ScopeUpdate) actionContext.get(0);
        i84 scopes = (i84) controller.cachedPrevious;
        if (scopes != null) {
            CompositeCanceller canceller = (CompositeCanceller) scopes.g(_scope);
            // Returning here leaves the history and the scope map untouched.
            if (canceller == null) return;

            ArrayList history = (ArrayList) controller.actionHistory;
            if (history != null) {
                // Pops the newest entry; the history must be non-empty, since remove(-1) would
                // throw IndexOutOfBoundsException.
                StepList step = (StepList) history.remove(history.size() - 1);
                if (step != null) {
                    controller.lastStep = step;
                }
            }

            scopes.l(_scope);
            return;
        }
    }

    public ReturnOp(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
