/*
 * Holds one LazyItemScope in a final field so that list item code can receive it.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;

/** A lazy list item's scope (LazyItemScope) as the list item lambdas take it. */
public final class ComposeScope {
    public final LazyItemScope scope;

    public ComposeScope(LazyItemScope scope) {
        this.scope = scope;
    }
}
