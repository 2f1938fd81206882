/*
 * Holds two text styles taken from a Material 3 Typography.
 */
package unnamed;

import androidx.compose.material3.Typography;

/** The text styles a capture card reads from the theme's typography: its name's (title small) and its details' (body small). */
public final class TypeScale {
    public final TextStyling titleStyle;
    public final TextStyling captionStyle;

    /**
     * Each style is read once here, so a later theme change needs a new TypeScale.
     */
    TypeScale(Typography typography) {
        this.titleStyle = new TextStyling(typography.getTitleSmall());
        this.captionStyle = new TextStyling(typography.getBodySmall());
    }
}
