/*
 * Immutable per-client send figures: counts of frames and bytes, average throughput, last frame
 * size and last send duration. equals, hashCode and toString cover all five fields, and Moshi
 * generates the JSON adapter from the annotation.
 */
package com.zenrevan.lenscast.companion.client.dto;

import unnamed.CoreUtils;
import com.squareup.moshi.JsonClass;

/**
 * Per-client streaming statistics.
 */
@JsonClass(generateAdapter = true)
public final class ClientConnectionDetail {
   public final long framesSent;
   public final long bytesSent;
   public final int avgThroughputKbps;
   public final int lastFrameSizeBytes;
   public final long lastSendDurationMs;

   public ClientConnectionDetail(
    long framesSent,
    long bytesSent,
    int avgThroughputKbps,
    int lastFrameSizeBytes,
    long lastSendDurationMs) {

      super();
      this.framesSent = framesSent;
      this.bytesSent = bytesSent;
      this.avgThroughputKbps = avgThroughputKbps;
      this.lastFrameSizeBytes = lastFrameSizeBytes;
      this.lastSendDurationMs = lastSendDurationMs;
   }

   @Override
   public final int hashCode() {
      int framesHash = Long.hashCode(this.framesSent);
      int bytesHash = Long.hashCode(this.bytesSent);
      int throughputHash = Integer.hashCode(this.avgThroughputKbps);
      int frameSizeHash = Integer.hashCode(this.lastFrameSizeBytes);
      // Long.hashCode folds the high 32 bits into the low ones, so small non-negative values hash
      // to themselves. Example: fields 1, 2, 3, 4, 5 give 31*(31*(31*(31*1+2)+3)+4)+5 = 986115.
      return (31 * (31 * (31 * (31 * framesHash + bytesHash) + throughputHash) + frameSizeHash) + Long.hashCode(this.lastSendDurationMs));
   }

   @Override
   public final String toString() {
      return CoreUtils.finishWithLong(CoreUtils.startWithLong("ClientConnectionDetail(framesSent=", this.framesSent, ", bytesSent=").append(this.bytesSent).append(", avgThroughputKbps=").append(this.avgThroughputKbps).append(", lastFrameSizeBytes=").append(this.lastFrameSizeBytes).append(", lastSendDurationMs="), this.lastSendDurationMs, ")");
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ClientConnectionDetail)) {
         return false;
      } else {
         ClientConnectionDetail detail = (ClientConnectionDetail)other;
         // Checks fields in declaration order and stops at the first difference.
         if (this.framesSent != detail.framesSent) {
            return false;
         } else if (this.bytesSent != detail.bytesSent) {
            return false;
         } else if (this.avgThroughputKbps != detail.avgThroughputKbps) {
            return false;
         } else if (this.lastFrameSizeBytes != detail.lastFrameSizeBytes) {
            return false;
         } else {
            return this.lastSendDurationMs == detail.lastSendDurationMs;
         }
      }
   }
}
