/*
 * Holds one packed colour value, read once from CameraUi when the class loads.
 */
package unnamed;

import unnamed.ui.CameraUi;

/** Compose Color constants (packed values) as the automation catalog's icon code reads them: b is black. */
public final class a11 {
    public static final long b = CameraUi.black();

    private a11() {
    }
}
