/*
 * Packs two ints into one long, with first in the high 32 bits and second in the low 32. Equality,
 * hashing and a "(first, second)" text form all work on that single long.
 */
package unnamed;

public final class PackedIntPair {
   public final long value;

   public PackedIntPair(long value) {
      this.value = value;
   }

   public static long pack(int first, int second) {
      // Masking second stops a negative value from sign-extending over the high half; pack(1, -1)
      // gives 0x00000001FFFFFFFF, which prints as "(1, -1)".
      return (long) second & 4294967295L | (long) first << 32;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof PackedIntPair) {
         long otherValue = ((PackedIntPair) other).value;
         if (this.value == otherValue) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      long value = this.value;
      // Folds the high half into the low half by XOR, the same mix Long.hashCode uses.
      return (int) (value ^ value >>> 32);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("(");
      long value = this.value;
      return BuilderUtils.appendAndClose(builder.append((int) (value >> 32)).append(", "), (int) (value & 4294967295L), ')');
   }
}
