package unnamed;

import android.media.MediaDataSource;

public final class MediaDataSourceWrapper extends LensCastHelpers {
    /**
     * Stored as given; the constructor does not check for null.
     */
    public final MediaDataSource dataSource;

    public MediaDataSourceWrapper(MediaDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
