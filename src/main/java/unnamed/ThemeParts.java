/*
 * Builds its two parts at construction from arrays that CameraUi returns, so each value is fixed
 * for the life of the instance.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import unnamed.ui.CameraUi;

/**
 * The theme as the camera screen's server status rows and a device's card read it
 * (ThemeLocal.current): the scheme's icon tint and secondary text (on surface variant) and icon
 * container (surface variant), and the type scale's button (label large), title (title small) and
 * body (body small) styles.
 */
public final class ThemeParts {
    public final Scheme colorScheme;
    public final Type typography;

    ThemeParts(ColorScheme scheme, Typography typography) {
        this.colorScheme = new Scheme(CameraUi.schemeColors(scheme));
        this.typography = new Type(CameraUi.typeStyles(typography));
    }

    public static final class Scheme {
        public final long iconTint;
        public final long iconContainer;
        public final long secondaryText;

        /**
         * Reads indexes 17 and 18, so the array needs at least 19 entries; iconTint and
         * secondaryText both take index 18 and so are always equal.
         */
        Scheme(long[] colors) {
            this.iconTint = colors[18];
            this.iconContainer = colors[17];
            this.secondaryText = colors[18];
        }
    }

    public static final class Type {
        public final ny4 buttonText;
        public final ny4 titleText;
        public final ny4 bodyText;

        /**
         * Takes indexes 8, 11 and 12 and wraps each style in ny4; an array shorter than 13 throws
         * ArrayIndexOutOfBoundsException.
         */
        Type(androidx.compose.ui.text.TextStyle[] styles) {
            this.buttonText = new ny4(styles[12]);
            this.titleText = new ny4(styles[8]);
            this.bodyText = new ny4(styles[11]);
        }
    }
}
