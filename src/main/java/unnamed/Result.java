/*
 * Wraps either a plain success value or a Failure, telling the two apart by the type of the
 * wrapped value.
 */
package unnamed;

import java.io.Serializable;

public final class Result implements Serializable {
   public final Object value;

   public Result(Object value) {
      this.value = value;
   }

   /**
    * Takes the raw wrapped value, not a Result, and returns its exception only when it is a
    * Failure.
    */
   public static final Throwable exceptionOrNull(Object result) {
      return result instanceof Failure ? ((Failure) result).exception : null;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof Result && Equality.areEqual(this.value, ((Result) other).value);
   }

   @Override
   public final int hashCode() {
      // A null value hashes to 0.
      return this.value == null ? 0 : this.value.hashCode();
   }

   @Override
   public final String toString() {
      if (this.value instanceof Failure) {
         return this.value.toString();
      } else {
         return "Success(" + this.value + ")";
      }
   }
}
