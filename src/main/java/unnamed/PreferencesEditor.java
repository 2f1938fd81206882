/*
 * Lets reader and writer functions receive DataStore preferences under one type. The wrapper holds
 * the given MutablePreferences itself, not a copy.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

/** The DataStore preferences being read or edited by the settings wire mapping. */
public final class PreferencesEditor {
    public final MutablePreferences preferences;

    public PreferencesEditor(MutablePreferences preferences) {
        this.preferences = preferences;
    }
}
