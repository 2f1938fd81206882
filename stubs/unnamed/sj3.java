// Stand-in: CameraX's PreviewView under the camera screen's name for it (CameraX is not served).
// The stand-in camera draws no frames to a surface, so the view is a plain dark frame that keeps
// the scale type it is given.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/** The camera preview's view. */
public class sj3 extends FrameLayout {
    private qj3 scaleType = qj3.FILL_CENTER;

    public sj3(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public void setScaleType(qj3 scaleType) {
        // Only stored; nothing is redrawn, unlike CameraX, which rescales the preview.
        this.scaleType = scaleType;
    }

    public qj3 getScaleType() {
        return scaleType;
    }
}
