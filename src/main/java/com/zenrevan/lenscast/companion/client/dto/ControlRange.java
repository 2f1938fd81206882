/*
 * Holds an immutable min and max pair of doubles with value-based equality. Its JSON adapter comes
 * from the JsonClass annotation. Nothing here checks that min is not greater than max.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonClass;

/**
 * Represents a numeric range with a minimum and a maximum value.
 */
@JsonClass(generateAdapter = true)
public final class ControlRange {

  public final double min;

  public final double max;

  public ControlRange(double min, double max) {
    this.min = min;
    this.max = max;
  }

  @Override
  public final int hashCode() {
    // min is multiplied by 31, so swapping min and max usually changes the hash.
    return Double.hashCode(this.max) + (Double.hashCode(this.min) * 31);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ControlRange)) {
      return false;
    }
    ControlRange controlRange = (ControlRange) obj;
    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
    // Double.hashCode, so ranges that are equal also hash alike.
    if (Double.compare(this.min, controlRange.min) != 0) {
      return false;
    }
    return Double.compare(this.max, controlRange.max) == 0;
  }

  @Override
  public final String toString() {
    return "ControlRange(min=" + this.min + ", max=" + this.max + ")";
  }
}
