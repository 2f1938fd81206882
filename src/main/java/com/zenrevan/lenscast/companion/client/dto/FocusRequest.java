/*
 * An immutable pair of tap coordinates with value equality, mapped to JSON through a generated
 * adapter.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonClass;

/**
 * Normalized viewfinder tap for tap-to-focus.
 */
@JsonClass(
  generateAdapter = true
)
public final class FocusRequest {
  public final double x;

  public final double y;

  public FocusRequest(double x, double y) {
    this.x = x;
    this.y = y;
  }

  @Override
  public final int hashCode() {
    // Folds each double's bits as Double.hashCode does and combines them as x * 31 + y. For
    // example, 0.0 gives 0 but -0.0 gives -2147483648, which agrees with equals below.
    long xBits = Double.doubleToLongBits(x);
    long yBits = Double.doubleToLongBits(y);
    return (int) (xBits ^ xBits >>> 32) * 31
        + (int) (yBits ^ yBits >>> 32);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FocusRequest)) {
      return false;
    }
    FocusRequest request = (FocusRequest) o;
    // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0.
    if (Double.compare(x, request.x) != 0) {
      return false;
    }
    return Double.compare(y, request.y) == 0;
  }

  @Override
  public final String toString() {
    return "FocusRequest(x=" + x + ", y=" + y + ")";
  }
}
