package unnamed;

import androidx.compose.ui.Alignment;

/**
 * The alignment that new mi(space, rtlMirror, alignment) spaces its children by (kind 2: Start,
 * kind 3: centred).
 */
public final class ii0 {
    public final int kind;

    public ii0(byte kind) {
        this.kind = kind;
    }

    Alignment.Horizontal horizontal() {
        return kind == 3 ? Alignment.Companion.getCenterHorizontally() : Alignment.Companion.getStart();
    }
}
