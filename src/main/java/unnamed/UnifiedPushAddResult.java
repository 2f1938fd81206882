/*
 * Holds a status and a count, with value equality over both fields.
 */
package unnamed;

public final class UnifiedPushAddResult {
   public final AddResultStatus status;
   public final int count;

   public UnifiedPushAddResult(AddResultStatus status, int count) {
      super();
      this.status = status;
      this.count = count;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UnifiedPushAddResult)) {
         return false;
      } else {
         UnifiedPushAddResult result = (UnifiedPushAddResult) other;
         // The status is compared by reference, which suits enum-like constants.
         if (this.status != result.status) {
            return false;
         }
         if (this.count != result.count) {
            return false;
         }
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // (h << 5) - h is 31 * h, so a status hash of 2 with count 4 gives 66.
      return (this.status.hashCode() << 5) - this.status.hashCode() + this.count;
   }

   @Override
   public final String toString() {
      return "UnifiedPushAddResult(status=" + this.status + ", count=" + this.count + ')';
   }
}
