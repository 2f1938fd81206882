/*
 * Coil fetcher that hands back an already decoded Bitmap without doing any loading work.
 */
package unnamed;

import android.graphics.Bitmap;
import coil3.BitmapImage;
import coil3.decode.DataSource;
import coil3.fetch.Fetcher;
import coil3.fetch.ImageFetchResult;
import kotlin.coroutines.Continuation;

public final class BitmapSource implements Fetcher {

    public final Bitmap bitmap;

    public BitmapSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        // The result is built synchronously and never suspends; DataSource.MEMORY reports that the
        // image came from memory.
        return new ImageFetchResult(new BitmapImage(this.bitmap, true), false, DataSource.MEMORY);
    }
}
