/*
 * Immutable snapshot of a watchdog's state: an enabled flag, a status string, failure and recovery
 * counters, the last recovery timestamp and a last failure reason. equals and hashCode cover all
 * six fields. hashCode accepts a null lastFailureReason but dereferences status directly, so
 * status must be non-null. Moshi generates the JSON adapter.
 */
package com.zenrevan.lenscast.streaming.model;

import unnamed.ConfigDelegates;
import unnamed.Equality;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class WatchdogStatusDto {
  public final boolean enabled;
  public final String status;
  public final int consecutiveFailures;
  public final int totalRecoveries;
  public final long lastRecoveryTimestamp;
  public final String lastFailureReason;

  public WatchdogStatusDto(boolean enabled, String status, int consecutiveFailures, int totalRecoveries, long lastRecoveryTimestamp, String lastFailureReason) {
    this.enabled = enabled;
    this.status = status;
    this.consecutiveFailures = consecutiveFailures;
    this.totalRecoveries = totalRecoveries;
    this.lastRecoveryTimestamp = lastRecoveryTimestamp;
    this.lastFailureReason = lastFailureReason;
  }

  public boolean equals(Object other) {
    if (this == other) return true;
    if (other instanceof WatchdogStatusDto) {
      WatchdogStatusDto dto;
      if (this.enabled == (dto = (WatchdogStatusDto)other).enabled && this.status.equals(dto.status) && this.consecutiveFailures == dto.consecutiveFailures && this.totalRecoveries == dto.totalRecoveries && this.lastRecoveryTimestamp == dto.lastRecoveryTimestamp && Equality.safeEquals(this.lastFailureReason, dto.lastFailureReason)) return true;
    }
    return false;
  }

  /**
   * Booleans map to 1231 or 1237 and the long is folded as its high 32 bits XOR its low 32 bits,
   * matching Boolean.hashCode and Long.hashCode; e.g. a timestamp of 0x100000001 contributes 0.
   */
  public int hashCode() { return (((((((this.enabled ? 1231 : 1237) * 31 + this.status.hashCode()) * 31 + this.consecutiveFailures) * 31 + this.totalRecoveries) * 31) + (int)(this.lastRecoveryTimestamp ^ this.lastRecoveryTimestamp >>> 32)) * 31) + ((this.lastFailureReason == null) ? 0 : this.lastFailureReason.hashCode()); }

  public String toString() { return ConfigDelegates.startDescription(this.enabled, "WatchdogStatusDto(enabled=", ", status=", this.status, ", consecutiveFailures=") + this.consecutiveFailures + ", totalRecoveries=" + this.totalRecoveries + ", lastRecoveryTimestamp=" + this.lastRecoveryTimestamp + ", lastFailureReason=" + this.lastFailureReason + ')'; }
}
