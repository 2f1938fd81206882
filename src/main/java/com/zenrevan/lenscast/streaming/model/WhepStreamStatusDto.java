/*
 * Holds a WHEP stream's measured bitrate, frame rate and optional codec and video size as
 * immutable public fields, with value-based equality, hashing and text form, and has a Moshi
 * adapter generated for it through @JsonClass. equals and hashCode read the same five fields in
 * the same order, so equal objects always hash equally.
 */
package com.zenrevan.lenscast.streaming.model;

import unnamed.Equality;
import com.squareup.moshi.JsonClass;

/** WHEP stream status. */
@JsonClass(generateAdapter = true)
public final class WhepStreamStatusDto {
    /** Measured bitrate, in kbps. */
    public final int measuredBitrateKbps;

    /** Frame rate, in frames per second. */
    public final double fps;

    /** Codec, or null. */
    public final String codec;

    /** Video width, or null. */
    public final Integer width;

    /** Video height, or null. */
    public final Integer height;

    public WhepStreamStatusDto(int measuredBitrateKbps, double fps, String codec,
            Integer width, Integer height) {
        this.measuredBitrateKbps = measuredBitrateKbps;
        this.fps = fps;
        this.codec = codec;
        this.width = width;
        this.height = height;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31, counting null as 0. For bitrate 2, fps 0.0
        // and null codec, width and height, 62 becomes 1922, then 59582, then 1847042, which is
        // returned.
        int result = measuredBitrateKbps * 31;
        // The double is hashed by its bit pattern, folded to an int by XORing its high and low
        // halves, the same way Double.hashCode does it.
        long fpsBits = Double.doubleToLongBits(fps);
        String codec = this.codec;
        int withCodec = ((result + (int) (fpsBits ^ fpsBits >>> 32)) * 31 + (codec == null ? 0 : codec.hashCode())) * 31;
        Integer width = this.width;
        int withWidth = (withCodec + (width == null ? 0 : width.hashCode())) * 31;
        Integer height = this.height;
        return withWidth + (height != null ? height.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WhepStreamStatusDto)) {
            return false;
        }
        WhepStreamStatusDto other = (WhepStreamStatusDto) o;
        if (measuredBitrateKbps != other.measuredBitrateKbps) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which keeps equals
        // consistent with the bit-pattern hash.
        if (Double.compare(fps, other.fps) != 0) {
            return false;
        }
        if (!Equality.areEqual(codec, other.codec)) {
            return false;
        }
        if (!Equality.areEqual(width, other.width)) {
            return false;
        }
        if (!Equality.areEqual(height, other.height)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "WhepStreamStatusDto(measuredBitrateKbps=" + measuredBitrateKbps + ", fps=" + fps + ", codec=" + codec
                + ", width=" + width + ", height=" + height + ")";
    }
}
