/*
 * Registers one update-scope callback in the constructor that forwards to whatever function d
 * holds.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

/**
 * What qo2.t() (endRestartGroup) returns: the screens put their restart lambda in d. The runtime
 * calls it back with its own Composer, handed on as qo2.
 */
public final class c65 {
    public Object d;

    c65(ScopeUpdateScope scope) {
        // d is read each time the callback runs, so setting it after construction works, and while
        // d is null the callback does nothing.
        scope.updateScope((composer, changed) -> {
            if (d != null) {
                ((kotlin.jvm.functions.Function2) d).invoke(qo2.of(composer), changed);
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
