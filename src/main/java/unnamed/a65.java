/*
 * Wraps the fifteen typography styles that CameraUi extracts, each in its own ny4 field, in array
 * order.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import unnamed.ui.CameraUi;

/**
 * The material type scale as the camera, gallery and detection screens read it: a displayLarge
 * ... f headlineSmall ... k bodyMedium ... o labelSmall.
 */
public final class a65 {
    public final ny4 a, b, c, d, e, f, g, h, i, j, k, l, m, n, o;

    a65(Typography typography) {
        // The array needs at least 15 entries; a shorter one throws ArrayIndexOutOfBoundsException
        // and construction fails.
        TextStyle[] t = CameraUi.typeStyles(typography);
        a = new ny4(t[0]); b = new ny4(t[1]); c = new ny4(t[2]); d = new ny4(t[3]); e = new ny4(t[4]);
        f = new ny4(t[5]); g = new ny4(t[6]); h = new ny4(t[7]); i = new ny4(t[8]); j = new ny4(t[9]);
        k = new ny4(t[10]); l = new ny4(t[11]); m = new ny4(t[12]); n = new ny4(t[13]); o = new ny4(t[14]);
    }
}
