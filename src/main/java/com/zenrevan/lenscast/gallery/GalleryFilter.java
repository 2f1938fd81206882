package com.zenrevan.lenscast.gallery;

import unnamed.EnumEntries;
import unnamed.EnumEntriesList;

public enum GalleryFilter {
    ALL, PHOTOS, VIDEOS, FAVORITES;
    /**
     * Built once from values(), so getEntries returns the same object on every call.
     */
    private static final EnumEntries entries = new EnumEntriesList(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
