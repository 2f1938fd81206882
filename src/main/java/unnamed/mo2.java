/*
 * Chooses between two button labels each time it is invoked, by reading the State, so the label
 * follows the state as it changes.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function3;

/**
 * The interval button's label (kind 3): ComposeScreenLambda's kind 7 (Stop interval) while activeState
 * holds true, else its kind 8 (Start interval).
 */
public final class mo2 implements Function3<Object, Object, Object, Object> {
    final State activeState;
    final byte kind;

    public mo2(State activeState, byte kind) {
        this.activeState = activeState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        // Only Boolean.TRUE selects label 7, while false or null selects 8. The composer arrives
        // as yj0 and is unwrapped, and changed is cast to Integer.
        return ButtonRowScope.label(Boolean.TRUE.equals(activeState.getValue()) ? 7 : 8)
                .invoke(rowScope, ((yj0) composer).composer, (Integer) changed);
    }
}
