package unnamed;

import androidx.navigation.NavControllerViewModel;

public abstract class NavViewModelFactories {
    /**
     * Built once at class load with a single initializer, registered for NavControllerViewModel.
     */
    public static final ModelFactory FACTORY;
    static {
        ModelFactoryBuilder builder = new ModelFactoryBuilder((byte) 1);
        InitializerLambda initializer = new InitializerLambda((byte) 8);
        builder.addInitializer(ClassReflection.kotlinClass(NavControllerViewModel.class), initializer);
        FACTORY = builder.build();
    }
}
