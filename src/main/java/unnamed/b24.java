/*
 * Picks the ViewModel creation extras for the owner that a ff7 wraps, and returns them wrapped in
 * a new hd1.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

/** The default creation extras of a ViewModelStoreOwner, as the gallery screen reads them. */
public final class b24 {
    private b24() {
    }

    /** The owner's default extras when it has a default factory, else the empty extras. */
    public static hd1 k(ff7 owner) {
        // The instanceof check decides the result, and any owner without the interface gets
        // CreationExtras.Empty.
        return new hd1(owner.owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner.owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE);
    }
}
