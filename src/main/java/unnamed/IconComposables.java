/*
 * Adapts a VectorIcon call to IconUi.icon by taking out its ImageVector; every other argument
 * passes through unchanged.
 */
package unnamed;

/** Icon(vector, contentDescription, modifier, tint), as ComposeScreenLambda's labels call it. */
public final class IconComposables {
    private IconComposables() {
    }

    public static void icon(VectorIcon icon, String contentDescription, Object modifier, long tint, UiComposer composer, int changed,
            int defaults) {
        // icon.vector is read before the call, so a null icon throws NullPointerException here.
        IconUi.icon(icon.vector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
