/*
 * Serializes UpdateState$Error as an object with a single message key. It follows the same pattern
 * as the UpdateCheckResult error adapter but targets the update state type. Unknown keys are
 * skipped, a null or absent message fails through JsonUtils, and writing emits only message.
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

public final class UpdateState_ErrorJsonAdapter extends JsonAdapter<UpdateState$Error> {
   public final JsonReader.Options options = StateHolder.ofStrings("message");
   /**
    * Reads and writes the message text.
    */
   public final JsonAdapter stringAdapter;

   public UpdateState_ErrorJsonAdapter(Moshi moshi) {
      super();
      this.stringAdapter = moshi.adapter(String.class, Failure3.i, "message");
   }

   @Override
   public final UpdateState$Error fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String message = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         // -1 marks a key outside options. Its name and value are skipped so the reader stays
         // positioned on the next key.
         if (index != -1) {
            if (index == 0) {
               message = (String)this.stringAdapter.fromJson(reader);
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
      // If message appears more than once, the last value read is the one used, since each read
      // overwrites the variable.
      if (message != null) {
         return new UpdateState$Error(message);
      } else {
         throw JsonUtils.missingProperty("message", "message", reader);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, UpdateState$Error value) throws IOException {
      if (value != null) {
         writer.beginObject();
         writer.name("message");
         this.stringAdapter.toJson(writer, value.message);
         writer.endObject();
      } else {
         // A null value writes nothing, and the message points callers to nullSafe().
         MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public final String toString() {
      // 39 equals the length of the literal, which names the type as UpdateState.Error.
      return BackCallbackSupport.buildString(39, "GeneratedJsonAdapter(UpdateState.Error)");
   }
}
