/*
 * Gives helpers over composition slot data: a checked cast that reports an inconsistent
 * composition, a binary search over anchors ordered by location, and a reader and writer over a
 * flat int array where each group takes five ints. The search resolves negative anchor locations
 * against the given size, so both forms compare on one scale. findInsertIndex turns the search's
 * miss result into an insertion point.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class LayoutUtilsKt {
   /**
    * Returns the argument when it is non-null. A null one is reported through
    * ComposerErrors.runtimeError, and the trailing null return is reached only if that call comes
    * back.
    */
   public static final CompositionHandle asComposition(CompositionHandle composition) {
      if (!(composition instanceof CompositionHandle)) {
         composition = null;
      }

      if (composition != null) {
         return composition;
      } else {
         ComposerErrors.runtimeError("Inconsistent composition");
         KotlinErrors.noReturn();
         return null;
      }
   }

   /**
    * Expects the list to be sorted by resolved location. On a hit it returns the index; on a miss
    * it returns -(insertion point + 1), so even a miss before index 0 gives -1 and never looks
    * like a hit.
    */
   public static final int binarySearch(ArrayList list, int location, int size) {
      int high = list.size() - 1;
      int low = 0;

      while (low <= high) {
         int mid = low + high >>> 1;
         int anchorLocation = ((SlotAnchor) list.get(mid)).location;
         // Negative locations count from the end.
         if (anchorLocation < 0) {
            anchorLocation += size;
         }

         int comparison = Equality.compare(anchorLocation, location);
         if (comparison < 0) {
            low = mid + 1;
         } else {
            if (comparison <= 0) {
               return mid;
            }

            high = mid - 1;
         }
      }

      // For example, no match with low ending at 3 returns -4, which findInsertIndex maps back to
      // 3.
      return -(low + 1);
   }

   public static final int findInsertIndex(ArrayList list, int location, int size) {
      int index = binarySearch(list, location, size);
      return index >= 0 ? index : -(index + 1);
   }

   /**
    * Adds slot 4 of the group to the count of set bits in slot 1 shifted right by 28.
    */
   public static final int nodeCount(int[] groups, int group) {
      return groups[group * 5 + 4] + Integer.bitCount(groups[group * 5 + 1] >> 28);
   }

   /**
    * The mask -67108864 is 0xFC000000, so the top six bits of slot 1 are kept and value replaces
    * the low 26 bits. Value must fit in 26 bits or it overwrites the kept bits.
    */
   public static final void setNodeIndex(int group, int value, int[] groups) {
      int index = group * 5 + 1;
      groups[index] = groups[index] & -67108864 | value;
   }

   public static final void throwConcurrentModification() {
      throw new ConcurrentModificationException();
   }
}
