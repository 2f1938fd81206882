/*
 * Groups the functions of one stored setting, so the wire mapping can read it, derive from it and
 * write it through a single object. Writes always go through the static apply, which finds the
 * Preference inside the update.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * One stored setting of the settings wire mapping: reader gives its stored value from the
 * preferences editor, layoutProvider the composite value built from it (such as the ZoneList of
 * the overlay and masking keys), writer stores a value that a PreferenceUpdate carries.
 */
public final class Preference {
    public final ComposeFunction1 reader;
    public final ComposeFunction1 layoutProvider;
    public final Function2 writer;

    /**
     * This form leaves writer null. apply must never receive an update for such a preference,
     * because invoking a null writer throws NullPointerException.
     */
    public Preference(ComposeFunction1 reader, ComposeFunction1 layoutProvider) {
        this(reader, layoutProvider, null);
    }

    public Preference(ComposeFunction1 reader, ComposeFunction1 layoutProvider, Function2 writer) {
        this.reader = reader;
        this.layoutProvider = layoutProvider;
        this.writer = writer;
    }

    /** Stores update's value through its preference's writer. */
    public static void apply(PreferencesEditor editor, PreferenceUpdate update) {
        // The writer receives the editor first and the value second.
        update.pref.writer.invoke(editor, update.value);
    }
}
