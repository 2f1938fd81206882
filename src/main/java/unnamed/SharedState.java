package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;

/**
 * A kotlinx.coroutines Semaphore of 4 permits (coil's default decode parallelism): the image
 * decoders given this state run at most 4 decodes at once.
 */
public final class SharedState implements Semaphore {
    public final Semaphore holder;

    public SharedState() {
        this.holder = SemaphoreKt.Semaphore(4, 0);
    }

    @Override
    public int getAvailablePermits() {
        return holder.getAvailablePermits();
    }

    @Override
    public Object acquire(Continuation<? super Unit> continuation) {
        return holder.acquire(continuation);
    }

    @Override
    public boolean tryAcquire() {
        return holder.tryAcquire();
    }

    @Override
    public void release() {
        holder.release();
    }
}
