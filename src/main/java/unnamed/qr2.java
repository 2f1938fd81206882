/*
 * b is the one instance, built when the class loads around Modifier.Companion. pi4.b falls back to
 * it when no modifier is given.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import unnamed.ui.ModifierView;

/** The empty Modifier (Modifier.Companion) as the camera, gallery and detection screens read it. */
public final class qr2 extends ModifierView {
    public static final qr2 b = new qr2();

    private qr2() {
        super(Modifier.Companion);
    }
}
