package unnamed;

import androidx.compose.ui.text.input.EditingBuffer;

/**
 * Replaces the whole text, from 0 to the buffer's length, with an empty string.
 */
public final class DeleteAllCommand implements Listener {
    @Override
    public final void onEvent(EditingBuffer buffer) {
        buffer.replace$ui_text_release(0, buffer.getLength$ui_text_release(), "");
    }

    @Override
    public final boolean equals(Object obj) {
        // All instances are interchangeable: any DeleteAllCommand equals any other and they share
        // one class-based hash.
        return obj instanceof DeleteAllCommand;
    }

    @Override
    public final int hashCode() {
        return k95.a(DeleteAllCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteAllCommand()";
    }
}
