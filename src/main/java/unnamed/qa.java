/*
 * Forwards the camera screen's dropdown menu to CameraUi.dropdown.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function3;
import unnamed.ui.CameraUi;
import unnamed.ui.Held;

/** The material DropdownMenu as the camera screen calls it. */
public final class qa {
    private qa() {
    }

    /** DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor, tonalElevation, content). */
    @SuppressWarnings("unchecked")
    public static void a(boolean expanded, in1 onDismissRequest, Object modifier, long offset, Object scrollState,
            Object properties, Object shape, long containerColor, float tonalElevation, Object content, yj0 composer,
            int changed) {
        // Only expanded, the dismiss callback, the unwrapped shape, containerColor and content are
        // passed on, and changed goes as 0. modifier, offset, scroll state, properties and
        // tonalElevation are not passed. The shape cast throws unless the unwrapped value is a
        // Compose Shape.
        CameraUi.dropdown(expanded, onDismissRequest, (Shape) Held.unwrap(shape), containerColor, (Function3) content,
                composer.composer, 0);
    }
}
