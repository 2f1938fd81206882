/*
 * Immutable result of a capture request, holding a success flag, an optional file name and an
 * optional error text, with value-based equality, hashing and a readable string form. Moshi
 * generates its JSON adapter because of the annotation. The no-argument constructor delegates to
 * the mask constructor, which chooses defaults for masked parameters before reaching the primary
 * constructor.
 */
package com.zenrevan.lenscast.streaming.model;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;
import unnamed.StringJoiner;

@JsonClass(generateAdapter = true)
public final class CaptureResponse {

   public final boolean success;
   public final String fileName;
   public final String error;

   public CaptureResponse(boolean success, String fileName, String error) {
      this.success = success;
      this.fileName = fileName;
      this.error = error;
   }

   public CaptureResponse() {
      // Mask 7 sets bits 1, 2 and 4, so every passed argument is replaced: success becomes true,
      // not the false given here, and both strings become null.
      this(false, null, null, 7, null);
   }

   // Bits set in mask select the default value for the matching parameter.
   public CaptureResponse(boolean success, String fileName, String error, int mask, DefaultConstructorMarker marker) {
      // For example, mask 6 keeps the caller's success value and nulls both strings.
      this((mask & 1) != 0 ? true : success, (mask & 2) != 0 ? null : fileName, (mask & 4) != 0 ? null : error);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("CaptureResponse(success=").append(this.success).append(", fileName=")
            .append(this.fileName).append(", error=");
      return StringJoiner.appendAndFinish(this.error, ")", builder);
   }

   @Override
   public final int hashCode() {
      int result = Boolean.hashCode(this.success);
      String text = this.fileName;
      int errorHash = 0;
      int fileNameHash;
      if (text == null) {
         fileNameHash = 0;
      } else {
         fileNameHash = text.hashCode();
      }

      // The hash is (hash(success) * 31 + hash(fileName)) * 31 + hash(error), with a null string
      // counting as 0.
      result = (result * 31 + fileNameHash) * 31;
      text = this.error;
      if (text != null) {
         errorHash = text.hashCode();
      }

      return result + errorHash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CaptureResponse)) {
         return false;
      } else {
         CaptureResponse response = (CaptureResponse)other;
         if (this.success != response.success) {
            return false;
         } else if (!ComposeUtils.areEqual(this.fileName, response.fileName)) {
            return false;
         } else {
            return ComposeUtils.areEqual(this.error, response.error);
         }
      }
   }
}
