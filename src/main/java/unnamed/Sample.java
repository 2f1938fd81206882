/*
 * Immutable record of a reported value at a time in milliseconds together with its verdict, with
 * value equality, hashing and a readable form. The constructor rejects a null verdict; reported is
 * not checked there, but equals and hashCode call its methods, so it must be non-null for them.
 */
package unnamed;

public final class Sample {
   public final long    atMs;
   public final ReportedValue     reported;
   public final Verdict verdict;

   public Sample(long atMs, ReportedValue reported, Verdict verdict) {
      verdict.getClass();
      this.atMs = atMs;
      this.reported = reported;
      this.verdict = verdict;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this != other) {
         if (other instanceof Sample) {
            Sample sample = (Sample)other;
            // The verdict is compared with ==, so two distinct verdict objects make the samples
            // unequal even if they are equal by equals.
            if (this.atMs == sample.atMs && this.reported.equals(sample.reported) && this.verdict == sample.verdict) {
               result = true;
               return result;
            }
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      long atMs = this.atMs;
      // The 64-bit time is folded to 32 bits by XOR-ing its halves, then combined as (timeHash*31
      // + reportedHash)*31 + verdictHash; atMs 1 gives a timeHash of 1.
      return this.verdict.hashCode() + (this.reported.hashCode() + (int)(atMs ^ atMs >>> 32) * 31) * 31;
   }

   @Override
   public final String toString() {
      long atMs = this.atMs;
      ReportedValue reported = this.reported;
      Verdict verdict = this.verdict;
      StringBuilder builder = new StringBuilder();
      builder.append("Sample(atMs=");
      builder.append(atMs);
      builder.append(", reported=");
      builder.append(reported);
      builder.append(", verdict=");
      builder.append(verdict);
      builder.append(")");
      return builder.toString();
   }
}
