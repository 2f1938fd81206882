/*
 * Wraps a NavGraphBuilder so it can be passed as a Held.
 */
package unnamed;

import androidx.navigation.NavGraphBuilder;
import unnamed.ui.Held;

/** The navigation graph builder (NavGraphBuilder) the graph lambda fills, as ActionLambda2 types it. */
public final class mb4 implements Held {
    public final NavGraphBuilder builder;

    mb4(NavGraphBuilder builder) {
        this.builder = builder;
    }

    public static mb4 of(Object builder) {
        // An mb4 is returned as it is, so wrapping twice never nests. Anything else must be a
        // NavGraphBuilder, or the cast throws.
        return builder instanceof mb4 ? (mb4) builder : new mb4((NavGraphBuilder) builder);
    }

    @Override
    public Object held() {
        return builder;
    }
}
