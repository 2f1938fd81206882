/*
 * Converts ConnectionQualityStatusDto to and from a JSON object with ten required keys, using
 * Moshi. The constructor asks the Moshi instance for one delegate adapter per value type (string,
 * int, long, double, and a map of String to ClientConnectionDetailDto). It also builds the key
 * table that fromJson matches names against. fromJson accepts the keys in any order, skips unknown
 * ones, rejects explicit nulls, and then rejects any key that never appeared before it calls the
 * DTO constructor. toJson writes the same ten keys in a fixed order and needs a non-null value.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import java.io.IOException;
import com.squareup.moshi.Moshi;

import java.util.Map;

import unnamed.BackCallbackSupport;
import unnamed.json.CodecUtils;
import unnamed.json.StateHolder;
import unnamed.json.MultiAdapter;
import com.squareup.moshi.JsonReader;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;

public final class ConnectionQualityStatusDtoJsonAdapter extends JsonAdapter<ConnectionQualityStatusDto> {
   /**
    * Key table in fixed order. selectName returns the position of a matched key, so the case
    * numbers in fromJson follow this order and the two must change together.
    */
   public final JsonReader.Options options;
   /**
    * Each delegate serves every field of its JSON type; the int adapter, for example, is shared by
    * five fields.
    */
   public final JsonAdapter stringAdapter;
   public final JsonAdapter intAdapter;
   public final JsonAdapter longAdapter;
   public final JsonAdapter doubleAdapter;
   public final JsonAdapter mapAdapter;

   public ConnectionQualityStatusDtoJsonAdapter(final Moshi moshi) {
      super();
      // Inserting or reordering a name here shifts the index of every later case in fromJson.
      this.options = StateHolder.of(new String[]{"qualityLevel", "estimatedBandwidthKbps", "avgThroughputKbps", "minThroughputKbps", "worstLatencyMs", "avgFrameSizeBytes", "totalBytesSent", "activeClients", "framesPerSecond", "clientDetails"});
      // The last argument names the field the delegate is requested for.
      this.stringAdapter = moshi.adapter(String.class, Failure3.INSTANCE, "qualityLevel");
      this.intAdapter = moshi.adapter(Integer.TYPE, Failure3.INSTANCE, "estimatedBandwidthKbps");
      this.longAdapter = moshi.adapter(Long.TYPE, Failure3.INSTANCE, "worstLatencyMs");
      this.doubleAdapter = moshi.adapter(Double.TYPE, Failure3.INSTANCE, "framesPerSecond");
      // Parameterized as Map<String, ClientConnectionDetailDto>, so each nested detail object is
      // decoded by whatever adapter Moshi supplies for that class.
      this.mapAdapter = moshi.adapter(CodecUtils.newParameterized(Map.class, String.class, ClientConnectionDetailDto.class), Failure3.INSTANCE, "clientDetails");
   }

   @Override
   public final ConnectionQualityStatusDto fromJson(final JsonReader reader) throws IOException {
      reader.beginObject();
      // Boxed locals start as null, so after the loop null means "key never seen". A seen key
      // cannot leave a null behind, because each case throws on a null value.
      Integer estimatedBandwidthKbps = null;
      Integer avgThroughputKbps = null;
      String qualityLevel = null;
      Integer minThroughputKbps = null;
      Long worstLatencyMs = null;
      Integer avgFrameSizeBytes = null;
      Long totalBytesSent = null;
      Integer activeClients = null;
      Double framesPerSecond = null;
      Map clientDetails = null;

      while(reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            // -1 means the key is not in the table. Both its name and its value are skipped, so
            // extra keys in the input do not fail the read.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               // A JSON null for a required key is rejected here, naming the key, instead of being
               // reported later as missing.
               qualityLevel = (String)this.stringAdapter.fromJson(reader);
               if (qualityLevel == null) {
                  throw JsonUtils.unexpectedNull("qualityLevel", "qualityLevel", reader);
               }
               break;
            case 1:
               estimatedBandwidthKbps = (Integer)this.intAdapter.fromJson(reader);
               if (estimatedBandwidthKbps == null) {
                  throw JsonUtils.unexpectedNull("estimatedBandwidthKbps", "estimatedBandwidthKbps", reader);
               }
               break;
            case 2:
               avgThroughputKbps = (Integer)this.intAdapter.fromJson(reader);
               if (avgThroughputKbps == null) {
                  throw JsonUtils.unexpectedNull("avgThroughputKbps", "avgThroughputKbps", reader);
               }
               break;
            case 3:
               minThroughputKbps = (Integer)this.intAdapter.fromJson(reader);
               if (minThroughputKbps == null) {
                  throw JsonUtils.unexpectedNull("minThroughputKbps", "minThroughputKbps", reader);
               }
               break;
            case 4:
               worstLatencyMs = (Long)this.longAdapter.fromJson(reader);
               if (worstLatencyMs == null) {
                  throw JsonUtils.unexpectedNull("worstLatencyMs", "worstLatencyMs", reader);
               }
               break;
            case 5:
               avgFrameSizeBytes = (Integer)this.intAdapter.fromJson(reader);
               if (avgFrameSizeBytes == null) {
                  throw JsonUtils.unexpectedNull("avgFrameSizeBytes", "avgFrameSizeBytes", reader);
               }
               break;
            case 6:
               totalBytesSent = (Long)this.longAdapter.fromJson(reader);
               if (totalBytesSent == null) {
                  throw JsonUtils.unexpectedNull("totalBytesSent", "totalBytesSent", reader);
               }
               break;
            case 7:
               activeClients = (Integer)this.intAdapter.fromJson(reader);
               if (activeClients == null) {
                  throw JsonUtils.unexpectedNull("activeClients", "activeClients", reader);
               }
               break;
            case 8:
               framesPerSecond = (Double)this.doubleAdapter.fromJson(reader);
               if (framesPerSecond == null) {
                  throw JsonUtils.unexpectedNull("framesPerSecond", "framesPerSecond", reader);
               }
               break;
            case 9:
               clientDetails = (Map)this.mapAdapter.fromJson(reader);
               if (clientDetails == null) {
                  throw JsonUtils.unexpectedNull("clientDetails", "clientDetails", reader);
               }
         }
      }

      // endObject runs before the missing-key checks, so the object is fully consumed even when
      // the read then fails. The checks follow key-table order, so the first absent key in that
      // order is the one reported; an object holding only qualityLevel fails on
      // estimatedBandwidthKbps.
      reader.endObject();
      if (qualityLevel == null) {
         throw JsonUtils.missingProperty("qualityLevel", "qualityLevel", reader);
      } else if (estimatedBandwidthKbps == null) {
         throw JsonUtils.missingProperty("estimatedBandwidthKbps", "estimatedBandwidthKbps", reader);
      } else if (avgThroughputKbps == null) {
         throw JsonUtils.missingProperty("avgThroughputKbps", "avgThroughputKbps", reader);
      } else if (minThroughputKbps == null) {
         throw JsonUtils.missingProperty("minThroughputKbps", "minThroughputKbps", reader);
      } else if (worstLatencyMs == null) {
         throw JsonUtils.missingProperty("worstLatencyMs", "worstLatencyMs", reader);
      } else if (avgFrameSizeBytes == null) {
         throw JsonUtils.missingProperty("avgFrameSizeBytes", "avgFrameSizeBytes", reader);
      } else if (totalBytesSent == null) {
         throw JsonUtils.missingProperty("totalBytesSent", "totalBytesSent", reader);
      } else if (activeClients == null) {
         throw JsonUtils.missingProperty("activeClients", "activeClients", reader);
      } else if (framesPerSecond == null) {
         throw JsonUtils.missingProperty("framesPerSecond", "framesPerSecond", reader);
      } else if (clientDetails == null) {
         throw JsonUtils.missingProperty("clientDetails", "clientDetails", reader);
      } else {
         // The Integer, Long and Double locals are unboxed into the constructor's parameters;
         // every one is known to be non-null at this point.
         return new ConnectionQualityStatusDto(qualityLevel, estimatedBandwidthKbps, avgThroughputKbps, minThroughputKbps, worstLatencyMs, avgFrameSizeBytes, totalBytesSent, activeClients, framesPerSecond, clientDetails);
      }
   }

   @Override
   public final void toJson(final JsonWriter writer, final ConnectionQualityStatusDto value) throws IOException {
      // A null value is not written as JSON null; it goes to the failure call below instead, so
      // callers that need nulls must wrap this adapter with nullSafe().
      if (value != null) {
         writer.beginObject();
         writer.name("qualityLevel");
         this.stringAdapter.toJson(writer, value.qualityLevel);
         writer.name("estimatedBandwidthKbps");
         // Each helper call receives a field's value, its delegate and the name of the key that
         // follows, so the later keys get no writer.name call of their own. The order of these
         // lines is the key order of the output, ending with clientDetails written by the map
         // adapter.
         BackCallbackSupport.writeIntAndName(value.estimatedBandwidthKbps, this.intAdapter, writer, "avgThroughputKbps");
         BackCallbackSupport.writeIntAndName(value.avgThroughputKbps, this.intAdapter, writer, "minThroughputKbps");
         BackCallbackSupport.writeIntAndName(value.minThroughputKbps, this.intAdapter, writer, "worstLatencyMs");
         CameraUtils.writeLongAndName(value.worstLatencyMs, this.longAdapter, writer, "avgFrameSizeBytes");
         BackCallbackSupport.writeIntAndName(value.avgFrameSizeBytes, this.intAdapter, writer, "totalBytesSent");
         CameraUtils.writeLongAndName(value.totalBytesSent, this.longAdapter, writer, "activeClients");
         BackCallbackSupport.writeIntAndName(value.activeClients, this.intAdapter, writer, "framesPerSecond");
         CameraUtils.writeDoubleAndName(value.framesPerSecond, this.doubleAdapter, writer, "clientDetails");
         this.mapAdapter.toJson(writer, value.clientDetails);
         writer.endObject();
         return;
      }
      MultiAdapter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
   }

   @Override
   public final String toString() {
      // Text shown when the adapter is printed, naming the DTO it handles.
      return BackCallbackSupport.buildString(48, "GeneratedJsonAdapter(ConnectionQualityStatusDto)");
   }
}
