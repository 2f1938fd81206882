/*
 * A static entry point that forwards to BackCallbackSupport and adds nothing of its own.
 */
package unnamed;

/** The settings overlay rows' spacer-then-label helper, as SettingsContentComposable names it. */
public final class SpacerHelpers {
    private SpacerHelpers() {
    }

    /** A spacer of the given height under modifier, then the string resource (BackCallbackSupport.spacedStringResource). */
    public static String spacerThenString(Object modifier, float height, qo2 spacerComposer, int resId, qo2 composer) {
        // Every argument passes through unchanged, and the result is whatever spacedStringResource
        // returns.
        return BackCallbackSupport.spacedStringResource(modifier, height, spacerComposer, resId, composer);
    }
}
