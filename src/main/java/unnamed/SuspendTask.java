package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The long-running loop of one of MainApplication's services, launched as a coroutine; the
 * variant picks the receiver and its loop. The other variants of this class are in SuspendTask5.
 */
public final class SuspendTask implements Function2<Object, Continuation<Object>, Object> {
    public final byte variant;
    public final Object receiver;

    public SuspendTask(final Object receiver, final Continuation continuation, final byte variant) {
        this.variant = variant;
        this.receiver = receiver;
    }

    /** Runs the loop in the launching coroutine; the scope argument is not used. */
    @Override
    public final Object invoke(final Object scope, final Continuation<Object> completion) {
        switch (this.variant) {
            case 1:
                // The automation engine's minute loop.
                return ((StreamSession) this.receiver).run(completion);
            case 7:
                // The camera restart watcher.
                return ((NodeReference) this.receiver).watch(completion);
            default:
                throw new IllegalStateException("No task for variant " + this.variant);
        }
    }
}
