/*
 * Provides one shared CoroutineScope whose context is EmptyCoroutineContext, so the scope supplies
 * no job or dispatcher.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class EmptyCoroutineScope implements CoroutineScope {

    public static final EmptyCoroutineScope INSTANCE = new EmptyCoroutineScope();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
