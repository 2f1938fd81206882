/*
 * Groups the editor theme into three immutable holders for colours, text styles and a card shape.
 * Each is filled once through its constructor and only read afterwards.
 */
package unnamed;

/** The theme values the rule editor's screen and cards read (colours as Compose colour bits, text styles, shapes). */
public final class ThemeConfig {
    public final Colors colors;
    public final Typography typography;
    public final Shapes shapes;

    /**
     * None of the three parts is checked for null.
     */
    public ThemeConfig(Colors colors, Typography typography, Shapes shapes) {
        this.colors = colors;
        this.typography = typography;
        this.shapes = shapes;
    }

    public static final class Colors {
        public final long onSurface;
        public final long onSurfaceVariant;
        public final long accent;
        public final long primary;
        public final long background;
        public final long secondary;
        public final long tertiary;
        public final long error;
        public final long surfaceContainer;

        /**
         * The constructor takes eight colours for nine fields, because there is no accent
         * parameter.
         */
        public Colors(long onSurface, long onSurfaceVariant, long primary, long background, long secondary, long tertiary,
                long error, long surfaceContainer) {
            this.onSurface = onSurface;
            this.onSurfaceVariant = onSurfaceVariant;
            // accent always holds the same value as primary.
            this.accent = primary;
            this.primary = primary;
            this.background = background;
            this.secondary = secondary;
            this.tertiary = tertiary;
            this.error = error;
            this.surfaceContainer = surfaceContainer;
        }
    }

    /**
     * Holds three styles, each a TextStyleSpec whose held value is the Compose TextStyle.
     */
    public static final class Typography {
        public final TextStyleSpec titleStyle;
        public final TextStyleSpec captionStyle;
        public final TextStyleSpec labelStyle;

        public Typography(TextStyleSpec titleStyle, TextStyleSpec captionStyle, TextStyleSpec labelStyle) {
            this.titleStyle = titleStyle;
            this.captionStyle = captionStyle;
            this.labelStyle = labelStyle;
        }
    }

    /** The card shape (a Compose Shape). */
    public static final class Shapes {
        /**
         * The field is typed Object, so any value is accepted; nothing here checks that it is a
         * Compose Shape.
         */
        public final Object cardShape;

        public Shapes(Object cardShape) {
            this.cardShape = cardShape;
        }
    }
}
