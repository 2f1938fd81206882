/*
 * Immutable pair of a crash count and a state string, with value-based equals, hashCode and
 * toString. The generateAdapter flag lets Moshi pair it with CrashRelaunchTelemetryDtoJsonAdapter.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class CrashRelaunchTelemetryDto {
   public final int crashCount;
   public final String state;

   public CrashRelaunchTelemetryDto(int crashCount, String state) {
      super();
      this.crashCount = crashCount;
      this.state = state;
   }

   public String toString() {
      return "CrashRelaunchTelemetryDto(crashCount=" + this.crashCount + ", state=" + this.state + ")";
   }

   public int hashCode() {
      int result = Integer.hashCode(this.crashCount);
      // Combines the two fields with the usual 31 multiplier. state is dereferenced here and in
      // equals, so it must be non-null; the JSON adapter rejects a null or missing state before
      // construction.
      return result * 31 + this.state.hashCode();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CrashRelaunchTelemetryDto)) {
         return false;
      } else {
         CrashRelaunchTelemetryDto dto = (CrashRelaunchTelemetryDto)other;
         if (this.crashCount != dto.crashCount) {
            return false;
         } else {
            return this.state.equals(dto.state);
         }
      }
   }
}
