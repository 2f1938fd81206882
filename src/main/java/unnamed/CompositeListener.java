/*
 * Fans one event out to every listener in the array, in array order; an exception from one stops
 * delivery to the rest.
 */
package unnamed;

import androidx.compose.ui.text.input.EditingBuffer;

public final class CompositeListener implements Listener {
    public final Listener[] children;

    public CompositeListener(Listener[] listenerArr) {
        this.children = listenerArr;
    }

    @Override
    public final void onEvent(EditingBuffer event) {
        for (Listener listener : this.children) {
            listener.onEvent(event);
        }
    }
}
