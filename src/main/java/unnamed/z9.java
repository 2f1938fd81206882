/*
 * Converts an Android Bitmap to a Compose ImageBitmap once, when constructed, and exposes the
 * result through Held so drawing code can read it untyped.
 */
package unnamed;

import android.graphics.Bitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import unnamed.ui.Held;

/** An Android Bitmap as a Compose ImageBitmap (asImageBitmap), as the detection card names it. */
public final class z9 implements Held {
    public final ImageBitmap value;

    public z9(Bitmap bitmap) {
        this.value = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
    }

    @Override
    public Object held() {
        return value;
    }
}
