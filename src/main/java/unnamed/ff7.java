/*
 * Wraps the found owner unchanged; owner is final and set only by the package-private constructor.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/** A ViewModelStoreOwner as the gallery screen names it (what tp3.a finds in the composition). */
public final class ff7 {
    public final ViewModelStoreOwner owner;

    ff7(ViewModelStoreOwner owner) {
        this.owner = owner;
    }
}
