/*
 * Holds one set of detection statistics as an immutable value: three string-to-integer count maps,
 * a per-day list, an event total and two lists of labeled counts. The constructor is the only
 * place values are set. equals, hashCode and toString all walk the seven fields in the same
 * declared order, and the JSON adapter reads and writes its keys in that order too.
 */
package com.zenrevan.lenscast.streaming.model;

import java.util.List;
import java.util.Map;

import unnamed.json.CameraUtils;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class DetectionStatsResponseDto {
    /**
     * The fields use raw Map and List types, while the constructor takes Map<String, Integer>,
     * List<DailyCountDto> and List<LabeledCountDto>, so code reading the fields has to cast the
     * elements itself.
     */
    public final Map last24hCounts;
    public final Map last7dCounts;
    public final Map allTimeCounts;
    public final List perDayCounts;
    public final int totalEvents;
    public final List topZones;
    public final List topLabels;

    public DetectionStatsResponseDto(Map<String, Integer> last24hCounts, Map<String, Integer> last7dCounts, Map<String, Integer> allTimeCounts, List<DailyCountDto> perDayCounts, int totalEvents, List<LabeledCountDto> topZones, List<LabeledCountDto> topLabels) {
        this.last24hCounts = last24hCounts;
        this.last7dCounts = last7dCounts;
        this.allTimeCounts = allTimeCounts;
        this.perDayCounts = perDayCounts;
        this.totalEvents = totalEvents;
        this.topZones = topZones;
        this.topLabels = topLabels;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DetectionStatsResponseDto) {
                DetectionStatsResponseDto dto = (DetectionStatsResponseDto) o;
                // Every reference field is dereferenced here and in hashCode, so both depend on
                // non-null fields. The generated adapter rejects nulls and missing keys before it
                // calls the constructor.
                if (this.last24hCounts.equals(dto.last24hCounts) && this.last7dCounts.equals(dto.last7dCounts) && this.allTimeCounts.equals(dto.allTimeCounts) && this.perDayCounts.equals(dto.perDayCounts) && this.totalEvents == dto.totalEvents && this.topZones.equals(dto.topZones) && this.topLabels.equals(dto.topLabels)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds a base-31 polynomial over the fields in declaration order. perDayCounts and
        // topZones are folded in by CameraUtils.hashAccumulate, which gets the running hash and
        // 31. topLabels is added last, with no further multiply.
        int hash = this.last24hCounts.hashCode() * 31;
        int hash1 = (this.last7dCounts.hashCode() + hash) * 31;
        int hash2 = (this.allTimeCounts.hashCode() + hash1) * 31;
        int hash3 = (CameraUtils.hashAccumulate(this.perDayCounts, hash2, 31) + this.totalEvents) * 31;
        int hash4 = CameraUtils.hashAccumulate(this.topZones, hash3, 31);
        return this.topLabels.hashCode() + hash4;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DetectionStatsResponseDto(last24h=");
        sb.append(this.last24hCounts);
        sb.append(", last7d=");
        sb.append(this.last7dCounts);
        sb.append(", allTime=");
        sb.append(this.allTimeCounts);
        sb.append(", perDay=");
        sb.append(this.perDayCounts);
        sb.append(", totalEvents=");
        sb.append(this.totalEvents);
        sb.append(", topZones=");
        sb.append(this.topZones);
        sb.append(", topLabels=");
        return CameraUtils.appendAndFinish(sb, this.topLabels, ")");
    }
}
