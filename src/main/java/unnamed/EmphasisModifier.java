/*
 * Lets code typed against Held reach a RowScope; held returns the very scope passed to the
 * constructor.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import unnamed.ui.Held;

/** The row scope (RowScope) of a top bar's actions, as the devices screen's readable content types it. */
public final class EmphasisModifier implements Held {
    public final RowScope scope;

    public EmphasisModifier(RowScope scope) {
        this.scope = scope;
    }

    @Override
    public Object held() {
        return scope;
    }
}
