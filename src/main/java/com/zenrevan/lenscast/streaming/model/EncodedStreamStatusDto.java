/*
 * An immutable snapshot of an encoded stream: measured and target bitrate in kbps, frame rate,
 * codec name and frame width and height. equals and hashCode cover the same six fields, and both
 * handle fps by its bit pattern so they stay consistent with each other.
 */
package com.zenrevan.lenscast.streaming.model;

import unnamed.ConfigDelegates;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class EncodedStreamStatusDto {
    public final int measuredBitrateKbps;
    public final double fps;
    public final int targetBitrateKbps;
    public final String codec;
    public final int width;
    public final int height;

    public EncodedStreamStatusDto(int measuredBitrateKbps, double fps, int targetBitrateKbps, String codec, int width, int height) {
        this.measuredBitrateKbps = measuredBitrateKbps;
        this.fps = fps;
        this.targetBitrateKbps = targetBitrateKbps;
        this.codec = codec;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EncodedStreamStatusDto) {
                EncodedStreamStatusDto dto = (EncodedStreamStatusDto) o;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // matches the bit-based hash below. codec is dereferenced, so it must be non-null;
                // the adapter ensures this.
                if (this.measuredBitrateKbps == dto.measuredBitrateKbps && Double.compare(this.fps, dto.fps) == 0 && this.targetBitrateKbps == dto.targetBitrateKbps && this.codec.equals(dto.codec) && this.width == dto.width && this.height == dto.height) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.measuredBitrateKbps * 31;
        long fpsBits = Double.doubleToLongBits(this.fps);
        // Folds the 64-bit pattern of fps into 32 bits by XORing its high and low halves, the same
        // value Double.hashCode yields.
        int hash1 = ((hash + (int) (fpsBits ^ fpsBits >>> 32)) * 31 + this.targetBitrateKbps) * 31;
        return (ConfigDelegates.hashCombine(this.codec, hash1, 31) + this.width) * 31 + this.height;
    }

    @Override
    public final String toString() {
        return "EncodedStreamStatusDto(measuredBitrateKbps=" + this.measuredBitrateKbps + ", fps=" + this.fps + ", targetBitrateKbps=" + this.targetBitrateKbps + ", codec=" + this.codec + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
