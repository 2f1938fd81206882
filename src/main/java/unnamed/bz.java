/*
 * Reads string resource resId through t53.v, between composer.X(groupKey) and composer.p(false).
 * Those two calls must stay paired around the read.
 */
package unnamed;

/** A string resource read inside its own replace group, as the camera screen calls it. */
public final class bz {
    private bz() {
    }

    public static String n(yj0 composer, int groupKey, int resId, yj0 sameComposer, boolean unused) {
        composer.X(groupKey);
        String text = t53.v(resId, composer);
        composer.p(false);
        return text;
    }
}
