/*
 * Forwards the screens' untyped viewModel call to Compose's viewModel, unwrapping the owner and
 * the creation extras from their holders.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.reflect.KClass;

/** viewModel(modelClass, owner, factory, extras) as the screens call it. */
public final class u53 {
    private u53() {
    }

    @SuppressWarnings("unchecked")
    public static Object A(KClass modelClass, qd5 owner, ViewModelProvider.Factory factory, eq0 extras, yj0 composer) {
        // The key is always null, so a given owner returns the same instance for each model class,
        // and the factory runs only when none exists yet.
        return ViewModelKt.viewModel(modelClass, owner.value, null, factory, extras.value, composer.composer, 0, 0);
    }
}
