/*
 * Reads and writes StorageInfoDto as a JSON object of four required long byte counts, using a
 * single shared long adapter. fromJson accepts the names in any order, skips unknown ones and
 * rejects explicit nulls. After the object closes, it reports the first absent property in the
 * order usedBytes, quotaBytes, freeBytes, totalBytes, then calls the constructor directly. toJson
 * writes the four properties in that same order.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.BackCallbackSupport;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class StorageInfoDtoJsonAdapter extends JsonAdapter<StorageInfoDto> {
   public final JsonReader.Options options;
   public final JsonAdapter longAdapter;

   public StorageInfoDtoJsonAdapter(Moshi moshi) {
      super();
      this.options = StateHolder.ofStrings(new String[]{"usedBytes", "quotaBytes", "freeBytes", "totalBytes"});
      // One adapter serves all four properties; the name passed here appears only in Moshi's
      // messages.
      this.longAdapter = moshi.adapter(Long.TYPE, Failure3.NO_ANNOTATIONS, "usedBytes");
   }

   @Override
   public final StorageInfoDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Boxed so that null means the property has not been seen yet; there is no mask because no
      // property has a default.
      Long usedBytes = null;
      Long quotaBytes = null;
      Long freeBytes = null;
      Long totalBytes = null;

      while (reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               usedBytes = (Long)this.longAdapter.fromJson(reader);
               if (usedBytes == null) {
                  throw JsonUtils.unexpectedNull("usedBytes", "usedBytes", reader);
               }
               break;
            case 1:
               quotaBytes = (Long)this.longAdapter.fromJson(reader);
               if (quotaBytes == null) {
                  throw JsonUtils.unexpectedNull("quotaBytes", "quotaBytes", reader);
               }
               break;
            case 2:
               freeBytes = (Long)this.longAdapter.fromJson(reader);
               if (freeBytes == null) {
                  throw JsonUtils.unexpectedNull("freeBytes", "freeBytes", reader);
               }
               break;
            case 3:
               totalBytes = (Long)this.longAdapter.fromJson(reader);
               if (totalBytes == null) {
                  throw JsonUtils.unexpectedNull("totalBytes", "totalBytes", reader);
               }
         }
      }

      reader.endObject();
      // Checks run in this fixed order and stop at the first gap. For example,
      // {"usedBytes":1,"freeBytes":2} fails naming quotaBytes even though totalBytes is also
      // missing.
      if (usedBytes == null) {
         throw JsonUtils.missingProperty("usedBytes", "usedBytes", reader);
      } else {
         long usedBytesValue = usedBytes.longValue();
         if (quotaBytes == null) {
            throw JsonUtils.missingProperty("quotaBytes", "quotaBytes", reader);
         } else {
            long quotaBytesValue = quotaBytes.longValue();
            if (freeBytes == null) {
               throw JsonUtils.missingProperty("freeBytes", "freeBytes", reader);
            } else {
               long freeBytesValue = freeBytes.longValue();
               if (totalBytes == null) {
                  throw JsonUtils.missingProperty("totalBytes", "totalBytes", reader);
               } else {
                  return new StorageInfoDto(usedBytesValue, quotaBytesValue, freeBytesValue, totalBytes.longValue());
               }
            }
         }
      }
   }

   @Override
   public final void toJson(JsonWriter writer, StorageInfoDto value) throws IOException {
      if (value == null) {
         MultiAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("usedBytes");
         // Each helper call is given the following property's name, and totalBytes is written
         // directly below, just before the object closes.
         CameraUtils.writeLongField(value.usedBytes, this.longAdapter, writer, "quotaBytes");
         CameraUtils.writeLongField(value.quotaBytes, this.longAdapter, writer, "freeBytes");
         CameraUtils.writeLongField(value.freeBytes, this.longAdapter, writer, "totalBytes");
         this.longAdapter.toJson(writer, value.totalBytes);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      // The first argument equals the length of the label string, 36 characters.
      return BackCallbackSupport.makeAdapterName(36, "GeneratedJsonAdapter(StorageInfoDto)");
   }
}
