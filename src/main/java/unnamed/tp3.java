/*
 * Reads the composition's current view model store owner and wraps it as ff7 for the screens.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/** LocalViewModelStoreOwner as the gallery screen calls it. */
public final class tp3 {
    private tp3() {
    }

    /** LocalViewModelStoreOwner.current: the composition's owner, null when none is provided. */
    public static ff7 a(qo2 composer) {
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer.composer, 0);
        // A missing owner stays null instead of being wrapped, so callers must check for null
        // before using the result.
        return owner == null ? null : new ff7(owner);
    }
}
