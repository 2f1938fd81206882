/*
 * Read-only view of one camera frame: its Image, metadata, format, size and planes. It is
 * AutoCloseable so the frame can be released after use.
 */
package unnamed;

import android.media.Image;

public interface CameraImage extends AutoCloseable {

    ImageMetadata getImageInfo();

    Image getImage();

    int getFormat();

    int getHeight();

    int getWidth();

    ImagePlane[] getPlanes();
}
