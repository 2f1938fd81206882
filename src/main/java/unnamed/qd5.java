/*
 * Adapts any ViewModelStoreOwner: getViewModelStore asks the wrapped owner on every call, so the
 * wrapper and the wrapped owner always share one store.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/** A ViewModelStoreOwner as the screens type it (ch2.a reads the composition's owner). */
public class qd5 implements ViewModelStoreOwner {
    public final ViewModelStoreOwner value;

    qd5(ViewModelStoreOwner value) {
        this.value = value;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return value.getViewModelStore();
    }
}
