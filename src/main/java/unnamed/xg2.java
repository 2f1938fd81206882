/*
 * Defines a composition local whose default value is computed from the current LocalLifecycleOwner
 * and wrapped in fe2, and holds it as an l61 in the static field a.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

/** LocalLifecycleOwner as the screens read it (a, as fe2). */
public final class xg2 {
    public static final l61 a = new l61(CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new fe2(scope.getCurrentValue(LocalLifecycleOwnerKt.getLocalLifecycleOwner()))));

    private xg2() {
    }
}
