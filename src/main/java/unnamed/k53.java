/*
 * Creates the RTSP badge icon on first use and caches it in a static field, so later calls return
 * the same xy1.
 */
package unnamed;

import unnamed.ui.CameraUi;

/** The camera screen's RTSP-stream badge icon. */
public final class k53 {
    static xy1 icon;

    private k53() {
    }

    /** The RTSP icon (a placeholder: solid shape 1). */
    public static xy1 l() {
        // The icon is built only while the field is null. After that it stays set and is reused.
        if (icon == null) {
            icon = new xy1(CameraUi.placeholderIcon("RTSP", 1));
        }
        return icon;
    }
}
