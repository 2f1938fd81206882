package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** Font weights as the camera screen's server status rows name them. */
public final class FontWeights {
    public static final FontWeight bold = FontWeight.Companion.getBold();

    private FontWeights() {
    }
}
