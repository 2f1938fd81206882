/*
 * Wraps the circle shape from CameraUi in one RoundedShape, built once at class load.
 */
package unnamed;

import unnamed.ui.CameraUi;

/** Shapes as a capture card's content reads them. */
public final class Shapes {
    public static final RoundedShape CIRCLE = new RoundedShape(CameraUi.circle());

    private Shapes() {
    }
}
