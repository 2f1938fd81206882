/*
 * Holds a shared SizedCache sized 16. The static initializer also builds a single-worker thread
 * pool and an ArraySet.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundWorkers {
    public static final Object placeholder = null;
    public static final SizedCache cache = new SizedCache(16);

    static {
        WorkerThreadFactory threadFactory = new WorkerThreadFactory((byte) 1);
        // With a core size of 0, a maximum of 1 and an unbounded deque, queued tasks run one at a
        // time. An idle worker ends after 10000 ms.
        new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(), threadFactory).allowCoreThreadTimeOut(true);
        new ArraySet(0);
    }
}
