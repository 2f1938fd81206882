/*
 * Holds the two focus coordinates of a tap-to-focus request as an immutable value, with equality
 * and hashing over both doubles.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonClass;

/** DTO for a tap-to-focus request with x/y coordinates. */
@JsonClass(generateAdapter = true)
public final class TapFocusRequest {
  public final double focusX;
  public final double focusY;

  public TapFocusRequest(double focusX, double focusY) {
    this.focusX = focusX;
    this.focusY = focusY;
  }

  @Override
  public int hashCode() {
    // Uses Double.hashCode so hashing agrees with the Double.compare checks in equals, which treat
    // NaN as equal to NaN and 0.0 as different from -0.0.
    return Double.valueOf(focusX).hashCode() * 31 + Double.valueOf(focusY).hashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TapFocusRequest)) return false;
    TapFocusRequest that = (TapFocusRequest) other;
    if (Double.compare(this.focusX, that.focusX) != 0) return false;
    return Double.compare(this.focusY, that.focusY) == 0;
  }

  @Override
  public String toString() {
    return "TapFocusRequest(x=" + this.focusX + ", y=" + this.focusY + ")";
  }
}
