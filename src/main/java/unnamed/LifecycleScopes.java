/*
 * Gives Java code a static route to the lifecycleScope extension of androidx.lifecycle, through
 * its LifecycleOwnerKt getter.
 */
package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** androidx.lifecycle LifecycleOwner.lifecycleScope: cancelled when the lifecycle is destroyed. */
public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    /**
     * Coroutines launched in the returned scope are cancelled once this owner's lifecycle is
     * destroyed.
     */
    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
