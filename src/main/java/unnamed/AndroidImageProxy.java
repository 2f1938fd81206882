/*
 * Adapts an android.media.Image to the ImageProxy interface. The constructor wraps each of the
 * image's planes once and builds fixed metadata from its timestamp. Format, size and close go
 * straight to the wrapped Image.
 */
package unnamed;

import android.graphics.Matrix;
import android.media.Image;

public final class AndroidImageProxy
implements ImageProxy {
    public final Image image;
    public final TypedDelegateWrapper[] planes;
    public final ImageInfo imageInfo;

    public AndroidImageProxy(Image image) {
        this.image = image;
        Image.Plane[] imagePlanes = image.getPlanes();
        if (imagePlanes != null) {
            this.planes = new TypedDelegateWrapper[imagePlanes.length];
            for (int i = 0; i < imagePlanes.length; ++i) {
                this.planes[i] = new TypedDelegateWrapper(imagePlanes[i], (byte) 5);
            }
        } else {
            // A null plane array becomes an empty array, so getPlanes never returns null.
            this.planes = new TypedDelegateWrapper[0];
        }
        CaptureTagSet captureTagSet = CaptureTagSet.EMPTY;
        long l = image.getTimestamp();
        Matrix matrix = new Matrix();
        // Only the timestamp comes from the image. The metadata also gets the empty tag set, a new
        // identity Matrix and zero for both int arguments.
        this.imageInfo = new ImageInfo(captureTagSet, l, 0, matrix, 0);
    }

    @Override
    public final ImageMetadata getImageInfo() {
        return this.imageInfo;
    }

    @Override
    public final void close() {
        this.image.close();
    }

    @Override
    public final Image getImage() {
        return this.image;
    }

    @Override
    public final int getFormat() {
        return this.image.getFormat();
    }

    @Override
    public final int getHeight() {
        return this.image.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.image.getWidth();
    }

    @Override
    public final Plane[] getPlanes() {
        return this.planes;
    }
}
