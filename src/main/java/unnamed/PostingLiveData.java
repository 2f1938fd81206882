/*
 * Under the lock a, j overwrites f and, only when f still held the sentinel k, posts runnable j to
 * the main thread. Further calls made before that runnable runs just replace f without posting
 * again.
 */
package unnamed;

public final class PostingLiveData
extends androidx.lifecycle.b {
    public final void j(Object value) {
        boolean postTask;
        synchronized (this.a) {
            postTask = this.f == androidx.lifecycle.b.k;
            this.f = value;
        }
        if (!postTask) {
            return;
        }
        MainThreadExecutor.getInstance().postToMainThread(this.j);
    }

    public PostingLiveData() {
    }

    public PostingLiveData(Object object) {
        super(object);
    }
}
