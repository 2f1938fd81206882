/*
 * Declares one callback method taking an EditingBuffer, so lambdas can implement it.
 */
package unnamed;

import androidx.compose.ui.text.input.EditingBuffer;

public interface Listener {
    void onEvent(final EditingBuffer buffer);
}
