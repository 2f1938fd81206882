/*
 * Immutable snapshot of overall stream quality. It holds a quality label, bandwidth and throughput
 * figures, worst latency, average frame size, total bytes sent, client count, frame rate, and a
 * map from a string key to each client's ClientConnectionDetailDto. The constructor refuses a null
 * label or map, and equals, hashCode and toString all cover the same ten fields in declaration
 * order.
 */
package com.zenrevan.lenscast.streaming.model;

import java.util.Map;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ConnectionQualityStatusDto {
   public final String qualityLevel;
   public final int estimatedBandwidthKbps;
   public final int avgThroughputKbps;
   public final int minThroughputKbps;
   public final long worstLatencyMs;
   public final int avgFrameSizeBytes;
   public final long totalBytesSent;
   public final int activeClients;
   public final double framesPerSecond;
   /**
    * Declared as a raw Map although the constructor takes Map<String, ClientConnectionDetailDto>.
    * The map passed in is stored by reference, so later changes made through the caller's
    * reference show through this object.
    */
   public final Map clientDetails;

   public ConnectionQualityStatusDto(
      String qualityLevel,
      int estimatedBandwidthKbps,
      int avgThroughputKbps,
      int minThroughputKbps,
      long worstLatencyMs,
      int avgFrameSizeBytes,
      long totalBytesSent,
      int activeClients,
      double framesPerSecond,
      Map<String, ClientConnectionDetailDto> clientDetails
   ) {
      // Dereferencing throws NullPointerException for a null label or map before any field is set,
      // so both fields are non-null afterwards, which equals and hashCode rely on.
      qualityLevel.getClass();
      clientDetails.getClass();
      this.qualityLevel = qualityLevel;
      this.estimatedBandwidthKbps = estimatedBandwidthKbps;
      this.avgThroughputKbps = avgThroughputKbps;
      this.minThroughputKbps = minThroughputKbps;
      this.worstLatencyMs = worstLatencyMs;
      this.avgFrameSizeBytes = avgFrameSizeBytes;
      this.totalBytesSent = totalBytesSent;
      this.activeClients = activeClients;
      this.framesPerSecond = framesPerSecond;
      this.clientDetails = clientDetails;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ConnectionQualityStatusDto)) {
         return false;
      } else {
         ConnectionQualityStatusDto that = (ConnectionQualityStatusDto)other;
         if (
            !this.qualityLevel.equals(that.qualityLevel)
               || this.estimatedBandwidthKbps != that.estimatedBandwidthKbps
         ) {
            return false;
         } else if (this.avgThroughputKbps != that.avgThroughputKbps) {
            return false;
         } else if (this.minThroughputKbps != that.minThroughputKbps) {
            return false;
         } else if (this.worstLatencyMs != that.worstLatencyMs) {
            return false;
         } else if (this.avgFrameSizeBytes != that.avgFrameSizeBytes) {
            return false;
         } else if (this.totalBytesSent != that.totalBytesSent) {
            return false;
         } else if (this.activeClients != that.activeClients) {
            return false;
         } else {
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
            // Double.hashCode, so two snapshots whose framesPerSecond is NaN are equal and hash
            // alike.
            return Double.compare(this.framesPerSecond, that.framesPerSecond) != 0
               ? false
               : this.clientDetails.equals(that.clientDetails);
         }
      }
   }

   @Override
   public int hashCode() {
      // Starts from the label's hash and folds each later field in declaration order with the
      // multiply-by-31 step.
      int result = this.qualityLevel.hashCode();
      result = result * 31 + this.estimatedBandwidthKbps;
      result = result * 31 + this.avgThroughputKbps;
      result = result * 31 + this.minThroughputKbps;
      result = result * 31 + Long.hashCode(this.worstLatencyMs);
      result = result * 31 + this.avgFrameSizeBytes;
      result = result * 31 + Long.hashCode(this.totalBytesSent);
      result = result * 31 + this.activeClients;
      result = result * 31 + Double.hashCode(this.framesPerSecond);
      return result * 31 + this.clientDetails.hashCode();
   }

   @Override
   public String toString() {
      // Lists all ten fields by name, with the client map rendered by its own toString.
      return "ConnectionQualityStatusDto(qualityLevel="
         + this.qualityLevel
         + ", estimatedBandwidthKbps="
         + this.estimatedBandwidthKbps
         + ", avgThroughputKbps="
         + this.avgThroughputKbps
         + ", minThroughputKbps="
         + this.minThroughputKbps
         + ", worstLatencyMs="
         + this.worstLatencyMs
         + ", avgFrameSizeBytes="
         + this.avgFrameSizeBytes
         + ", totalBytesSent="
         + this.totalBytesSent
         + ", activeClients="
         + this.activeClients
         + ", framesPerSecond="
         + this.framesPerSecond
         + ", clientDetails="
         + this.clientDetails
         + ")";
   }
}
