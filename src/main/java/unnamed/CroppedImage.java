/*
 * Wraps an ImageProxy with its own reported size, taken from the given Size or otherwise from the
 * wrapped image, plus a crop rectangle guarded by cropLock. setCropRect clips to that size before
 * storing, and getCropRect returns a copy, which is the full image bounds when no crop is set.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

public final class CroppedImage extends ForwardingImage {

	public final int width;

	public final int height;

	public Rect cropRect;

	public final FrameSource exifData;

	public final Object cropLock = new Object();

	public CroppedImage(ImageProxy imageProxy, Size size, FrameSource frameSource) {
		super(imageProxy);
		if (size == null) {
			this.width = this.image.getWidth();
			this.height = this.image.getHeight();
		} else {
			this.width = size.getWidth();
			this.height = size.getHeight();
		}
		this.exifData = frameSource;
	}

	@Override
	public final FrameSource getFrameSource() {
		return this.exifData;
	}

	public final Rect getCropRect() {
		synchronized (this.cropLock) {
			if (this.cropRect != null) {
				return new Rect(this.cropRect);
			}
			return new Rect(0, 0, this.width, this.height);
		}
	}

	@Override
	public final int getHeight() {
		return this.height;
	}

	@Override
	public final int getWidth() {
		return this.width;
	}

	public final void setCropRect(Rect rect) {
		if (rect != null) {
			Rect rect2 = new Rect(rect);
			// A rectangle that misses the image becomes empty rather than rejected: on a 640x480
			// image, (600,400,700,500) becomes (600,400,640,480). Passing null clears the crop.
			if (!rect2.intersect(0, 0, this.width, this.height)) {
				rect2.setEmpty();
			}
			rect = rect2;
		}
		synchronized (this.cropLock) {
			this.cropRect = rect;
		}
	}
}
