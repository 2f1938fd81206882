/*
 * Unpacks each element's ColorValue into its packed long and hands the list to
 * CameraUi.verticalGradient; an element of another type throws ClassCastException.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import java.util.ArrayList;
import java.util.List;
import unnamed.ui.CameraUi;

/** Brushes as a capture card's content makes them. */
public final class Brushes {
    private Brushes() {
    }

    /** Brush.verticalGradient(colors), top to bottom. */
    public static Brush verticalGradient(List colors) {
        List<Long> packed = new ArrayList<>();
        for (Object color : colors) {
            packed.add(((ColorValue) color).value);
        }
        return CameraUi.verticalGradient(packed);
    }
}
