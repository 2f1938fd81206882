/*
 * Builds a table from each GalleryFilter constant's ordinal to a case number from 1 to 4 for
 * switch statements. A constant absent at run time throws NoSuchFieldError, which is caught so the
 * rest still fill. Any unlisted ordinal stays 0.
 */
package unnamed;

import com.zenrevan.lenscast.gallery.GalleryFilter;

public abstract class GalleryFilterSwitchMap {
    public static final int[] $SwitchMap$com$zenrevan$lenscast$gallery$GalleryFilter;

    static {
        int[] map = new int[GalleryFilter.values().length];
        try {
            map[GalleryFilter.PHOTOS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[GalleryFilter.VIDEOS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[GalleryFilter.ALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[GalleryFilter.FAVORITES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zenrevan$lenscast$gallery$GalleryFilter = map;
    }
}
