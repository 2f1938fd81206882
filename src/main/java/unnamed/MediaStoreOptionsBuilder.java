/*
 * Builder fields for MediaStore output. r and s set the duration limit and the file-size limit to
 * 0, and each returns this so calls can be chained.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

public final class MediaStoreOptionsBuilder extends o73 {
    public ContentResolver contentResolver;
    public Uri contentUri;
    public ContentValues contentValues;
    public Long durationLimitMs;
    public Long fileSizeLimit;

    @Override
    public final Object r() {
        this.durationLimitMs = 0L;
        return this;
    }

    @Override
    public final Object s() {
        this.fileSizeLimit = 0L;
        return this;
    }
}
