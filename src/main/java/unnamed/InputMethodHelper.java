package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Base helper whose defaults report no active input method, no token and no view; subclasses
 * override these.
 */
public abstract class InputMethodHelper {
    public boolean isInputMethodActive(InputMethodManager imm) {
        return false;
    }

    public Object getInputMethodToken(InputMethodManager imm) {
        return null;
    }

    public View getInputMethodView(InputMethodManager imm) {
        return null;
    }
}
