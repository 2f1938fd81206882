/*
 * Immutable holder for a single success flag, with a Moshi JSON adapter generated for it;
 * equality, hashing and text form all depend on that flag alone.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonClass(
   generateAdapter = true
)
public final class SuccessResponse {
   public final boolean success;

   public SuccessResponse(boolean success) {
      this.success = success;
   }

   // Bit 0 of the mask selects the default value for success.
   public SuccessResponse(boolean success, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? true : success);
   }

   public SuccessResponse() {
      // Passing mask 1 makes the delegating constructor ignore the false argument, so a
      // no-argument instance has success set to true.
      this(false, 1, null);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof SuccessResponse)) {
         return false;
      }
      SuccessResponse response = (SuccessResponse) other;
      return this.success == response.success;
   }

   @Override
   public final int hashCode() {
      if (this.success) {
         // 1231 and 1237 are the same values Boolean.hashCode returns for true and false.
         return 1231;
      }
      return 1237;
   }

   @Override
   public final String toString() {
      return "SuccessResponse(success=" + this.success + ")";
   }
}
