/*
 * A static wrapper over CaptureUi.pickerDialog. It passes initial, both callbacks and the wrapped
 * composer's composer field on, ignores changed and sends 0 in its place.
 */
package unnamed;

import unnamed.ui.CaptureUi;

/** The capture screen's start time picker dialog. */
public final class OutputUtil {
    private OutputUtil() {
    }

    /** A time picker set to initial (or now); OK hands onResult the hour and minute, dismissing calls onDismiss. */
    public static void pickerDialog(Long initial, wl2 onResult, gl2 onDismiss, qo2 composer, int changed) {
        CaptureUi.pickerDialog(initial, onResult, onDismiss, composer.composer, 0);
    }
}
