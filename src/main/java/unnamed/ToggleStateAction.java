/*
 * Every call sets secondaryState to true whatever kind holds, so repeated clicks keep it true.
 * Nothing here sets it back to false or changes toggleState.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

/** A screen's optional control's click, by kind: 0 opens its confirmation (secondaryState true). */
public final class ToggleStateAction implements gl2 {
    public final ToggleState toggleState;
    public final MutableState secondaryState;
    public final byte kind;

    public ToggleStateAction(ToggleState toggleState, MutableState secondaryState, byte kind) {
        this.toggleState = toggleState;
        this.secondaryState = secondaryState;
        this.kind = kind;
    }

    @Override
    public Object a() {
        this.secondaryState.setValue(Boolean.TRUE);
        return q67.a;
    }
}
