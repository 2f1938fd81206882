package unnamed;

/** The theme local as the rule editor screen names it (the same local its cards read). */
public final class ThemeLocal {
    public static final ProvidableLocal LOCAL_THEME = ThemeLocals.THEME;

    private ThemeLocal() {
    }
}
