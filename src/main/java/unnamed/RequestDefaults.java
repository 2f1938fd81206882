/*
 * Applies the viewer's RequestDefaults singleton to the builder it is given.
 */
package unnamed;

import unnamed.viewer.ImageRequestBuilder;

/** The image request's defaults a capture card applies (the viewer's: software bitmaps). */
public final class RequestDefaults {
    private RequestDefaults() {
    }

    public static void applyDefaults(ImageRequestBuilder builder) {
        unnamed.viewer.RequestDefaults.INSTANCE.apply(builder);
    }
}
