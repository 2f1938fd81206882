package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A kotlinx.coroutines CoroutineScope, as ScopeKt.createScope makes it. */
public interface ScopeHandle extends CoroutineScope {
}
