/*
 * Reads and writes UpdateCheckResult$Error as a JSON object with a single message key. Unknown
 * keys are skipped, and both an explicit null and an absent message fail, so every decoded Error
 * has a non-null message. If message repeats, the last value read wins.
 */
package com.zenrevan.lenscast.update.model;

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

public final class UpdateCheckResult_ErrorJsonAdapter extends JsonAdapter<UpdateCheckResult$Error> {
   public final JsonAdapter messageAdapter;
   public final JsonReader.Options options = StateHolder.ofStrings("message");

   public UpdateCheckResult_ErrorJsonAdapter(Moshi moshi) {
      super();
      this.messageAdapter = moshi.adapter(String.class, Failure3.i, "message");
   }

   @Override
   public final UpdateCheckResult$Error fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String message = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         // -1 means the key is not in options, so its name and value are skipped. Index 0 is
         // message.
         if (index != -1) {
            if (index == 0) {
               message = (String)this.messageAdapter.fromJson(reader);
               if (message == null) {
                  throw JsonUtils.unexpectedNull("message", "message", reader);
               }
            }
         } else {
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // This check waits until the whole object is read because message may come after any number
      // of unknown keys.
      if (message == null) {
         throw JsonUtils.missingProperty("message", "message", reader);
      }

      return new UpdateCheckResult$Error(message);
   }

   @Override
   public final void toJson(JsonWriter writer, UpdateCheckResult$Error value) throws IOException {
      if (value != null) {
         writer.beginObject();
         writer.name("message");
         this.messageAdapter.toJson(writer, value.message);
         writer.endObject();
      } else {
         // A null value writes nothing, and the message points callers to nullSafe().
         MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public final String toString() {
      // Labels the type with a dot, UpdateCheckResult.Error; 45 equals the literal's length.
      return BackCallbackSupport.buildString(45, "GeneratedJsonAdapter(UpdateCheckResult.Error)");
   }
}
