/*
 * Reads and writes CrashRelaunchTelemetryDto as a JSON object with the required keys crashCount
 * and state, through Moshi. The constructor fetches an int delegate and a string delegate and
 * builds the key table. fromJson matches keys by their position in that table, skips unknown keys,
 * and fails on a null value or a missing key. toJson writes both keys and needs a non-null value.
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

public final class CrashRelaunchTelemetryDtoJsonAdapter extends JsonAdapter<CrashRelaunchTelemetryDto> {
   public final JsonReader.Options options;
   public final JsonAdapter crashCountAdapter;
   public final JsonAdapter stateAdapter;

   public CrashRelaunchTelemetryDtoJsonAdapter(final Moshi moshi) {
      super();
      // Index 0 is crashCount and index 1 is state; the switch cases in fromJson rely on this
      // order.
      this.options = StateHolder.of(new String[]{"crashCount", "state"});
      this.crashCountAdapter = moshi.adapter(Integer.TYPE, Failure3.INSTANCE, "crashCount");
      this.stateAdapter = moshi.adapter(String.class, Failure3.INSTANCE, "state");
   }

   @Override
   public final CrashRelaunchTelemetryDto fromJson(final JsonReader reader) throws IOException {
      reader.beginObject();
      Integer crashCount = null;
      String state = null;

      while(reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            // Unknown keys are skipped together with their values, so extra fields in the input
            // are ignored.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               crashCount = (Integer)this.crashCountAdapter.fromJson(reader);
               // An explicit JSON null is rejected at once rather than being treated as an absent
               // key.
               if (crashCount == null) {
                  throw JsonUtils.unexpectedNull("crashCount", "crashCount", reader);
               }
               break;
            case 1:
               state = (String)this.stateAdapter.fromJson(reader);
               if (state == null) {
                  throw JsonUtils.unexpectedNull("state", "state", reader);
               }
         }
      }

      // Missing-key checks run after the whole object is consumed, crashCount first: {"state":"x"}
      // fails on crashCount, and an empty object also fails on crashCount.
      reader.endObject();
      if (crashCount == null) {
         throw JsonUtils.missingProperty("crashCount", "crashCount", reader);
      } else if (state == null) {
         throw JsonUtils.missingProperty("state", "state", reader);
      } else {
         return new CrashRelaunchTelemetryDto(crashCount, state);
      }
   }

   @Override
   public final void toJson(final JsonWriter writer, final CrashRelaunchTelemetryDto value) throws IOException {
      if (value != null) {
         writer.beginObject();
         writer.name("crashCount");
         // The helper gets the int value plus the name of the next key, which is why state has no
         // separate writer.name call.
         BackCallbackSupport.writeIntAndName(value.crashCount, this.crashCountAdapter, writer, "state");
         this.stateAdapter.toJson(writer, value.state);
         writer.endObject();
         return;
      }
      // A null value is never written as JSON null; wrap the adapter with nullSafe() to allow it.
      MultiAdapter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
   }

   @Override
   public final String toString() {
      return BackCallbackSupport.buildString(47, "GeneratedJsonAdapter(CrashRelaunchTelemetryDto)");
   }
}
