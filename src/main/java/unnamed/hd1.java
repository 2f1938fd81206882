/*
 * Holds a view model's CreationExtras unchanged; the package-private constructor lets only this
 * package create one.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** A view model's CreationExtras as the gallery screen names them. */
public final class hd1 {
    public final CreationExtras extras;

    hd1(CreationExtras extras) {
        this.extras = extras;
    }
}
