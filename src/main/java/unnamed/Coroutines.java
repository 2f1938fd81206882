package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines launch, and the atomic counter of its internals. */
public final class Coroutines {
    private Coroutines() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<?, ?, ?> block, int mask) {
        return CoroutineBuilders.launch(scope, context, start, block, mask);
    }

    public static RefCounter newCounter(int initial) {
        RefCounter counter = new RefCounter();
        counter.a = initial;
        return counter;
    }
}
