/*
 * An editing command that, when applied to an EditingBuffer, commits the buffer's current
 * composition; it has no state, so every instance is equal to every other.
 */
package unnamed;

import androidx.compose.ui.text.input.EditingBuffer;

public final class FinishComposingTextCommand implements Listener {
    public final void onEvent(EditingBuffer buffer) {
        // The composition's start and end are both reset to -1 (EditingBuffer.NOWHERE) together.
        buffer.commitComposition$ui_text_release();
    }

    public final boolean equals(Object obj) {
        return obj instanceof FinishComposingTextCommand;
    }

    public final int hashCode() {
        // The hash comes from the class alone, which matches equals ignoring instance state.
        return xr3.a(FinishComposingTextCommand.class).hashCode();
    }

    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}
