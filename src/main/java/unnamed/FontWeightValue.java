package unnamed;

import androidx.compose.ui.text.font.FontWeight;
import unnamed.ui.CameraUi;

/** Font weights as a capture card's content names them. */
public final class FontWeightValue {
    public static final FontWeight MEDIUM = CameraUi.fontWeight(500);

    private FontWeightValue() {
    }
}
