/*
 * Draws a filter chip's label through DetectionEventsUi, together with whether the selection state
 * currently matches this chip's value.
 */
package unnamed;

import androidx.compose.runtime.State;
import unnamed.ui.DetectionEventsUi;

/** A chip's content, by kind: 14 a detection kind filter's label, marked while that filter is selected. */
public final class DiffAnimator implements wl2 {
    public final Object value;
    public final String label;
    public final State selection;
    public final byte kind;

    public DiffAnimator(Object value, String label, State selection, byte kind) {
        this.value = value;
        this.label = label;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        qo2 composer = (qo2) composerArg;
        // The selected flag comes from l83.m over the current selection and this value. It is read
        // on every call, so the chip follows the selection.
        DetectionEventsUi.chipLabel(this.label, l83.m(this.selection.getValue(), this.value), composer.composer, 0);
        return q67.a;
    }
}
