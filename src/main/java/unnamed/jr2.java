/*
 * Wraps Material's modal bottom sheet. f remembers a sheet state that skips the half-open position
 * and wraps it in pb4. a unwraps that state and the shape, then draws the sheet through CameraUi.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function3;
import unnamed.ui.CameraUi;
import unnamed.ui.Held;

/** The modal bottom sheet as the camera screen calls it (f remembers its state, a shows it). */
public final class jr2 {
    private jr2() {
    }

    /** rememberModalBottomSheetState(skipPartiallyExpanded = true). */
    public static pb4 f(yj0 composer, int changed, int defaults) {
        // skipPartiallyExpanded true means the sheet opens fully and hides in one step, with no
        // half-height stop.
        return new pb4(CameraUi.sheetState(true, composer.composer, 0));
    }

    /**
     * ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, gesturesEnabled, shape,
     * containerColor, contentColor, scrimColor, dragHandle, windowInsets, properties, content); the
     * screen sets only the state, shape and container colour.
     */
    @SuppressWarnings("unchecked")
    public static void a(in1 onDismissRequest, Object modifier, pb4 sheetState, float sheetMaxWidth, boolean gesturesEnabled,
            Object shape, long containerColor, long contentColor, long scrimColor, Object dragHandle, Object windowInsets,
            Object properties, Object content, yj0 composer, int changed, int defaults) {
        // Only the dismiss callback, state, shape, container colour and content reach CameraUi. A
        // null sheetState passes on as null, and content must be a Function3 or the cast throws.
        CameraUi.modalSheet(onDismissRequest, sheetState == null ? null : sheetState.value, (Shape) Held.unwrap(shape),
                containerColor, (Function3) content, composer.composer, 0);
    }
}
