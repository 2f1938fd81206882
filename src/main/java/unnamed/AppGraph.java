/*
 * Wraps the application context in a ContextProvider built once in the constructor, so code
 * holding an AppGraph reaches the context through contextProvider.context.
 */
package unnamed;

import android.content.Context;

/** The app's container as the audio settings reach it (MainApplication.getContainer): its context provider holds the application's context. */
public final class AppGraph {
    public final ContextProvider contextProvider;

    public AppGraph(Context context) {
        this.contextProvider = new ContextProvider(context);
    }

    /** Holds the application's context. */
    public static final class ContextProvider {
        public final Context context;

        ContextProvider(Context context) {
            this.context = context;
        }
    }
}
