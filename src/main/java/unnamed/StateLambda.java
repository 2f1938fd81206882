/*
 * A click action that writes a Boolean into its state, with the kind choosing the value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Sets a screen's Boolean state: kinds 13 and 29 to true (the rule card's menu opens, a capture
 * setting's dialog shows), kinds 14 and 28 to false (the menu or the dialog is dismissed).
 */
public final class StateLambda implements gl2 {
    public final MutableState state;
    public final byte kind;

    public StateLambda(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object a() {
        // Only kinds 13 and 29 write true; kinds 14 and 28, and any other kind, write false.
        state.setValue(kind == 13 || kind == 29);
        return q67.a;
    }
}
