/*
 * Toggles which settings sheet is active in one shared MutableState, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The camera screen's settings-sheet selector (kind 4): picking the sheet that is open closes it,
 * any other opens that one.
 */
public final class qc implements kn1 {
    final MutableState<Object> activeSheet;
    final int kind;

    @SuppressWarnings("unchecked")
    public qc(Object activeSheet, byte kind) {
        this.activeSheet = (MutableState<Object>) activeSheet;
        this.kind = kind;
    }

    @Override
    public Object b(Object sheet) {
        // sheet must not be null, because equals is called on it. With sheet A open, picking A
        // stores null and picking B stores B.
        activeSheet.setValue(sheet.equals(activeSheet.getValue()) ? null : sheet);
        return kotlin.Unit.INSTANCE;
    }
}
