package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

/**
 * Read-only list of map entries backed by the key/value array of an {@link ImmutableEntrySet}.
 */
public final class MapEntryList extends ReadOnlyList {
   public final ImmutableEntrySet map;

   public MapEntryList(ImmutableEntrySet map) {
      this.map = map;
   }

   @Override
   public final boolean isImmutable() {
      return true;
   }

   @Override
   public final Object get(int index) {
      // The bound is the entry count, not the array length.
      BitUtils.checkElementIndex(index, this.map.count);
      Object[] entries = this.map.entries;
      // Keys sit at even slots with their values after them, e.g. index 3 reads slots 6 and 7.
      int i = index * 2;
      Object key = entries[i];
      // A null key or value throws instead of yielding a null entry.
      Objects.requireNonNull(key);
      Object value = entries[i + 1];
      Objects.requireNonNull(value);
      return new AbstractMap.SimpleImmutableEntry<>(key, value);
   }

   @Override
   public final int size() {
      return this.map.count;
   }
}
