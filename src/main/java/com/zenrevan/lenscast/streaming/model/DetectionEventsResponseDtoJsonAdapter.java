/*
 * Reads and writes DetectionEventsResponseDto as a JSON object with the required keys events and
 * total, through Moshi. The constructor fetches a List<DetectionEventDto> delegate and an int
 * delegate and builds the key table. fromJson matches keys by their table position, skips unknown
 * ones, and rejects a null value or an absent key. toJson writes events, then total, and needs a
 * non-null value.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import java.io.IOException;
import com.squareup.moshi.Moshi;

import java.util.List;

import unnamed.BackCallbackSupport;
import unnamed.json.CodecUtils;
import unnamed.json.StateHolder;
import unnamed.json.MultiAdapter;
import com.squareup.moshi.JsonReader;
import unnamed.Failure3;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;

public final class DetectionEventsResponseDtoJsonAdapter extends JsonAdapter<DetectionEventsResponseDto> {
   public final JsonReader.Options options;
   public final JsonAdapter eventsAdapter;
   public final JsonAdapter totalAdapter;

   public DetectionEventsResponseDtoJsonAdapter(final Moshi moshi) {
      super();
      // events is index 0 and total is index 1; the switch cases in fromJson follow this order.
      this.options = StateHolder.of(new String[]{"events", "total"});
      // Each list element is decoded by the adapter Moshi supplies for DetectionEventDto, so one
      // bad element fails the whole response.
      this.eventsAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, DetectionEventDto.class), Failure3.INSTANCE, "events");
      this.totalAdapter = moshi.adapter(Integer.TYPE, Failure3.INSTANCE, "total");
   }

   @Override
   public final DetectionEventsResponseDto fromJson(final JsonReader reader) throws IOException {
      reader.beginObject();
      List events = null;
      Integer total = null;

      while(reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            // Keys outside the table are skipped along with their values.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               events = (List)this.eventsAdapter.fromJson(reader);
               if (events == null) {
                  throw JsonUtils.unexpectedNull("events", "events", reader);
               }
               break;
            case 1:
               total = (Integer)this.totalAdapter.fromJson(reader);
               if (total == null) {
                  throw JsonUtils.unexpectedNull("total", "total", reader);
               }
         }
      }

      // After the object is closed, events is checked before total: {"total":0} fails on events,
      // and an empty object also fails on events.
      reader.endObject();
      if (events == null) {
         throw JsonUtils.missingProperty("events", "events", reader);
      } else if (total == null) {
         throw JsonUtils.missingProperty("total", "total", reader);
      } else {
         return new DetectionEventsResponseDto(events, total);
      }
   }

   @Override
   public final void toJson(final JsonWriter writer, final DetectionEventsResponseDto value) throws IOException {
      if (value != null) {
         writer.beginObject();
         writer.name("events");
         this.eventsAdapter.toJson(writer, value.events);
         writer.name("total");
         // total is the last key, so this helper is given no following name, and no endObject call
         // follows here.
         BackCallbackSupport.writeIntAndEnd(value.total, this.totalAdapter, writer);
         return;
      }
      // A null value is not emitted as JSON null; use nullSafe() on this adapter to allow it.
      MultiAdapter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
   }

   @Override
   public final String toString() {
      return BackCallbackSupport.buildString(48, "GeneratedJsonAdapter(DetectionEventsResponseDto)");
   }
}
