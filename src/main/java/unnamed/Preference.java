package unnamed;

/**
 * One stored setting of the settings wire mapping: reader gives its stored value from the
 * preferences editor, layoutProvider the composite value built from it (such as the ZoneList of
 * the overlay and masking keys).
 */
public final class Preference {
    public final ComposeFunction1 reader;
    public final ComposeFunction1 layoutProvider;

    public Preference(ComposeFunction1 reader, ComposeFunction1 layoutProvider) {
        this.reader = reader;
        this.layoutProvider = layoutProvider;
    }
}
