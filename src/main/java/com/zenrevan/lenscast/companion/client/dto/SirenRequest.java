/*
 * Holds the single boolean of a siren request; Moshi builds its JSON adapter at compile time
 * because of the annotation below.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class SirenRequest {
   public final boolean siren;

   public SirenRequest(boolean siren) {
      this.siren = siren;
   }

   @Override
   public final String toString() {
      return "SirenRequest(siren=" + this.siren + ")";
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.siren);
   }

   /**
    * Two requests are equal exactly when their siren flags match, in line with hashCode using only
    * that flag.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SirenRequest)) {
         return false;
      } else {
         SirenRequest request = (SirenRequest)other;
         return this.siren == request.siren;
      }
   }
}
