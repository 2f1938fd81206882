/*
 * A label paired with a count. equals and hashCode compare both fields, so equal pairs match as
 * map keys or set members, and both dereference label, so it must be non-null.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class LabeledCount {
   public final String label;
   public final int count;

   public LabeledCount(String label, int count) {
      super();
      this.label = label;
      this.count = count;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("LabeledCount(label=");
      builder.append(this.label);
      builder.append(", count=");
      builder.append(this.count);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      int labelHash = this.label.hashCode();
      int countValue = this.count;
      // Example: label "a" (hash 97) and count 3 give 97*31+3 = 3010.
      return labelHash * 31 + countValue;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LabeledCount)) {
         return false;
      } else {
         LabeledCount labeledCount = (LabeledCount)other;
         if (!this.label.equals(labeledCount.label)) {
            return false;
         } else {
            return this.count == labeledCount.count;
         }
      }
   }
}
