/*
 * Immutable response holding a list of LensInfo entries and an int selectedIndex, with equals and
 * hashCode over both values.
 */
package com.zenrevan.lenscast.companion.client.dto;

import java.util.List;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class LensesResponse {
   public final List lenses;
   public final int selectedIndex;

   public LensesResponse(List<LensInfo> lenses, int selectedIndex) {
      super();
      // getClass throws NullPointerException for a null list; the list reference is stored
      // directly, not copied.
      lenses.getClass();
      this.lenses = lenses;
      this.selectedIndex = selectedIndex;
   }

   @Override
   public String toString() {
      return "LensesResponse(lenses=" + this.lenses + ", selectedIndex=" + this.selectedIndex + ")";
   }

   @Override
   public int hashCode() {
      int lensesHash = this.lenses.hashCode();
      // Example: a list hash of 5 and a selectedIndex of 2 give 5*31+2 = 157.
      return lensesHash * 31 + this.selectedIndex;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof LensesResponse) {
         LensesResponse response = (LensesResponse)other;
         // List equality compares elements in order, so the same lenses in a different order are
         // not equal.
         if (this.lenses.equals(response.lenses) && this.selectedIndex == response.selectedIndex) {
            return true;
         }

         return false;
      } else {
         return false;
      }
   }
}
