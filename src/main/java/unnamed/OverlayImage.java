/*
 * An immutable holder that checks nothing. At four bytes per pixel the array should span width *
 * height * 4 bytes, for example 6400 for a 40 by 40 overlay.
 */
package unnamed;

/** The rendered text overlay as Y, U, V, alpha bytes per pixel. */
public final class OverlayImage {
    public final byte[] pixels;
    public final int width;
    public final int height;

    public OverlayImage(byte[] pixels, int width, int height) {
        this.pixels = pixels;
        this.width = width;
        this.height = height;
    }
}
