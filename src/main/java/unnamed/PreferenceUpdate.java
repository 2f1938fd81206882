/*
 * Pairs a Preference with the value to write. Preference.apply consumes it and hands value to that
 * preference's writer.
 */
package unnamed;

/** A new value to store for one preference, built from an incoming settings DTO. */
public final class PreferenceUpdate {
    public final Preference pref;
    public final Object value;

    public PreferenceUpdate(Preference pref, Object value) {
        this.pref = pref;
        this.value = value;
    }
}
