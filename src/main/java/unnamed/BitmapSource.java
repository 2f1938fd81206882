package unnamed;

import android.graphics.Bitmap;

public final class BitmapSource implements Fetcher {

    public final Bitmap bitmap;

    public BitmapSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final Object fetch() {
        // Wraps the held bitmap and reports memory as the data source, with the flag false.
        return new ImageResult(new BitmapImage(this.bitmap), false, DataSource.MEMORY);
    }
}
