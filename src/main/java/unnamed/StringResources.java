/*
 * Reads string resources inside composition by forwarding to FlowBuilder.stringResource, or to
 * Compose's stringResource with format arguments.
 */
package unnamed;

/** stringResource as the rule editor's cards and the gallery's storage card call it. */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(int id, Composer composer) {
        return FlowBuilder.stringResource(id, composer);
    }

    /** stringResource(id, formatArgs), as the gallery's storage card calls it. */
    public static String format(int id, Object[] args, Composer composer) {
        // Passes the wrapped composer.composer, and 0 as the changed flags.
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, args, composer.composer, 0);
    }
}
