/*
 * Wraps a Compose FocusManager so that screens can clear the focus.
 */
package unnamed;

import androidx.compose.ui.focus.FocusManager;

/** The screen's focus (Compose FocusManager, from LocalFocusManager). */
public final class FocusHandle {
    public final FocusManager manager;

    public FocusHandle(FocusManager manager) {
        this.manager = manager;
    }

    /** Takes the focus away from the focused field (the keyboard closes). */
    public void clearFocus() {
        // Passing false means the focus is not forced away from an element that refuses to give it
        // up.
        manager.clearFocus(false);
    }
}
