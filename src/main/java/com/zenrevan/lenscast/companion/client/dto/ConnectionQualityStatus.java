/*
 * Immutable snapshot of connection quality. It holds a quality label, bandwidth and throughput
 * figures, worst latency, average frame size, total bytes, client count, frame rate and a map of
 * per-client ClientConnectionDetail entries. equals, hashCode and toString each cover all ten
 * fields, so two snapshots are equal only when every figure and every map entry matches. Moshi
 * generates the JSON adapter from the annotation.
 */
package com.zenrevan.lenscast.companion.client.dto;

import java.util.Map;

import unnamed.BackCallbackSupport;
import unnamed.CoreUtils;
import com.squareup.moshi.JsonClass;

/**
 * Consolidated network-quality snapshot.
 */
@JsonClass(generateAdapter = true)
public final class ConnectionQualityStatus {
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
    * Compared and hashed by content under the Map equals and hashCode contract, so maps with the
    * same entries in a different insertion order still match.
    */
   public final Map clientDetails;

   public ConnectionQualityStatus(String quality,
    int estimatedBandwidthKbps,
    int avgThroughputKbps,
    int minThroughputKbps,
    long worstLatencyMs,
    int avgFrameSizeBytes,
    long totalBytesSent,
    int activeClients,
    double framesPerSecond,
    Map<String, ClientConnectionDetail> clientDetails) {

      super();
      this.qualityLevel = quality;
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
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ConnectionQualityStatus) {
            ConnectionQualityStatus status = (ConnectionQualityStatus)other;
            // Double.compare is used for framesPerSecond, so NaN equals NaN and 0.0 differs from
            // -0.0, matching Double.hashCode.
            return this.qualityLevel.equals(status.qualityLevel) && this.estimatedBandwidthKbps == status.estimatedBandwidthKbps && this.avgThroughputKbps == status.avgThroughputKbps && this.minThroughputKbps == status.minThroughputKbps && this.worstLatencyMs == status.worstLatencyMs && this.avgFrameSizeBytes == status.avgFrameSizeBytes && this.totalBytesSent == status.totalBytesSent && this.activeClients == status.activeClients && Double.compare(this.framesPerSecond, status.framesPerSecond) == 0 && this.clientDetails.equals(status.clientDetails);
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int qualityHash = this.qualityLevel.hashCode();
      int bandwidthHash = Integer.hashCode(this.estimatedBandwidthKbps);
      int avgThroughputHash = Integer.hashCode(this.avgThroughputKbps);
      int minThroughputHash = Integer.hashCode(this.minThroughputKbps);
      int latencyHash = Long.hashCode(this.worstLatencyMs);
      int frameSizeHash = Integer.hashCode(this.avgFrameSizeBytes);
      int bytesHash = Long.hashCode(this.totalBytesSent);
      int clientsHash = Integer.hashCode(this.activeClients);
      int fpsHash = Double.hashCode(this.framesPerSecond);
      // Folds the ten field hashes with the 31 multiplier in declaration order and ends with the
      // map's content hash. This keeps hashCode consistent with equals.
      return (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * qualityHash + bandwidthHash) + avgThroughputHash) + minThroughputHash) + latencyHash) + frameSizeHash) + bytesHash) + clientsHash) + fpsHash) + this.clientDetails.hashCode());
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ConnectionQualityStatus(qualityLevel=");
      builder.append(this.qualityLevel);
      builder.append(", estimatedBandwidthKbps=");
      builder.append(this.estimatedBandwidthKbps);
      builder.append(", avgThroughputKbps=");
      // The arguments follow declaration order: the average throughput, then the minimum label and
      // value, then the latency label, whose value is appended next.
      BackCallbackSupport.appendIntPair(builder, this.avgThroughputKbps, ", minThroughputKbps=", this.minThroughputKbps, ", worstLatencyMs=");
      builder.append(this.worstLatencyMs);
      builder.append(", avgFrameSizeBytes=");
      builder.append(this.avgFrameSizeBytes);
      CoreUtils.appendLongBetween(builder, ", totalBytesSent=", this.totalBytesSent, ", activeClients=");
      builder.append(this.activeClients);
      builder.append(", framesPerSecond=");
      builder.append(this.framesPerSecond);
      builder.append(", clientDetails=");
      builder.append(this.clientDetails);
      builder.append(")");
      return builder.toString();
   }
}
