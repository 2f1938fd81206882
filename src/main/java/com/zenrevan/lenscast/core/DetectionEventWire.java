/*
 * Carries one detection event in its JSON shape: type and source strings, a value, a timestamp,
 * zone and label lists, and optional batteryPercent, snapshotJpeg and url. A static lazy holder
 * supplies the Moshi adapter for the class. DetectionEventWireJsonAdapter builds instances through
 * the primary constructor when url is present, or otherwise through the mask constructor. equals
 * and hashCode cover all nine instance fields.
 */
package com.zenrevan.lenscast.core;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.MoshiHolder;
import com.squareup.moshi.JsonClass;
import unnamed.HashUtils;
import unnamed.SynchronizedLazy;
import unnamed.ObjectUtils;

@JsonClass(generateAdapter = true)
public final class DetectionEventWire {

    /**
     * Holds, through SynchronizedLazy, a lambda that requests this class's JsonAdapter from
     * MoshiHolder.moshi.
     */
    public static final SynchronizedLazy LAZY_HOLDER;
    public final String type;
    public final double value;
    public final long timestampMs;
    public final String source;
    /**
     * The adapter rejects null or missing zones and labels, so decoded instances hold lists here,
     * though the constructor itself performs no check.
     */
    public final List zones;
    public final List labels;
    public final Integer batteryPercent;
    public final String snapshotJpeg;
    /**
     * Null when the JSON omitted url; url is the only property the mask constructor can default.
     */
    public final String url;

    static {
        LAZY_HOLDER = new SynchronizedLazy(() -> MoshiHolder.moshi.adapter(DetectionEventWire.class));
    }

    public DetectionEventWire(String type, double value, long timestampMs, String source, List<String> zones, List<String> labels, Integer batteryPercent, String snapshotJpeg, String url) {

        this.type = type;
        this.value = value;
        this.timestampMs = timestampMs;
        this.source = source;
        this.zones = zones;
        this.labels = labels;
        this.batteryPercent = batteryPercent;
        this.snapshotJpeg = snapshotJpeg;
        this.url = url;
    }

    @Override
    public final int hashCode() {
        // type is dereferenced directly, so hashCode needs a non-null type; batteryPercent,
        // snapshotJpeg and url each count as 0 when null.
        int result = this.type.hashCode() * 31;
        
        // value and timestamp are folded in one expression, ((h + hash(value)) * 31 +
        // hash(timestamp)) * 31, using the same multiplier the helper calls receive.
        result = ((result + Double.hashCode(this.value)) * 31 + Long.hashCode(this.timestampMs)) * 31;
        
        result = HashUtils.hashString(this.source, result, 31);
        
        result = HashUtils.hashList(this.zones, result, 31);
        
        result = HashUtils.hashList(this.labels, result, 31);
        
        result = (result + (this.batteryPercent == null ? 0 : this.batteryPercent.hashCode())) * 31;
        
        result = (result + (this.snapshotJpeg == null ? 0 : this.snapshotJpeg.hashCode())) * 31;
        
        return result + (this.url != null ? this.url.hashCode() : 0);
        
    }

    // Used by the JSON adapter; bit 0x100 of n2 selects the default value for url.
    public DetectionEventWire(String type, double value, long timestampMs, String source, List list, List list2, Integer n, String str, String str2, int n2, DefaultConstructorMarker defaultMarker) {
        // Only bit 8 (0x100), which matches url's parameter index, is read, and every other bit is
        // ignored. The adapter passes -1 when url was absent, so bit 8 is set and url becomes
        // null, while the other eight arguments pass through unchanged.
        this(type, value, timestampMs, source, list, list2, n, str, (n2 & 0x100) != 0 ? null : str2);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DetectionEventWire)) {
            return false;
        }
        DetectionEventWire wire = (DetectionEventWire) o;
        if (!ObjectUtils.areEqual(this.type, wire.type)) {
            return false;
        }
        // Double.compare makes NaN equal to itself and separates 0.0 from -0.0, consistent with
        // Double.hashCode in hashCode.
        if (Double.compare(this.value, wire.value) != 0) {
            return false;
        }
        if (this.timestampMs != wire.timestampMs) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.source, wire.source)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.zones, wire.zones)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.labels, wire.labels)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.batteryPercent, wire.batteryPercent)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.snapshotJpeg, wire.snapshotJpeg)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.url, wire.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "DetectionEventWire(type=" + type + ", value=" + value + ", timestampMs=" + timestampMs + ", source=" + source + ", zones=" + zones
                + ", labels=" + labels + ", batteryPercent=" + batteryPercent + ", snapshotJpeg=" + snapshotJpeg + ", url=" + url + ")";
    }
}
