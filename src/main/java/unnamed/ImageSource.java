/*
 * Interface that hands out an Image through get and reports readiness through isReady.
 */
package unnamed;

import android.media.Image;

public interface ImageSource {
    Image get();

    boolean isReady();
}
