/*
 * Immutable result that pairs a GitHubRelease with the GitHubAsset held as apkAsset. It equals
 * another only when both parts are equal, and moshi serializes it through
 * UpdateCheckResult_UpdateAvailableJsonAdapter.
 */
package com.zenrevan.lenscast.update.model;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class UpdateCheckResult$UpdateAvailable {
   public final GitHubAsset apkAsset;
   public final GitHubRelease release;

   /**
    * Constructor order is release then apkAsset, the reverse of the field declaration order.
    */
   public UpdateCheckResult$UpdateAvailable(GitHubRelease release, GitHubAsset apkAsset) {
      super();
      this.release = release;
      this.apkAsset = apkAsset;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UpdateCheckResult$UpdateAvailable) {
            UpdateCheckResult$UpdateAvailable that = (UpdateCheckResult$UpdateAvailable)other;
            if (this.release.equals(that.release) && this.apkAsset.equals(that.apkAsset)) {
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
      // apkAsset's hash plus 31 times the release hash. It agrees with equals because both use the
      // same two parts.
      return this.apkAsset.hashCode() + this.release.hashCode() * 31;
   }

   @Override
   public final String toString() {
      // String concatenation calls toString on both nested values.
      return "UpdateAvailable(release=" + this.release + ", apkAsset=" + this.apkAsset + ")";
   }
}
