/*
 * Finds the first DetectionOption whose kind is the given one, scanning the entries in order and
 * returning null when none match.
 */
package unnamed;

import java.util.Iterator;

public final class ProviderLookup {
   public static DetectionOption findByOwner(DetectionKind owner) {
      // A null owner fails here with a NullPointerException before any scanning.
      owner.getClass();
      Iterator iterator = DetectionOption.entries().iterator();

      Object option;
      while (true) {
         if (iterator.hasNext()) {
            option = iterator.next();
            // Kinds are matched by reference, not by equals.
            if (((DetectionOption) option).kind() != owner) {
               continue;
            }
         } else {
            option = null;
         }

         return (DetectionOption) option;
      }
   }
}
