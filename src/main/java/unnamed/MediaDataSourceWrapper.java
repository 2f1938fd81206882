/*
 * Attaches an Android MediaDataSource to a Coil ImageSource as its metadata, with no behavior of
 * its own.
 */
package unnamed;

import android.media.MediaDataSource;
import coil3.decode.ImageSource;

public final class MediaDataSourceWrapper extends ImageSource.Metadata {
    public final MediaDataSource dataSource;

    public MediaDataSourceWrapper(MediaDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
