/*
 * Value pair of two SeekPoints with structural equality, a combined hash and a bracketed text
 * form.
 */
package unnamed;

import androidx.media3.extractor.SeekPoint;

public final class ObjectPair {
   public final SeekPoint first;
   public final SeekPoint second;

   public ObjectPair(SeekPoint first, SeekPoint second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ObjectPair.class == other.getClass()) {
         ObjectPair that = (ObjectPair)other;
         // Points are compared in order, so (a, b) equals (b, a) only when a and b are themselves
         // equal.
         if (this.first.equals(that.first) && this.second.equals(that.second)) {
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Combined as first * 31 + second, so swapping the two points normally changes the hash.
      int result = this.first.hashCode() * 31;
      return this.second.hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("[");
      SeekPoint first = this.first;
      StringBuilder withFirst = builder.append(first);
      SeekPoint second = this.second;
      // Equal points print once, as "[p]", and different points print as "[p, q]".
      return withFirst.append(first.equals(second) ? "" : ", " + second).append("]").toString();
   }
}
