/*
 * Wraps an android.media.Image as a NativeFrame. Format, width, height and timestamp are copied
 * once at construction. getNative hands out the Image or its HardwareBuffer, depending on the
 * class reference asked for, and close closes the wrapped Image. The copied fields stay readable
 * after close.
 */
package unnamed;

import android.hardware.HardwareBuffer;
import android.media.Image;
import android.os.Build;

public final class ImageFrame
        implements NativeFrame
{
    public final Image image;
    public final int format;
    public final int width;
    public final int height;
    public final long timestamp;

    @Override
    public final void close() {
        Image image = this.image;
        image.close();
    }

    @Override
    public final Object getNative(ClassReference2 set) {
        boolean bl2 = set.equals(ReflectionFactory.classReference(Image.class));
        Image image = this.image;
        if (bl2) {
            return image;
        }
        // Image.getHardwareBuffer needs API 28, hence SDK_INT above 27; any other class, or an
        // older device, gets null.
        if (Build.VERSION.SDK_INT > 27 && set.equals(ReflectionFactory.classReference(HardwareBuffer.class))) {
            return image.getHardwareBuffer();
        }
        return null;
    }

    @Override
    public final String toString() {
        // Example: width 1920, height 1080 and timestamp 5 give "Image-", then the format name,
        // then "-w1920h1080-t5".
        StringBuilder stringBuilder = new StringBuilder("Image-");
        stringBuilder.append(ImageFormats.nameOf(this.format));
        stringBuilder.append("-w");
        stringBuilder.append(this.width);
        stringBuilder.append("h");
        stringBuilder.append(this.height);
        stringBuilder.append("-t");
        stringBuilder.append(this.timestamp);
        return stringBuilder.toString();
    }

    public ImageFrame(Image image) {
        this.image = image;
        this.format = image.getFormat();
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.timestamp = image.getTimestamp();
    }
}
