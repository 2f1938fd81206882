package unnamed;

import unnamed.ui.CameraUi;

/** The camera screen's web-stream badge icon. */
public final class w53 {
    static xy1 icon;

    private w53() {
    }

    /** The Web icon (a placeholder: solid shape 0). */
    public static xy1 i() {
        if (icon == null) {
            icon = new xy1(CameraUi.placeholderIcon("Web", 0));
        }
        return icon;
    }
}
