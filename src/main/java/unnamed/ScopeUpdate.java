/*
 * Wraps a runtime restart scope and registers a lambda on it at construction, so every restart of
 * that scope calls back into this object. The lambda converts the runtime composer with
 * Composer.of and passes it, with the changed flags, to whatever updater holds. A null updater
 * makes the callback do nothing. Calling updateScope hands the wrapped scope a ComposerAdapter
 * around the given block in place of that lambda.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.ui.ComposerAdapter;

/**
 * What Composer.endRestartGroup() returns: a restart scope whose restart lambda the screens with
 * readable names put in updater (or hand to updateScope); the runtime calls it back with the
 * readable composer and the changed flags.
 */
public final class ScopeUpdate implements ScopeUpdateScope {
    private final ScopeUpdateScope scope;
    public Object updater;

    ScopeUpdate(ScopeUpdateScope scope) {
        this.scope = scope;
        scope.updateScope((composer, changed) -> {
            // updater is read at each callback rather than captured, so assigning it after
            // construction still takes effect on the next restart.
            if (updater != null) {
                ((Function2) updater).invoke(Composer.of(composer), changed);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void updateScope(Function2 block) {
        scope.updateScope((Function2) new ComposerAdapter(block, ComposerAdapter.READABLE));
    }
}
