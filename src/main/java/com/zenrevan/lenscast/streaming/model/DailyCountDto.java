/*
 * Immutable count for one day, held as a day string and an int, with value-based equals, hashCode
 * and toString; Moshi generates its JSON adapter.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class DailyCountDto {
   public final String day;
   public final int count;

   public DailyCountDto(String day, int count) {
      super();
      this.day = day;
      this.count = count;
   }

   public String toString() {
      return "DailyCountDto(day=" + this.day + ", count=" + this.count + ")";
   }

   public int hashCode() {
      // Day hash times 31 plus count. This requires a non-null day, and the JSON adapter rejects a
      // null or missing day before construction.
      return this.day.hashCode() * 31 + Integer.hashCode(this.count);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DailyCountDto)) {
         return false;
      } else {
         DailyCountDto dto = (DailyCountDto)other;
         if (!this.day.equals(dto.day)) {
            return false;
         } else {
            return this.count == dto.count;
         }
      }
   }
}
