/*
 * Builds a navigation destination for a Compose navigator. createDestination makes a
 * ComposeDestination from the stored navigator and composable lambda. build takes the base class
 * result, casts it to ComposeDestination and copies the four transition functions onto it, so set
 * those fields before calling build.
 */
package unnamed;

import androidx.navigation.compose.ComposeNavigator;

public final class ComposeNavDestinationBuilder extends NavDestinationBase {
    public final ComposableLambdaImpl argumentsFactory;
    public final ComposeNavigator navigator;
    public Function1 enterTransition;
    public Function1 exitTransition;
    public Function1 popEnterTransition;
    public Function1 popExitTransition;

    public ComposeNavDestinationBuilder(ComposeNavigator composeNavigator, String str, ComposableLambdaImpl composableLambdaImpl) {
        super(composeNavigator, str);
        this.navigator = composeNavigator;
        this.argumentsFactory = composableLambdaImpl;
    }

    @Override
    public final MediaTrack build() {
        ComposeDestination composeDestination = (ComposeDestination) super.build();
        // The four function references are copied only at this point, so changing the builder's
        // fields after build does not reach the destination already returned.
        composeDestination.enterTransition = this.enterTransition;
        composeDestination.exitTransition = this.exitTransition;
        composeDestination.popEnterTransition = this.popEnterTransition;
        composeDestination.popExitTransition = this.popExitTransition;
        return composeDestination;
    }

    @Override
    public final MediaTrack createDestination() {
        return new ComposeDestination(this.navigator, this.argumentsFactory);
    }
}
