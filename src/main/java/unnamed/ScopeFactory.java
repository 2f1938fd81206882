/*
 * Gives two static names, of and create, for the same call to ScopeKt.createScope. The private
 * constructor keeps the class from being instantiated.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** kotlinx.coroutines CoroutineScope(context); see ScopeKt.createScope. */
public final class ScopeFactory {
    private ScopeFactory() {
    }

    public static ScopeHandle of(CoroutineContext context) {
        return ScopeKt.createScope(context);
    }

    public static ScopeHandle create(CoroutineContext context) {
        return ScopeKt.createScope(context);
    }
}
