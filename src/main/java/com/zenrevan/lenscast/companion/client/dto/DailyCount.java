/*
 * Holds an immutable count of events for one day label, with value equality and hashing over both
 * fields. The day string is kept exactly as given.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonClass;

/**
 * Event count for a single day.
 *
 * @see DetectionStats
 */
@JsonClass(generateAdapter = true)
public final class DailyCount {

  public final String day;

  public final int count;

  public DailyCount(String day, int count) {
    // getClass rejects a null day with NullPointerException, so equals and hashCode can call day
    // methods without their own null checks.
    day.getClass();
    this.day = day;
    this.count = count;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DailyCount)) {
      return false;
    }
    DailyCount dailyCount = (DailyCount) obj;
    return this.day.equals(dailyCount.day) && this.count == dailyCount.count;
  }

  @Override
  public final int hashCode() {
    // Worked example: day "a" has hash 97, so a count of 5 gives 97 * 31 + 5 = 3012.
    return (this.day.hashCode() * 31) + this.count;
  }

  @Override
  public final String toString() {
    return "DailyCount(day=" + this.day + ", count=" + this.count + ")";
  }
}
