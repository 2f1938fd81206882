/*
 * Holds a Handler bound to the main thread's looper, created in the constructor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.exoplayer.offline.DownloadService;

public final class DownloadServiceHandler {

    public final Handler mainHandler;

    public DownloadServiceHandler(DownloadService downloadService, int i, long j) {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
}
