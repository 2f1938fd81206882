/*
 * Immutable value holding per-client send counters: frames and bytes sent, average throughput,
 * last frame size and last send duration. The JsonClass annotation asks Moshi for a generated
 * adapter. equals and hashCode both use all five fields, so equal instances hash alike.
 */
package com.zenrevan.lenscast.streaming.model;

import unnamed.CoreUtils;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ClientConnectionDetailDto {
   public final long framesSent;
   public final long bytesSent;
   public final int avgThroughputKbps;
   public final int lastFrameSizeBytes;
   public final long lastSendDurationMs;

   public ClientConnectionDetailDto(long framesSent, long bytesSent, int avgThroughputKbps, int lastFrameSizeBytes, long lastSendDurationMs) {
      this.framesSent = framesSent;
      this.bytesSent = bytesSent;
      this.avgThroughputKbps = avgThroughputKbps;
      this.lastFrameSizeBytes = lastFrameSizeBytes;
      this.lastSendDurationMs = lastSendDurationMs;
   }

   @Override
   public int hashCode() {
      // Folds the fields in declaration order with the usual multiply-by-31 step; Long.hashCode
      // mixes the high and low 32 bits of each long.
      int result = Long.hashCode(this.framesSent);
      result = result * 31 + Long.hashCode(this.bytesSent);
      result = result * 31 + this.avgThroughputKbps;
      result = result * 31 + this.lastFrameSizeBytes;
      return result * 31 + Long.hashCode(this.lastSendDurationMs);
   }

   @Override
   public String toString() {
      // Produces ClientConnectionDetailDto(...) listing the five fields by name in declaration
      // order.
      return CoreUtils.appendLongAndSuffix(
         CoreUtils.prefixedLong("ClientConnectionDetailDto(framesSent=", this.framesSent, ", bytesSent=").append(this.bytesSent)
            .append(", avgThroughputKbps=").append(this.avgThroughputKbps).append(", lastFrameSizeBytes=").append(this.lastFrameSizeBytes)
            .append(", lastSendDurationMs="),
         this.lastSendDurationMs,
         ")"
      );
   }

   @Override
   public boolean equals(Object other) {
      // Fields are compared in the same order hashCode folds them, and the first mismatch returns
      // false.
      if (this == other) {
         return true;
      } else if (!(other instanceof ClientConnectionDetailDto)) {
         return false;
      } else {
         ClientConnectionDetailDto that = (ClientConnectionDetailDto)other;
         if (this.framesSent != that.framesSent) {
            return false;
         } else if (this.bytesSent != that.bytesSent) {
            return false;
         } else if (this.avgThroughputKbps != that.avgThroughputKbps) {
            return false;
         } else if (this.lastFrameSizeBytes != that.lastFrameSizeBytes) {
            return false;
         } else {
            return this.lastSendDurationMs == that.lastSendDurationMs;
         }
      }
   }
}
