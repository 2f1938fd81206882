/*
 * Abstract base type with no members of its own; it only declares the Android callback,
 * context-menu, lifecycle, view-model and saved-state owner interfaces, which subclasses must
 * implement.
 */
package unnamed;

import android.content.ComponentCallbacks;
import android.view.View;

public abstract class BaseFragment
implements ComponentCallbacks,
View.OnCreateContextMenuListener,
androidx.lifecycle.LifecycleOwner,
androidx.lifecycle.ViewModelStoreOwner,
androidx.lifecycle.HasDefaultViewModelProviderFactory,
androidx.savedstate.SavedStateRegistryOwner {
}
