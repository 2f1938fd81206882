/*
 * Reads the integer preference stored under a fixed key, returning defaultValue when the key has
 * no entry.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.functions.Function1;

public final class KeyedIntValue implements Function1 {
    public final Preferences.Key key;
    public final int defaultValue;

    public KeyedIntValue(Preferences.Key keyRef, int i) {
        this.key = keyRef;
        this.defaultValue = i;
    }

    @Override
    public final Object invoke(Object obj) {
        MutablePreferences preferences = (MutablePreferences) obj;
        // Null preferences throw NullPointerException here.
        preferences.getClass();
        // A value of another type stored under the key throws ClassCastException.
        Integer num = (Integer) preferences.get(this.key);
        return Integer.valueOf(num != null ? num.intValue() : this.defaultValue);
    }
}
