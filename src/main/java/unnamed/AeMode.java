/*
 * Value wrapper around a byte, compared and hashed by that byte, with a shared list holding
 * instances 0 to 6 in order.
 */
package unnamed;

import java.util.List;

public final class AeMode {
   public static final List VALUES = ArrayUtils.listOf(new AeMode[]{new AeMode(0), new AeMode(1), new AeMode(2),
         new AeMode(3), new AeMode(4), new AeMode(5), new AeMode(6)});
   public final byte value;

   public AeMode(int value) {
      // The int is narrowed to a byte, so 256 becomes 0 and 200 becomes -56.
      this.value = (byte)value;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof AeMode) {
         byte otherValue = ((AeMode)other).value;
         if (this.value == otherValue) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return this.value;
   }

   @Override
   public final String toString() {
      return StringConcat.concat("AeMode(value=", this.value, ')');
   }
}
