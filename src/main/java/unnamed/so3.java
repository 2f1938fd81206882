/*
 * Carries a screen's restart lambda from endRestartGroup to the runtime's recomposition.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

/**
 * What yj0.r() (endRestartGroup) returns: the screens put their restart lambda in d. The runtime
 * calls it back with its own Composer, handed on as yj0.
 */
public final class so3 {
    public Object d;

    so3(ScopeUpdateScope scope) {
        // The lambda reads d each time the runtime recomposes, so d can be set after construction.
        // While d is null, recomposing this scope does nothing.
        scope.updateScope((composer, changed) -> {
            if (d != null) {
                ((kotlin.jvm.functions.Function2) d).invoke(yj0.of(composer), changed);
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
