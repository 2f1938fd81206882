/*
 * Immutable battery snapshot holding the charge level, a charging flag and a power-save flag, with
 * value equality, hashing and toString over all three fields. The annotation has Moshi generate
 * its JSON adapter, and BatteryStatusJsonAdapter converts this type.
 */
package com.zenrevan.lenscast.companion.client.dto;

import unnamed.CoreUtils;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class BatteryStatus {
   public final int level;
   public final boolean isCharging;
   public final boolean isPowerSaveMode;

   public BatteryStatus(int level,
    boolean isCharging,
    boolean isPowerSaveMode) {

      super();
      this.level = level;
      this.isCharging = isCharging;
      this.isPowerSaveMode = isPowerSaveMode;
   }

   @Override
   public final int hashCode() {
      int levelHash = Integer.hashCode(this.level);
      int chargingHash = Boolean.hashCode(this.isCharging);
      // Uses the standard 31-multiplier fold in field order. Example: level 80, charging true
      // (1231) and power save false (1237) give 31*(31*80+1231)+1237 = 116278.
      return (31 * (31 * levelHash + chargingHash) + Boolean.hashCode(this.isPowerSaveMode));
   }

   @Override
   public final String toString() {
      return CoreUtils.finishWithBoolean((new StringBuilder()).append("BatteryStatus(level=").append(this.level).append(", isCharging=").append(this.isCharging).append(", isPowerSaveMode="), this.isPowerSaveMode, ")");
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BatteryStatus)) {
         return false;
      } else {
         BatteryStatus status = (BatteryStatus)other;
         // Compares the same three fields hashCode uses, so equal statuses always hash alike.
         if (this.level != status.level) {
            return false;
         } else if (this.isCharging != status.isCharging) {
            return false;
         } else {
            return this.isPowerSaveMode == status.isPowerSaveMode;
         }
      }
   }
}
