/*
 * Gives screen code Compose's string and plural resource lookups, plus the share icon, always
 * passing flags of 0.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;

/** Compose resource helpers as the camera, gallery and detection screens call them. */
public final class t53 {
    private t53() {
    }

    /** stringResource(id). */
    public static String v(int id, yj0 composer) {
        // Reading through the composer makes the text follow configuration changes such as a new
        // locale.
        return StringResources_androidKt.stringResource(id, composer.composer, 0);
    }

    /** stringResource(id, formatArgs). */
    public static String w(int id, Object[] formatArgs, yj0 composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer.composer, 0);
    }

    /** pluralStringResource(id, count, formatArgs). */
    public static String p(int id, int count, Object[] formatArgs, yj0 composer) {
        // count picks the plural form for the current locale, and formatArgs then fill that form.
        // A count is therefore usually passed in both places, as in p(id, 3, new Object[]{3},
        // composer).
        return StringResources_androidKt.pluralStringResource(id, count, formatArgs, composer.composer, 0);
    }

    /** The share icon. */
    public static xy1 j() {
        // Each call wraps the library's share icon in a new xy1.
        return new xy1(androidx.compose.material.icons.filled.ShareKt.getShare(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
