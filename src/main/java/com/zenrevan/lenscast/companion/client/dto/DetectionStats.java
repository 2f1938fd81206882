/*
 * Holds detection totals grouped three ways: three String-to-Integer maps, a per-day list of
 * DailyCount, an overall event count, and two lists of LabeledCount. The constructor rejects a
 * null for any of the six reference fields. equals compares all seven fields. hashCode and
 * toString build on CameraUtils helpers.
 */
package com.zenrevan.lenscast.companion.client.dto;

import java.util.List;
import java.util.Map;

import unnamed.json.CameraUtils;
import com.squareup.moshi.JsonClass;

/**
 * Aggregated detection statistics.
 *
 * @see DailyCount
 * @see LabeledCount
 */
@JsonClass(generateAdapter = true)
public final class DetectionStats {

  /**
   * Declared as a raw Map. The constructor accepts only a Map from String to Integer, and the same
   * typing applies to last7d and allTime.
   */
  public final Map last24h;

  public final Map last7d;

  public final Map allTime;

  /**
   * Holds DailyCount entries in the order given. Nothing here checks their days or sorting.
   */
  public final List perDay;

  /**
   * A separate number; nothing here compares it with the sums in the maps or in perDay.
   */
  public final int totalEvents;

  /**
   * Both topZones and topLabels hold LabeledCount entries and are stored as passed in.
   */
  public final List topZones;

  public final List topLabels;

  public DetectionStats(Map<String, Integer> last24h, Map<String, Integer> last7d,
      Map<String, Integer> allTime, List<DailyCount> perDay, int totalEvents,
      List<LabeledCount> topZones, List<LabeledCount> topLabels) {
    // Each getClass call throws NullPointerException if that argument is null. This keeps equals,
    // hashCode and toString free of null checks. totalEvents is a primitive and needs no check.
    last24h.getClass();
    last7d.getClass();
    allTime.getClass();
    perDay.getClass();
    topZones.getClass();
    topLabels.getClass();
    this.last24h = last24h;
    this.last7d = last7d;
    this.allTime = allTime;
    this.perDay = perDay;
    this.totalEvents = totalEvents;
    this.topZones = topZones;
    this.topLabels = topLabels;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DetectionStats)) {
      return false;
    }
    DetectionStats detectionStats = (DetectionStats) obj;
    // Map and list equality compare contents, and list order matters for perDay, topZones and
    // topLabels.
    return this.last24h.equals(detectionStats.last24h)
        && this.last7d.equals(detectionStats.last7d)
        && this.allTime.equals(detectionStats.allTime)
        && this.perDay.equals(detectionStats.perDay)
        && this.totalEvents == detectionStats.totalEvents
        && this.topZones.equals(detectionStats.topZones)
        && this.topLabels.equals(detectionStats.topLabels);
  }

  @Override
  public final int hashCode() {
    // Folds the fields in declaration order. last24h, last7d and allTime are mixed with repeated
    // multiplication by 31. That result and perDay go through CameraUtils.hashCombine, totalEvents
    // is added, and the sum goes through hashCombine again with topZones. topLabels is added last.
    return this.topLabels.hashCode()
        + CameraUtils.hashCombine(
            this.topZones,
            (CameraUtils.hashCombine(
                    this.perDay,
                    (this.allTime.hashCode()
                            + (this.last7d.hashCode() + (this.last24h.hashCode() * 31)) * 31)
                        * 31,
                    31)
                + this.totalEvents)
                * 31,
            31);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("DetectionStats(last24h=");
    sb.append(this.last24h);
    sb.append(", last7d=");
    sb.append(this.last7d);
    sb.append(", allTime=");
    sb.append(this.allTime);
    sb.append(", perDay=");
    sb.append(this.perDay);
    sb.append(", totalEvents=");
    sb.append(this.totalEvents);
    sb.append(", topZones=");
    sb.append(this.topZones);
    sb.append(", topLabels=");
    // The last field and the closing parenthesis are appended by CameraUtils.appendListAndString,
    // which returns the finished string.
    return CameraUtils.appendListAndString(sb, this.topLabels, ")");
  }
}
