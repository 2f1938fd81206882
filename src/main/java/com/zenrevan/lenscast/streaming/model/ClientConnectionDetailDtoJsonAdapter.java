/*
 * Converts ClientConnectionDetailDto to and from a JSON object whose five numeric properties are
 * all required. fromJson keeps each value in a box that stays null until its name is read, and
 * rejects JSON null as soon as it is read. After the object ends it checks the boxes in
 * declaration order and fails on the first one still null. With no defaults to fill, it needs no
 * mask or reflective constructor and always calls the public constructor; toJson writes all five
 * properties in the same order.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.BackCallbackSupport;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class ClientConnectionDetailDtoJsonAdapter extends JsonAdapter<ClientConnectionDetailDto> {
   public final JsonReader.Options options;

   /**
    * Shared by framesSent, bytesSent and lastSendDurationMs, while intAdapter serves
    * avgThroughputKbps and lastFrameSizeBytes.
    */
   public final JsonAdapter longAdapter;

   public final JsonAdapter intAdapter;

   public ClientConnectionDetailDtoJsonAdapter(Moshi moshi) {
      JsonReader.Options options = StateHolder.of("framesSent", "bytesSent", "avgThroughputKbps", "lastFrameSizeBytes", "lastSendDurationMs");
      this.options = options;
      this.longAdapter = moshi.adapter(Long.TYPE, Failure3.NO_ANNOTATIONS, "framesSent");
      this.intAdapter = moshi.adapter(Integer.TYPE, Failure3.NO_ANNOTATIONS, "avgThroughputKbps");
   }

   @Override
   public String toString() {
      return BackCallbackSupport.formatAdapterName(47, "GeneratedJsonAdapter(ClientConnectionDetailDto)");
   }

   @Override
   public ClientConnectionDetailDto fromJson(JsonReader reader) throws IOException {
      reader.getClass();
      // Here null means the name has not been seen yet, which is why these locals are boxed rather
      // than primitive.
      Long framesSent = null;
      Long bytesSent = null;
      Integer avgThroughputKbps = null;
      Integer lastFrameSizeBytes = null;
      Long lastSendDurationMs = null;
      reader.beginObject();

      while (reader.hasNext()) {
         // Indices 0 to 4 follow the order of the names in options, and -1 means an unknown name
         // whose value is skipped; a repeated name overwrites the earlier value.
         int index = reader.selectName(this.options);
         if (index == -1) {
            reader.skipName();
            reader.skipValue();
         } else if (index != 0) {
            if (index != 1) {
               if (index != 2) {
                  if (index != 3) {
                     if (index == 4) {
                        lastSendDurationMs = (Long)this.longAdapter.fromJson(reader);
                        // JSON null is a separate failure from absence. It is reported here
                        // through unexpectedNull while the object is still open, whereas a missing
                        // name is reported after endObject through missingProperty.
                        if (lastSendDurationMs == null) {
                           throw JsonUtils.unexpectedNull("lastSendDurationMs", "lastSendDurationMs", reader);
                        }
                     }
                  } else {
                     lastFrameSizeBytes = (Integer)this.intAdapter.fromJson(reader);
                     if (lastFrameSizeBytes == null) {
                        throw JsonUtils.unexpectedNull("lastFrameSizeBytes", "lastFrameSizeBytes", reader);
                     }
                  }
               } else {
                  avgThroughputKbps = (Integer)this.intAdapter.fromJson(reader);
                  if (avgThroughputKbps == null) {
                     throw JsonUtils.unexpectedNull("avgThroughputKbps", "avgThroughputKbps", reader);
                  }
               }
            } else {
               bytesSent = (Long)this.longAdapter.fromJson(reader);
               if (bytesSent == null) {
                  throw JsonUtils.unexpectedNull("bytesSent", "bytesSent", reader);
               }
            }
         } else {
            framesSent = (Long)this.longAdapter.fromJson(reader);
            if (framesSent == null) {
               throw JsonUtils.unexpectedNull("framesSent", "framesSent", reader);
            }
         }
      }

      reader.endObject();
      // Example: for {"framesSent":3,"bytesSent":10} the first two checks pass and the error names
      // avgThroughputKbps; missing names after it are not reported.
      if (framesSent == null) {
         throw JsonUtils.missingProperty("framesSent", "framesSent", reader);
      } else {
         long framesSentValue = framesSent;
         if (bytesSent == null) {
            throw JsonUtils.missingProperty("bytesSent", "bytesSent", reader);
         } else {
            long bytesSentValue = bytesSent;
            if (avgThroughputKbps == null) {
               throw JsonUtils.missingProperty("avgThroughputKbps", "avgThroughputKbps", reader);
            } else {
               int avgThroughputKbpsValue = avgThroughputKbps;
               if (lastFrameSizeBytes == null) {
                  throw JsonUtils.missingProperty("lastFrameSizeBytes", "lastFrameSizeBytes", reader);
               } else {
                  int lastFrameSizeBytesValue = lastFrameSizeBytes;
                  if (lastSendDurationMs == null) {
                     throw JsonUtils.missingProperty("lastSendDurationMs", "lastSendDurationMs", reader);
                  } else {
                     return new ClientConnectionDetailDto(framesSentValue, bytesSentValue, avgThroughputKbpsValue, lastFrameSizeBytesValue, (long)lastSendDurationMs);
                  }
               }
            }
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, ClientConnectionDetailDto value) throws IOException {
      writer.getClass();
      // Each primitive is boxed before being handed to the shared adapter, and the names go out in
      // declaration order on every call.
      if (value != null) {
         writer.beginObject();
         writer.name("framesSent");
         this.longAdapter.toJson(writer, Long.valueOf(value.framesSent));
         writer.name("bytesSent");
         this.longAdapter.toJson(writer, Long.valueOf(value.bytesSent));
         writer.name("avgThroughputKbps");
         this.intAdapter.toJson(writer, Integer.valueOf(value.avgThroughputKbps));
         writer.name("lastFrameSizeBytes");
         this.intAdapter.toJson(writer, Integer.valueOf(value.lastFrameSizeBytes));
         writer.name("lastSendDurationMs");
         this.longAdapter.toJson(writer, Long.valueOf(value.lastSendDurationMs));
         writer.endObject();
         return;
      }
      // A null value writes nothing and control ends in this call.
      MultiAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
   }
}
