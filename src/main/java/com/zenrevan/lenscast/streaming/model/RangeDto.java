/*
 * Immutable pair of double bounds with value equality and a hash consistent with it.
 * RangeDtoJsonAdapter builds and writes it.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class RangeDto {
    public final double min;
    public final double max;
    public RangeDto(double min, double max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public final int hashCode() {
        // Uses the raw IEEE bit patterns so the hash agrees with equals, which also compares
        // doubles bit-wise through Double.compare.
        long minBits = Double.doubleToLongBits(min);
        long maxBits = Double.doubleToLongBits(max);
        return (int) (minBits ^ (minBits >>> 32)) * 31
                + (int) (maxBits ^ (maxBits >>> 32));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RangeDto)) {
            return false;
        }
        RangeDto other = (RangeDto) o;
        // Double.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0. For
        // example, RangeDto(0.0, 1.0) is not equal to RangeDto(-0.0, 1.0).
        if (Double.compare(min, other.min) != 0) {
            return false;
        }
        return Double.compare(max, other.max) == 0;
    }

    @Override
    public final String toString() {
        return "RangeDto(min=" + min + ", max=" + max + ")";
    }
}
