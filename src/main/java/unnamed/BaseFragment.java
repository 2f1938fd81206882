package unnamed;

import android.content.ComponentCallbacks;
import android.view.View;

/**
 * Adds no members; concrete subclasses implement every listed interface.
 */
public abstract class BaseFragment
implements ComponentCallbacks,
View.OnCreateContextMenuListener,
LifecycleSource,
ViewModelStoreSource,
ViewModelFactorySource,
SavedStateSource {
}
