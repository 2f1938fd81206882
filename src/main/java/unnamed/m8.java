/*
 * Creates the Connect icon on first use and caches it. The public static q is a slot that this
 * class does not assign.
 */
package unnamed;

import unnamed.ui.CameraUi;

/** The camera screen's connect-button icon; q caches its flash-off icon. */
public final class m8 {
    static xy1 icon;

    public static xy1 q;

    private m8() {
    }

    /** The Connect icon (a placeholder: solid shape 2). */
    public static xy1 y() {
        if (icon == null) {
            icon = new xy1(CameraUi.placeholderIcon("Connect", 2));
        }
        return icon;
    }
}
