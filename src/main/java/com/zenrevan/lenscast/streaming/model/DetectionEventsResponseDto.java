/*
 * Immutable response holding a list of DetectionEventDto items and an int total, with value-based
 * equals, hashCode and toString; Moshi generates its JSON adapter.
 */
package com.zenrevan.lenscast.streaming.model;

import java.util.List;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class DetectionEventsResponseDto {
   public final List events;
   public final int total;

   public DetectionEventsResponseDto(List<DetectionEventDto> events, int total) {
      super();
      this.events = events;
      this.total = total;
   }

   public String toString() {
      return "DetectionEventsResponseDto(events=" + this.events + ", total=" + this.total + ")";
   }

   public int hashCode() {
      // Hashes the events list by its contents, so two responses with equal lists and equal totals
      // hash alike; events must be non-null, which the JSON adapter enforces.
      return this.events.hashCode() * 31 + Integer.hashCode(this.total);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DetectionEventsResponseDto)) {
         return false;
      } else {
         DetectionEventsResponseDto dto = (DetectionEventsResponseDto)other;
         if (!this.events.equals(dto.events)) {
            return false;
         } else {
            return this.total == dto.total;
         }
      }
   }
}
