/*
 * Live view of one slot in an ArrayMap3, reading and writing the map's key and value arrays at a
 * fixed index. It records the map's modification count when created, and getKey, getValue and
 * setValue throw ConcurrentModificationException once that count differs, so an entry must not be
 * used after a change that bumps the count. Equality and hashing follow the Map.Entry contract on
 * key and value.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class MapEntry implements Map.Entry, MutableEntryMarker {
   public final ArrayMap3 map;
   public final int       index;
   public final int       expectedModCount;

   public MapEntry(ArrayMap3 map, int index) {
      map.getClass();
      this.map = map;
      this.index = index;
      // A one-time snapshot; any later change to the map's count invalidates this entry.
      this.expectedModCount = map.modificationCount;
   }

   public final void checkModification() {
      if (this.map.modificationCount != this.expectedModCount) {
         throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      label22: {
         if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)other;
            if (Equality.areEqual(entry.getKey(), this.getKey()) && Equality.areEqual(entry.getValue(), this.getValue())) {
               result = true;
               break label22;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final Object getKey() {
      this.checkModification();
      return this.map.keyArray[this.index];
   }

   @Override
   public final Object getValue() {
      this.checkModification();
      // The value array is allocated lazily by setValue; the null check here requires it to exist
      // already.
      Object[] values = this.map.valueArray;
      values.getClass();
      return values[this.index];
   }

   @Override
   public final int hashCode() {
      // The key hash XOR the value hash, with null counting as 0, as Map.Entry requires; key hash
      // 5 with a null value gives 5.
      int valueHash = 0;
      Object item = this.getKey();
      int keyHash;
      if (item != null) {
         keyHash = item.hashCode();
      } else {
         keyHash = 0;
      }

      item = this.getValue();
      if (item != null) {
         valueHash = item.hashCode();
      }

      return keyHash ^ valueHash;
   }

   @Override
   public final Object setValue(Object value) {
      this.checkModification();
      ArrayMap3 map = this.map;
      map.ensureMutable();
      Object[] current = map.valueArray;
      Object[] values = current;
      // A map's first write allocates a value array as long as the key array, so every key index
      // has a slot; the other slots start as null.
      if (current == null) {
         int capacity = map.keyArray.length;
         if (capacity < 0) {
            CoroutineErrors.throwIllegalArgument("capacity must be non-negative.");
            return null;
         }

         values = new Object[capacity];
         map.valueArray = values;
      }

      int index = this.index;
      // Returns the previous value, which is null for a freshly allocated array.
      Object previous = values[index];
      values[index] = value;
      return previous;
   }

   @Override
   public final String toString() {
      return this.getKey() + "=" + this.getValue();
   }
}
