/*
 * Lists five capture resolutions in ascending order, each holding an android.util.Size of width by
 * height; for example, FHD_1080P is 1920 by 1080.
 */
package unnamed;

import android.util.Size;

public enum Resolution {
    SD_480P(new Size(720, 480)),
    HD_720P(new Size(1280, 720)),
    FHD_1080P(new Size(1920, 1080)),
    QHD_1440P(new Size(2560, 1440)),
    UHD_4K(new Size(3840, 2160));

    private static final EnumEntries ENTRIES = new EnumEntriesList(values());
    private final Size size;

    Resolution(Size size) {
        this.size = size;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public Size getSize() {
        return size;
    }
}
