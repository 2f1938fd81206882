package unnamed;

import androidx.compose.ui.layout.ContentScale;

/** Content scales as a capture card's image reads them. */
public final class ContentScales {
    public static final ContentScale CROP = ContentScale.Companion.getCrop();

    private ContentScales() {
    }
}
