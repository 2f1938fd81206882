/*
 * Holds one battery reading as an immutable value that Moshi converts to and from JSON through a
 * generated adapter, which the JsonClass annotation requests. Level and charging state are
 * primitives and so always hold a value, while the other six readings are boxed or String and may
 * be null. Two instances are equal only when all eight fields match, and hashCode mixes the same
 * eight fields in the same order, so equal objects hash alike.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonClass;
import unnamed.h42;
import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonClass(
   generateAdapter = true
)
public final class BatteryDetailDto {
   public final int level;
   public final boolean isCharging;
   /**
    * Nullable boxed readings are kept exactly as passed in, and hashCode counts a null as 0.
    */
   public final Integer temperatureTenthsC;
   public final Integer voltageMillivolts;
   public final String health;
   public final Integer batteryChargeCounterMah;
   public final Integer batteryCurrentMicroAmps;
   public final Integer batteryCycleCount;

   /**
    * Assigns all eight arguments unchanged, with no range checks and no defaults.
    */
   public BatteryDetailDto(int level, boolean isCharging, Integer temperatureTenthsC, Integer voltageMillivolts, String health, Integer batteryChargeCounterMah, Integer batteryCurrentMicroAmps, Integer batteryCycleCount) {
      this.level = level;
      this.isCharging = isCharging;
      this.temperatureTenthsC = temperatureTenthsC;
      this.voltageMillivolts = voltageMillivolts;
      this.health = health;
      this.batteryChargeCounterMah = batteryChargeCounterMah;
      this.batteryCurrentMicroAmps = batteryCurrentMicroAmps;
      this.batteryCycleCount = batteryCycleCount;
   }

   // Fields whose bit is set in the mask fall back to null
   public BatteryDetailDto(int level, boolean isCharging, Integer temperatureTenthsC, Integer voltageMillivolts, String health, Integer batteryChargeCounterMah, Integer batteryCurrentMicroAmps, Integer batteryCycleCount, int mask, DefaultConstructorMarker marker) {
      // Only bits 32, 64 and 128 are read, and they null the sixth, seventh and eighth arguments.
      // Lower bits change nothing, and the marker is ignored. For example, mask 96 (32 + 64) nulls
      // batteryChargeCounterMah and batteryCurrentMicroAmps but keeps batteryCycleCount.
      this(level, isCharging, temperatureTenthsC, voltageMillivolts, health, (mask & 32) != 0 ? null : batteryChargeCounterMah, (mask & 64) != 0 ? null : batteryCurrentMicroAmps, (mask & 128) != 0 ? null : batteryCycleCount);
   }

   @Override
   public final String toString() {
      // Renders every field in declaration order, and a null field is printed as the text null.
      StringBuilder builder = new StringBuilder();
      builder.append("BatteryDetailDto(level=");
      builder.append(this.level);
      builder.append(", isCharging=");
      builder.append(this.isCharging);
      builder.append(", temperatureTenthsC=");
      builder.append(this.temperatureTenthsC);
      builder.append(", voltageMillivolts=");
      builder.append(this.voltageMillivolts);
      builder.append(", health=");
      builder.append(this.health);
      builder.append(", batteryChargeCounterMah=");
      builder.append(this.batteryChargeCounterMah);
      builder.append(", batteryCurrentMicroAmps=");
      builder.append(this.batteryCurrentMicroAmps);
      builder.append(", batteryCycleCount=");
      builder.append(this.batteryCycleCount);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // Folds each field into a running sum that is multiplied by 31 at each step, and booleans
      // add 1231 for true and 1237 for false. For level 50 with charging true, this line gives
      // (50*31 + 1231)*31 = 2781*31 = 86211.
      int result = (this.level * 31 + (this.isCharging ? 1231 : 1237)) * 31;
      Integer temperatureTenthsC = this.temperatureTenthsC;
      result = (result + (temperatureTenthsC == null ? 0 : temperatureTenthsC.hashCode())) * 31;
      Integer voltageMillivolts = this.voltageMillivolts;
      result = (result + (voltageMillivolts == null ? 0 : voltageMillivolts.hashCode())) * 31;
      String health = this.health;
      result = (result + (health == null ? 0 : health.hashCode())) * 31;
      Integer batteryChargeCounterMah = this.batteryChargeCounterMah;
      result = (result + (batteryChargeCounterMah == null ? 0 : batteryChargeCounterMah.hashCode())) * 31;
      Integer batteryCurrentMicroAmps = this.batteryCurrentMicroAmps;
      result = (result + (batteryCurrentMicroAmps == null ? 0 : batteryCurrentMicroAmps.hashCode())) * 31;
      Integer batteryCycleCount = this.batteryCycleCount;
      // The last field is added without a final multiply by 31.
      return result + (batteryCycleCount != null ? batteryCycleCount.hashCode() : 0);
   }

   @Override
   public final boolean equals(Object other) {
      // A same-reference check returns true before any field is read.
      if (this == other) {
         return true;
      } else if (!(other instanceof BatteryDetailDto)) {
         return false;
      } else {
         BatteryDetailDto dto = (BatteryDetailDto)other;
         if (this.level != dto.level) {
            return false;
         } else if (this.isCharging != dto.isCharging) {
            return false;
         } else if (!h42.B(this.temperatureTenthsC, dto.temperatureTenthsC)) {
            return false;
         } else if (!h42.B(this.voltageMillivolts, dto.voltageMillivolts)) {
            return false;
         } else if (!h42.B(this.health, dto.health)) {
            return false;
         } else if (!h42.B(this.batteryChargeCounterMah, dto.batteryChargeCounterMah)) {
            return false;
         } else if (!h42.B(this.batteryCurrentMicroAmps, dto.batteryCurrentMicroAmps)) {
            return false;
         } else {
            // This result decides the outcome once all seven earlier fields have matched.
            return h42.B(this.batteryCycleCount, dto.batteryCycleCount);
         }
      }
   }
}
