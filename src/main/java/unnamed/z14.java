/*
 * Forwards a ViewModel request to lifecycle's viewModel composable after unwrapping the owner, the
 * extras and the composer from their holders, so the model returned belongs to that owner.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.reflect.KClass;

/** viewModel() of lifecycle-viewmodel-compose as the gallery screen calls it. */
public final class z14 {
    private z14() {
    }

    /** viewModel(modelClass, owner, key, factory, extras): the owner's model of that class, made by factory once. */
    public static ViewModel u(KClass modelClass, ff7 owner, String key, ViewModelProvider.Factory factory, hd1 extras,
            qo2 composer) {
        // The two trailing zeros pass no changed or default flags, so every argument given here is
        // taken as is.
        return ViewModelKt.viewModel(modelClass, owner.owner, key, factory, extras.extras, composer.composer, 0, 0);
    }
}
