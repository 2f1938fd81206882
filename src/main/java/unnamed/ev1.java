package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines Dispatchers.Default. */
public final class ev1 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private ev1() {
    }
}
