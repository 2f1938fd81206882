/*
 * Abstract base holding extras in an insertion-ordered map. Equality and hashing depend only on
 * the map's contents, and get here always returns null.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract  class ExtrasMap {

    public final LinkedHashMap extras = new LinkedHashMap();

    public Object get(androidx.lifecycle.viewmodel.CreationExtras.Key key) {
        return null;
    }
    public boolean equals(Object obj) {
        LinkedHashMap map;
        // Any ExtrasMap subclass whose map holds equal entries compares equal, whatever its
        // concrete class.
        if (!(obj instanceof ExtrasMap) || (map = ((ExtrasMap) obj).extras) == null) {
            return false;
        }
        return map.equals(this.extras);
    }

    public int hashCode() {
        return this.extras.hashCode();
    }

    public String toString() {
        return "CreationExtras(extras=" + this.extras + ")";
    }
}
