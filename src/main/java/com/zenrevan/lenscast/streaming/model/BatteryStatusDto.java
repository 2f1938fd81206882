/*
 * Holds a battery snapshot as an int level and two booleans, isCharging and isPowerSaveMode.
 * equals, hashCode and toString are all based on those three values, so two instances with the
 * same fields are equal.
 */
package com.zenrevan.lenscast.streaming.model;

import unnamed.CoreUtils;
import com.squareup.moshi.JsonClass;

/**
 * generateAdapter = true marks the class for Moshi's JsonClass adapter lookup. That lookup pairs
 * it with BatteryStatusDtoJsonAdapter.
 */
@JsonClass(
    generateAdapter = true
)
public final class BatteryStatusDto {
    public final int level;
    public final boolean isCharging;
    public final boolean isPowerSaveMode;

    public BatteryStatusDto(int level, boolean isCharging, boolean isPowerSaveMode) {
        this.level = level;
        this.isCharging = isCharging;
        this.isPowerSaveMode = isPowerSaveMode;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode values for true and false. For example, level 50,
        // charging and not in power save gives (50*31+1231)*31+1237 = 87448.
        return (this.level * 31 + (this.isCharging ? 1231 : 1237)) * 31 + (this.isPowerSaveMode ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The last field and the closing text are handed to the helper, and its result is returned
        // as the string.
        return CoreUtils.appendAndBuild(new StringBuilder("BatteryStatusDto(level=").append(this.level)
                .append(", isCharging=").append(this.isCharging)
                .append(", isPowerSaveMode="), this.isPowerSaveMode, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BatteryStatusDto)) {
            return false;
        } else if (this.level != ((BatteryStatusDto) other).level) {
            return false;
        } else if (this.isCharging != ((BatteryStatusDto) other).isCharging) {
            return false;
        } else {
            return this.isPowerSaveMode == ((BatteryStatusDto) other).isPowerSaveMode;
        }
    }
}
