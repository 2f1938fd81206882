/*
 * Reads and writes one string in a private SharedPreferences file. select saves with apply, so
 * selectedLens sees the new value at once while the write to disk finishes in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps which camera lens is selected ("back" unless chosen otherwise) across launches. */
public final class LensStore {
    public final SharedPreferences prefs;

    public LensStore(Context context) {
        this.prefs = context.getSharedPreferences("lens_store", 0);
    }

    public final String selectedLens() {
        return this.prefs.getString("selected_lens", "back");
    }

    public final void select(String lens) {
        this.prefs.edit().putString("selected_lens", lens).apply();
    }
}
