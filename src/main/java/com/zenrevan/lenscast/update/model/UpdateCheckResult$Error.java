/*
 * Immutable result that carries one failure message. Equality and hashing depend on that message
 * alone, and moshi reads and writes it through UpdateCheckResult_ErrorJsonAdapter.
 */
package com.zenrevan.lenscast.update.model;

import unnamed.CoreUtils;
import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class UpdateCheckResult$Error {
   public final String message;

   public UpdateCheckResult$Error(String message) {
      super();
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity short-circuits to true; otherwise only another Error with an equal message
      // matches.
      if (this != other) {
         if (other instanceof UpdateCheckResult$Error) {
            UpdateCheckResult$Error that = (UpdateCheckResult$Error)other;
            if (this.message.equals(that.message)) {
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
      return this.message.hashCode();
   }

   @Override
   public final String toString() {
      // Renders as Error(message=...), without the enclosing UpdateCheckResult name.
      return CoreUtils.concat3("Error(message=", this.message, ")");
   }
}
