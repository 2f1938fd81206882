/*
 * Holds one detection alert as an immutable value: a kind, a numeric value, zone and label lists,
 * an optional battery percentage, an optional snapshot string and a millisecond timestamp. The
 * class is annotated for Moshi code generation. Its mask constructor lets a generated adapter fill
 * in defaults for the four optional properties. equals and hashCode both cover all seven fields in
 * declaration order, so alerts built from the same values compare equal and hash alike.
 */
package com.zenrevan.lenscast.core;

import java.util.List;

import unnamed.DetectionKind;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EmptyList;
import com.squareup.moshi.JsonClass;
import unnamed.HashUtils;
import unnamed.ObjectUtils;

@JsonClass(generateAdapter = true)
public final class DetectionAlert {

    /**
     * Compared by reference in equals and dereferenced directly in hashCode, so hashCode needs a
     * non-null kind.
     */
    public final DetectionKind kind;
    public final double value;
    public final List zones;
    public final List labels;
    /**
     * Null when no battery reading is given; equals and hashCode treat null as an ordinary value.
     */
    public final Integer batteryPercent;
    public final String snapshotJpegBase64;
    public final long timestampMs;

    public DetectionAlert(DetectionKind kind, double value, List<String> zones, List<String> labels, Integer batteryPercent, String snapshotJpegBase64, long timestampMs) {

        this.kind = kind;
        this.value = value;
        this.zones = zones;
        this.labels = labels;
        this.batteryPercent = batteryPercent;
        this.snapshotJpegBase64 = snapshotJpegBase64;
        this.timestampMs = timestampMs;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in the same order equals checks them, and a null
        // batteryPercent or snapshotJpegBase64 contributes 0.
        int result = this.kind.hashCode() * 31;
        
        // The running value plus the hash of value, times 31, becomes the seed HashUtils.hashList
        // folds zones into.
        result = HashUtils.hashList(this.zones, (result + Double.hashCode(this.value)) * 31, 31);
        
        result = HashUtils.hashList(this.labels, result, 31);
        
        result = (result + (this.batteryPercent == null ? 0 : this.batteryPercent.hashCode())) * 31;
        
        result = (result + (this.snapshotJpegBase64 != null ? this.snapshotJpegBase64.hashCode() : 0)) * 31;
        
        // The timestamp is added last, with no further multiply.
        return result + Long.hashCode(this.timestampMs);
        
    }

    // Used by the JSON adapter; set bits in mask select default values for zones, labels, batteryPercent and snapshotJpegBase64.
    public DetectionAlert(DetectionKind kind, double value, List zones, List labels, Integer batteryPercent, String snapshotJpegBase64, long timestampMs, int mask, DefaultConstructorMarker defaultMarker) {
        // Each bit's position matches its parameter's index: 4 (bit 2) for zones, 8 for labels,
        // 0x10 for batteryPercent and 0x20 for snapshotJpegBase64. For example, mask 0x0C replaces
        // both lists with EmptyList.INSTANCE and keeps the given battery and snapshot values,
        // while kind, value and timestampMs pass through whatever the mask is.
        this(kind, value, (mask & 4) != 0 ? EmptyList.INSTANCE : zones, (mask & 8) != 0 ? EmptyList.INSTANCE : labels,
                (mask & 0x10) != 0 ? null : batteryPercent, (mask & 0x20) != 0 ? null : snapshotJpegBase64, timestampMs);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DetectionAlert)) {
            return false;
        }
        DetectionAlert alert = (DetectionAlert) o;
        if (this.kind != alert.kind) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode, so equal alerts keep equal hashes.
        if (Double.compare(this.value, alert.value) != 0) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.zones, alert.zones)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.labels, alert.labels)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.batteryPercent, alert.batteryPercent)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.snapshotJpegBase64, alert.snapshotJpegBase64)) {
            return false;
        }
        return this.timestampMs == alert.timestampMs;
    }

    @Override
    public final String toString() {
        return "DetectionAlert(kind=" + kind + ", value=" + value + ", zones=" + zones + ", labels=" + labels + ", batteryPercent=" + batteryPercent
                + ", snapshotJpegBase64=" + snapshotJpegBase64 + ", timestampMs=" + timestampMs + ")";
    }
}
