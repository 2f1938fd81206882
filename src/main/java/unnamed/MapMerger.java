/*
 * Merges the entries of the second persistent map builder into the first and returns the result.
 */
package unnamed;

public final class MapMerger {
    public static PersistentMapBuilder mergeMaps(Object obj, Object obj2) {
        PersistentMapBuilder persistentMapBuilder = (PersistentMapBuilder) obj;
        PersistentMapBuilder persistentMapBuilder2 = (PersistentMapBuilder) obj2;
        // An empty second map returns the first object unchanged, even if it is not mutable.
        if (persistentMapBuilder2.isEmpty()) {
            return persistentMapBuilder;
        }
        // A mutable first map is changed in place and returned; otherwise a mutable copy takes the
        // entries and the original is left as it was.
        if (!persistentMapBuilder.isMutable) {
            persistentMapBuilder = persistentMapBuilder.copyMutable();
        }
        persistentMapBuilder.ensureMutable();
        if (!persistentMapBuilder2.isEmpty()) {
            persistentMapBuilder.putAll(persistentMapBuilder2);
        }
        return persistentMapBuilder;
    }
}
