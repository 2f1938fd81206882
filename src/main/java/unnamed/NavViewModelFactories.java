/*
 * Builds, once at class load, a ViewModelProvider.Factory whose single initializer is registered
 * for NavControllerViewModel.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import androidx.navigation.NavControllerViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public abstract class NavViewModelFactories {
    public static final ViewModelProvider.Factory FACTORY;
    static {
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        // Ignores the creation extras. Each call returns a new NavControllerViewModel.
        Function1<CreationExtras, NavControllerViewModel> initializer = extras -> new NavControllerViewModel();
        // Registered under the Kotlin class, so the factory matches requests for
        // NavControllerViewModel.
        builder.addInitializer(Reflection.getOrCreateKotlinClass(NavControllerViewModel.class), initializer);
        FACTORY = builder.build();
    }
}
