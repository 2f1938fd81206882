/*
 * Plain mutable fields with no locking. lines and config record the inputs the overlay was last
 * drawn from.
 */
package unnamed;

import java.util.List;

/**
 * What SubtitleRegionRenderer keeps per frame size: the output buffer, and the overlay drawn for
 * the last text lines and settings, with where it goes in the frame.
 */
public final class FrameCacheEntry {
    public byte[] buffer;
    public List lines;
    public ZoneList config;
    public OverlayImage overlay;
    public PixelBounds overlayBounds;
}
