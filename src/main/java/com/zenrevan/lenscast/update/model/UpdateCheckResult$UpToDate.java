/*
 * Immutable result that records the remote and local version strings when no update is needed.
 * Both strings take part in equality, hashing and toString, and moshi serializes it through
 * UpdateCheckResult_UpToDateJsonAdapter.
 */
package com.zenrevan.lenscast.update.model;

import unnamed.CoreUtils;
import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class UpdateCheckResult$UpToDate {
   public final String localVersion;
   public final String remoteVersion;

   /**
    * Arguments come remote first and local second, the reverse of the field declarations. The
    * adapter calls it in this order.
    */
   public UpdateCheckResult$UpToDate(String remoteVersion, String localVersion) {
      super();
      this.remoteVersion = remoteVersion;
      this.localVersion = localVersion;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UpdateCheckResult$UpToDate) {
            UpdateCheckResult$UpToDate that = (UpdateCheckResult$UpToDate)other;
            if (this.remoteVersion.equals(that.remoteVersion) && this.localVersion.equals(that.localVersion)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Combines as local + 31 × remote. For remote "a" (97) and local "b" (98) that gives 98 +
      // 3007 = 3105.
      return this.localVersion.hashCode() + this.remoteVersion.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return CoreUtils.concat5("UpToDate(remoteVersion=", this.remoteVersion, ", localVersion=", this.localVersion, ")");
   }
}
