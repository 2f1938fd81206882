/*
 * Immutable request body carrying a single int lens index, with equality and hashing on that index
 * alone.
 */
package com.zenrevan.lenscast.companion.client.dto;

import unnamed.CoreUtils;
import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class LensSelectRequest {
   public final int index;

   public LensSelectRequest(int index) {
      super();
      this.index = index;
   }

   @Override
   public String toString() {
      return CoreUtils.concatIntField(this.index, "LensSelectRequest(index=", ")");
   }

   @Override
   public int hashCode() {
      // The int itself is the hash, so requests that are equal always hash equally.
      return this.index;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LensSelectRequest)) {
         return false;
      } else {
         LensSelectRequest request = (LensSelectRequest)other;
         // Two requests are equal exactly when their index values match.
         return this.index == request.index;
      }
   }
}
