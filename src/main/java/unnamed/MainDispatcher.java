package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx.coroutines Dispatchers.Main (the Android main looper). */
public final class MainDispatcher {
    public static final MainCoroutineDispatcher main = Dispatchers.getMain();
    public static final MainCoroutineDispatcher INSTANCE = main;

    private MainDispatcher() {
    }
}
