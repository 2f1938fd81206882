/*
 * Immutable snapshot of app version, device, Android release, uptimes and nested battery and
 * storage details, with a Moshi JSON adapter generated for it. Two snapshots are equal only when
 * all nine fields match, and hashCode combines the same nine fields with multiplier 31 in
 * declaration order. Both methods dereference every reference field directly, so these fields must
 * be non-null or the calls throw NullPointerException.
 */
package com.zenrevan.lenscast.streaming.model;

import unnamed.json.HelperUtils;
import unnamed.Packetizer;
import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class SystemInfoResponseDto {
   public final String appVersion;
   public final String deviceModel;
   public final String deviceManufacturer;
   public final String androidVersion;
   public final int sdkInt;
   public final long osUptimeMs;
   public final long processUptimeMs;
   public final BatteryDetailDto battery;
   public final StorageInfoDto storage;

   /**
    * Values are stored exactly as passed, with no checks.
    */
   public SystemInfoResponseDto(String appVersion, String deviceModel, String deviceManufacturer, String androidVersion, int sdkInt, long osUptimeMs, long processUptimeMs, BatteryDetailDto battery, StorageInfoDto storage) {
      this.appVersion = appVersion;
      this.deviceModel = deviceModel;
      this.deviceManufacturer = deviceManufacturer;
      this.androidVersion = androidVersion;
      this.sdkInt = sdkInt;
      this.osUptimeMs = osUptimeMs;
      this.processUptimeMs = processUptimeMs;
      this.battery = battery;
      this.storage = storage;
   }

   @Override
   public final String toString() {
      // The text is built in field order, so it reads as SystemInfoResponseDto(appVersion=...,
      // ..., storage=...).
      StringBuilder builder = HelperUtils.startBuilder("SystemInfoResponseDto(appVersion=", this.appVersion, ", deviceModel=", this.deviceModel, ", deviceManufacturer=");
      Packetizer.appendPairs(builder, this.deviceManufacturer, ", androidVersion=", this.androidVersion, ", sdkInt=");
      return builder.append(this.sdkInt).append(", osUptimeMs=").append(this.osUptimeMs).append(", processUptimeMs=").append(this.processUptimeMs).append(", battery=").append(this.battery).append(", storage=").append(this.storage).append(")").toString();
   }

   @Override
   public final int hashCode() {
      int result = this.appVersion.hashCode() * 31;
      result = Packetizer.addHash(this.deviceModel, result, 31);
      result = Packetizer.addHash(this.deviceManufacturer, result, 31);
      // sdkInt is added after androidVersion is folded in, and the sum is multiplied by 31 before
      // the uptimes are mixed in.
      result = (Packetizer.addHash(this.androidVersion, result, 31) + this.sdkInt) * 31;
      long osUptime = this.osUptimeMs;
      long processUptime = this.processUptimeMs;
      // Each long is folded to an int by XORing its high and low 32 bits: for example, 2^32 + 5
      // XOR 1 gives 2^32 + 4, which casts to 4. The battery hash is then added, and the total is
      // multiplied by 31 once more before storage is added.
      result = (this.battery.hashCode() + ((result + (int) (osUptime ^ osUptime >>> 32)) * 31 + (int) (processUptime ^ processUptime >>> 32)) * 31) * 31;
      return this.storage.hashCode() + result;
   }

   @Override
   public final boolean equals(Object other) {
      // A reference match returns early; otherwise fields are compared in declaration order and
      // the first mismatch returns false.
      if (this == other) {
         return true;
      } else if (!(other instanceof SystemInfoResponseDto)) {
         return false;
      } else {
         SystemInfoResponseDto dto = (SystemInfoResponseDto) other;
         if (!this.appVersion.equals(dto.appVersion)) {
            return false;
         } else if (!this.deviceModel.equals(dto.deviceModel)) {
            return false;
         } else if (!this.deviceManufacturer.equals(dto.deviceManufacturer)) {
            return false;
         } else if (!this.androidVersion.equals(dto.androidVersion)) {
            return false;
         } else if (this.sdkInt != dto.sdkInt) {
            return false;
         } else if (this.osUptimeMs != dto.osUptimeMs) {
            return false;
         } else if (this.processUptimeMs != dto.processUptimeMs) {
            return false;
         } else if (!this.battery.equals(dto.battery)) {
            return false;
         } else {
            return this.storage.equals(dto.storage);
         }
      }
   }
}
