/*
 * Moshi adapter mapping ClientConnectionDetail to and from a JSON object whose five properties are
 * all required numbers. One delegate adapter covers the three long properties and another covers
 * the two int properties. fromJson gathers values in any order and skips unknown names. Explicit
 * nulls are rejected as they are read, and absent properties are rejected after the object closes.
 * It then unboxes each value and calls the constructor directly, and toJson writes the five
 * properties in the options order.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.BackCallbackSupport;
import unnamed.json.StateHolder;
import unnamed.json.MultiAdapter;
import com.squareup.moshi.JsonReader;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import java.io.IOException;

/**
 * Per-client streaming statistics.
 */
public final class ClientConnectionDetailJsonAdapter extends JsonAdapter<ClientConnectionDetail> {
   public final JsonReader.Options options;
   /**
    * Resolved under the framesSent name but also used for bytesSent and lastSendDurationMs, since
    * all three are primitive longs.
    */
   public final JsonAdapter<Long> longAdapter;
   /**
    * Shared by avgThroughputKbps and lastFrameSizeBytes.
    */
   public final JsonAdapter<Integer> intAdapter;

   public ClientConnectionDetailJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options names = StateHolder.ofStrings("framesSent", "bytesSent", "avgThroughputKbps", "lastFrameSizeBytes", "lastSendDurationMs");

      this.options = names;
      JsonAdapter adapter = moshi.adapter(Long.TYPE, Failure3.INSTANCE,"framesSent");

      this.longAdapter = adapter;
      adapter = moshi.adapter(Integer.TYPE, Failure3.INSTANCE,"avgThroughputKbps");

      this.intAdapter = adapter;
   }

   @Override
   public final ClientConnectionDetail fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      Long framesSent = (Long)null;
      Long bytesSent = (Long)null;
      Integer avgThroughputKbps = (Integer)null;
      Integer lastFrameSizeBytes = (Integer)null;
      Long lastSendDurationMs = (Long)null;

      while(reader.hasNext()) {
         // Case numbers are positions in options, from 0 for framesSent to 4 for
         // lastSendDurationMs. -1 means an unrecognized name, which is skipped with its value so
         // extra fields do not break decoding.
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               framesSent = this.longAdapter.fromJson(reader);
               if (framesSent == null) {
                  throw JsonUtils.unexpectedNull("framesSent", "framesSent", reader);
               }
               break;
            case 1:
               bytesSent = this.longAdapter.fromJson(reader);
               if (bytesSent == null) {
                  throw JsonUtils.unexpectedNull("bytesSent", "bytesSent", reader);
               }
               break;
            case 2:
               avgThroughputKbps = this.intAdapter.fromJson(reader);
               if (avgThroughputKbps == null) {
                  throw JsonUtils.unexpectedNull("avgThroughputKbps", "avgThroughputKbps", reader);
               }
               break;
            case 3:
               lastFrameSizeBytes = this.intAdapter.fromJson(reader);
               if (lastFrameSizeBytes == null) {
                  throw JsonUtils.unexpectedNull("lastFrameSizeBytes", "lastFrameSizeBytes", reader);
               }
               break;
            case 4:
               lastSendDurationMs = this.longAdapter.fromJson(reader);
               if (lastSendDurationMs == null) {
                  throw JsonUtils.unexpectedNull("lastSendDurationMs", "lastSendDurationMs", reader);
               }
         }
      }

      reader.endObject();
      // Each check runs in constructor order before that value is unboxed, so the first missing
      // property is the one reported. Because each value is unboxed only after its null check, no
      // NullPointerException can arise here.
      if (framesSent == null) {
         throw JsonUtils.missingProperty("framesSent", "framesSent", reader);
      } else {
         long framesValue = framesSent;
         if (bytesSent == null) {
            throw JsonUtils.missingProperty("bytesSent", "bytesSent", reader);
         } else {
            long bytesValue = bytesSent;
            if (avgThroughputKbps == null) {
               throw JsonUtils.missingProperty("avgThroughputKbps", "avgThroughputKbps", reader);
            } else {
               int throughputValue = avgThroughputKbps;
               if (lastFrameSizeBytes == null) {
                  throw JsonUtils.missingProperty("lastFrameSizeBytes", "lastFrameSizeBytes", reader);
               } else {
                  int frameSizeValue = lastFrameSizeBytes;
                  if (lastSendDurationMs == null) {
                     throw JsonUtils.missingProperty("lastSendDurationMs", "lastSendDurationMs", reader);
                  } else {
                     long durationValue = lastSendDurationMs;
                     return new ClientConnectionDetail(framesValue, bytesValue, throughputValue, frameSizeValue, durationValue);
                  }
               }
            }
         }
      }
   }

   @Override
   public final void toJson(JsonWriter writer, ClientConnectionDetail value) throws IOException {
      ClientConnectionDetail detail = value;
      if (detail == null) {
         // Null input is rejected, so callers wrap the adapter with nullSafe to emit JSON null.
         MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
         return;
      }

      writer.beginObject();
      writer.name("framesSent");
      long count = detail.framesSent;
      // The following property name is passed into the helper rather than written with
      // writer.name, unlike the first property's name. count is reused for the second long value.
      CameraUtils.writeLongField(count, this.longAdapter, writer, "bytesSent");
      count = detail.bytesSent;
      CameraUtils.writeLongField(count, this.longAdapter, writer, "avgThroughputKbps");
      BackCallbackSupport.writeIntThenName(detail.avgThroughputKbps, this.intAdapter, writer, "lastFrameSizeBytes");
      BackCallbackSupport.writeIntThenName(detail.lastFrameSizeBytes, this.intAdapter, writer, "lastSendDurationMs");
      // The last value is written directly because no property follows it.
      this.longAdapter.toJson(writer, detail.lastSendDurationMs);
      writer.endObject();
   }

   @Override
   public final String toString() {
      // 44 equals the length of the text passed with it.
      return BackCallbackSupport.buildString(44, "GeneratedJsonAdapter(ClientConnectionDetail)");
   }
}
