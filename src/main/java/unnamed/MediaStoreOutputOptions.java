/*
 * Public wrapper over an ho options object. Equality and hashCode delegate entirely to it, and
 * toString reuses its text with the first "MediaStoreOutputOptionsInternal" changed to
 * "MediaStoreOutputOptions".
 */
package unnamed;

import android.content.ContentValues;

public final class MediaStoreOutputOptions extends mj0 {
    /**
     * A single ContentValues instance shared by the whole class.
     */
    public static final ContentValues EMPTY_CONTENT_VALUES = new ContentValues();
    public final ho internalOptions;

    public MediaStoreOutputOptions(ho internalOptions) {
        super(internalOptions);
        this.internalOptions = internalOptions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaStoreOutputOptions)) {
            return false;
        }
        // Two wrappers are equal exactly when their ho objects are equal; no mj0 state takes part.
        return this.internalOptions.equals(((MediaStoreOutputOptions) other).internalOptions);
    }

    @Override
    public final int hashCode() {
        return this.internalOptions.hashCode();
    }

    @Override
    public final String toString() {
        return this.internalOptions.toString().replaceFirst("MediaStoreOutputOptionsInternal", "MediaStoreOutputOptions");
    }
}
