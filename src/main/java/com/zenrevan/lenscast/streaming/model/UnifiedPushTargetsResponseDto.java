/*
 * Immutable holder for a response listing UnifiedPushTargetDto entries together with count,
 * maxTargets and vapidPublicKey, with equals, hashCode and toString over all four fields; Moshi
 * generates its JSON adapter.
 */
package com.zenrevan.lenscast.streaming.model;

import java.util.List;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class UnifiedPushTargetsResponseDto {
  public final List targets;
  public final int count;
  public final int maxTargets;
  public final String vapidPublicKey;

  public UnifiedPushTargetsResponseDto(List<UnifiedPushTargetDto> targets, int count, int maxTargets, String vapidPublicKey) {
    this.targets = targets;
    this.count = count;
    this.maxTargets = maxTargets;
    this.vapidPublicKey = vapidPublicKey;
  }

  public boolean equals(Object other) {
    if (this == other) return true;
    if (other instanceof UnifiedPushTargetsResponseDto) {
      UnifiedPushTargetsResponseDto dto;
      // targets and vapidPublicKey are dereferenced directly, so both must be non-null for equals
      // and hashCode.
      if (this.targets.equals((dto = (UnifiedPushTargetsResponseDto)other).targets) && this.count == dto.count && this.maxTargets == dto.maxTargets && this.vapidPublicKey.equals(dto.vapidPublicKey)) return true;
    }
    return false;
  }

  /**
   * Folds the fields in order with multiplier 31; e.g. targets hashing to 1, count 2, maxTargets 5
   * and a key hashing to 0 give ((1*31+2)*31+5)*31+0 = 31868.
   */
  public int hashCode() { return (((this.targets.hashCode() * 31 + this.count) * 31 + this.maxTargets) * 31) + this.vapidPublicKey.hashCode(); }

  public String toString() { return "UnifiedPushTargetsResponseDto(targets=" + this.targets + ", count=" + this.count + ", maxTargets=" + this.maxTargets + ", vapidPublicKey=" + this.vapidPublicKey + ')'; }
}
