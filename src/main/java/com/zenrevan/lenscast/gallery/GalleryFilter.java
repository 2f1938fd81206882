package com.zenrevan.lenscast.gallery;

import unnamed.Callbacks;
import unnamed.a62;

public enum GalleryFilter {
    ALL, PHOTOS, VIDEOS, FAVORITES;
    /**
     * Built once from values(), so getEntries returns the same object on every call.
     */
    private static final a62 entries = Callbacks.enumEntries((Enum[])values());

    public static a62 getEntries() {
        return entries;
    }
}
