package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import unnamed.ui.DevicesUi;

/** The devices list's items (kind 29): one card per row of the ready state, keyed by device id. */
public final class SwitchLambda implements ComposeFunction1 {
    public final byte kind;
    public final DevicesUiState state;
    public final DevicesActions actions;

    public SwitchLambda(DevicesUiState state, DevicesActions actions, byte kind) {
        this.kind = kind;
        this.state = state;
        this.actions = actions;
    }

    @Override
    public Object invoke(Object scope) {
        DevicesUi.deviceItems((LazyListScope) scope, ((ReadyState) state).rows, actions);
        return kotlin.Unit.INSTANCE;
    }
}
