/*
 * Maps each video resolution level to its pixel Size, from 720×480 up to 3840×2160; getEntries
 * returns the entries list built once from values().
 */
package unnamed;

import android.util.Size;

public enum VideoResolution
{
    SD_480P(new Size(720, 480)), 
    HD_720P(new Size(1280, 720)), 
    FHD_1080P(new Size(1920, 1080)), 
    QHD_1440P(new Size(2560, 1440)), 
    UHD_4K(new Size(3840, 2160));
    
    private static final EnumEntries $ENTRIES;
    private final Size size;
    
    static {
        $ENTRIES = new EnumEntriesList(values());
    }
    
    private VideoResolution(final Size size) {
        this.size = size;
    }
    
    public static EnumEntries getEntries() {
        return VideoResolution.$ENTRIES;
    }
    
    public final Size getSize() {
        return this.size;
    }
}
