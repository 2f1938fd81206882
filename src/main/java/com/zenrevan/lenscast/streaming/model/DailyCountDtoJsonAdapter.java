/*
 * Converts DailyCountDto to and from a JSON object with the required keys day and count, through
 * Moshi. The constructor builds the key table and fetches a string delegate and an int delegate.
 * fromJson fills the two locals in whatever order the keys arrive, skips unknown keys, and rejects
 * nulls and absent keys. toJson writes day, then count, and needs a non-null value.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import java.io.IOException;
import com.squareup.moshi.Moshi;

import unnamed.BackCallbackSupport;
import unnamed.json.StateHolder;
import unnamed.json.MultiAdapter;
import com.squareup.moshi.JsonReader;
import unnamed.Failure3;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;

public final class DailyCountDtoJsonAdapter extends JsonAdapter<DailyCountDto> {
   public final JsonReader.Options options;
   public final JsonAdapter dayAdapter;
   public final JsonAdapter countAdapter;

   public DailyCountDtoJsonAdapter(final Moshi moshi) {
      super();
      // day is index 0 and count is index 1; fromJson's cases depend on this order.
      this.options = StateHolder.of(new String[]{"day", "count"});
      this.dayAdapter = moshi.adapter(String.class, Failure3.INSTANCE, "day");
      this.countAdapter = moshi.adapter(Integer.TYPE, Failure3.INSTANCE, "count");
   }

   @Override
   public final DailyCountDto fromJson(final JsonReader reader) throws IOException {
      reader.beginObject();
      String day = null;
      Integer count = null;

      while(reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            // A key outside the table is dropped with its value, so the read continues past it.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               day = (String)this.dayAdapter.fromJson(reader);
               if (day == null) {
                  throw JsonUtils.unexpectedNull("day", "day", reader);
               }
               break;
            case 1:
               count = (Integer)this.countAdapter.fromJson(reader);
               if (count == null) {
                  throw JsonUtils.unexpectedNull("count", "count", reader);
               }
         }
      }

      // Checks run once the object is closed, day before count: {"count":3} fails on day.
      reader.endObject();
      if (day == null) {
         throw JsonUtils.missingProperty("day", "day", reader);
      } else if (count == null) {
         throw JsonUtils.missingProperty("count", "count", reader);
      } else {
         return new DailyCountDto(day, count);
      }
   }

   @Override
   public final void toJson(final JsonWriter writer, final DailyCountDto value) throws IOException {
      if (value != null) {
         writer.beginObject();
         writer.name("day");
         this.dayAdapter.toJson(writer, value.day);
         writer.name("count");
         // count is the last key, so this helper is given no following name, and no endObject call
         // follows here.
         BackCallbackSupport.writeIntAndEnd(value.count, this.countAdapter, writer);
         return;
      }
      // A null value is not serialised as JSON null; wrap the adapter with nullSafe() to allow it.
      MultiAdapter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
   }

   @Override
   public final String toString() {
      return BackCallbackSupport.buildString(35, "GeneratedJsonAdapter(DailyCountDto)");
   }
}
