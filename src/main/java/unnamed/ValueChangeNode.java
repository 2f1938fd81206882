/*
 * Compose modifier node that passes focus changes to a listener. It remembers the last state and
 * ignores events that repeat it.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusEventModifierNode;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function1;

public final class ValueChangeNode extends Modifier.Node implements FocusEventModifierNode {
    public Function1 listener;
    public FocusState focusState;

    @Override
    public final void onFocusEvent(FocusState captureState) {
        // The state is stored before the listener runs, so a repeated event raised during the call
        // is skipped.
        if (!ComposeUtils.areEqual(this.focusState, captureState)) {
            this.focusState = captureState;
            this.listener.invoke(captureState);
        }
    }
}
