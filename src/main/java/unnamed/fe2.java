/*
 * Delegates getLifecycle to the wrapped owner, so observers added through it land on that owner's
 * lifecycle.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** A LifecycleOwner as the screens type it (xg2.a reads the composition's owner). */
public final class fe2 implements LifecycleOwner {
    public final LifecycleOwner value;

    fe2(LifecycleOwner value) {
        this.value = value;
    }

    @Override
    public Lifecycle getLifecycle() {
        return value.getLifecycle();
    }
}
