package unnamed;

import unnamed.ui.CameraUi;

/** The camera screen's web-stream badge icon. */
public final class w53 {
    static xy1 icon;

    private w53() {
    }

    /** The largest zoom ratio the lenses report, or null when none reports one. */
    public static Float n(java.util.List lenses) {
        Float max = null;
        for (Object lens : lenses) {
            Double ratio = ((com.zenrevan.lenscast.streaming.model.LensDto) lens).zoomRatio;
            if (ratio != null && (max == null || ratio.floatValue() > max)) {
                max = ratio.floatValue();
            }
        }
        return max;
    }

    /** The Web icon (a placeholder: solid shape 0). */
    public static xy1 i() {
        if (icon == null) {
            icon = new xy1(CameraUi.placeholderIcon("Web", 0));
        }
        return icon;
    }
}
