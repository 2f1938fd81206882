/*
 * Holds two shared FontWeight values, weights 600 and 500 built through CameraUi, and hands each
 * one out through Held's held().
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;
import unnamed.ui.CameraUi;
import unnamed.ui.Held;

/** A FontWeight as the camera, gallery and detection screens type it: L semi-bold, Q medium. */
public final class vl1 implements Held {
    public static final vl1 L = new vl1(CameraUi.fontWeight(600));
    public static final vl1 Q = new vl1(CameraUi.fontWeight(500));

    public final FontWeight value;

    vl1(FontWeight value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}
