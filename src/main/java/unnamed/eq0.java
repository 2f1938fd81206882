/*
 * Holds the CreationExtras passed when a screen's ViewModel is created.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** ViewModel CreationExtras as the screens type them. */
public final class eq0 {
    public final CreationExtras value;

    eq0(CreationExtras value) {
        this.value = value;
    }
}
