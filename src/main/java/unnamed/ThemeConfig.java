package unnamed;

/** The theme values the rule editor's cards read (colours as Compose colour bits, text styles). */
public final class ThemeConfig {
    public final Colors colors;
    public final Typography typography;

    public ThemeConfig(Colors colors, Typography typography) {
        this.colors = colors;
        this.typography = typography;
    }

    public static final class Colors {
        public final long onSurface;
        public final long onSurfaceVariant;
        public final long accent;

        public Colors(long onSurface, long onSurfaceVariant, long accent) {
            this.onSurface = onSurface;
            this.onSurfaceVariant = onSurfaceVariant;
            this.accent = accent;
        }
    }

    public static final class Typography {
        public final TextStyleSpec titleStyle;
        public final TextStyleSpec captionStyle;

        public Typography(TextStyleSpec titleStyle, TextStyleSpec captionStyle) {
            this.titleStyle = titleStyle;
            this.captionStyle = captionStyle;
        }
    }
}
