/*
 * Receives the result of a PixelCopy request, logs whether it worked, and releases a semaphore
 * shared with the caller so a thread blocked acquiring it can resume once the copy finishes.
 */
package unnamed;

import android.view.PixelCopy;

import java.util.concurrent.Semaphore;

public final class SurfacePixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Semaphore semaphore;

    public SurfacePixelCopyListener(Semaphore semaphore) {
        this.semaphore = semaphore;
    }

    @Override // android.view.PixelCopy.OnPixelCopyFinishedListener
    public final void onPixelCopyFinished(int i) {
        Semaphore semaphore = this.semaphore;
        // 0 is PixelCopy.SUCCESS; any other result is logged with its code.
        if (i == 0) {
            android.util.Log.d("SurfaceViewImpl", "PreviewView.SurfaceViewImplementation.getBitmap() succeeded");
        } else {
            android.util.Log.e("SurfaceViewImpl", "PreviewView.SurfaceViewImplementation.getBitmap() failed with error " + i);
        }
        // Released on success and failure alike, so a failed copy still wakes the waiting thread.
        semaphore.release();
    }
}
