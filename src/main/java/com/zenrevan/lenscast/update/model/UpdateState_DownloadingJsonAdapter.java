/*
 * Serializes UpdateState$Downloading as an object holding one progress number, read through
 * moshi's primitive float adapter. Unknown keys are skipped, and a missing or null progress fails,
 * so every decoded state carries a progress value. Nothing here limits its range, so any float the
 * JSON holds is accepted as is.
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

public final class UpdateState_DownloadingJsonAdapter extends JsonAdapter<UpdateState$Downloading> {
   /**
    * Float.TYPE asks moshi for the primitive float adapter.
    */
   public final JsonAdapter floatAdapter;
   public final JsonReader.Options options = StateHolder.ofStrings("progress");

   public UpdateState_DownloadingJsonAdapter(Moshi moshi) {
      super();
      this.floatAdapter = moshi.adapter(Float.TYPE, Failure3.i, "progress");
   }

   @Override
   public final UpdateState$Downloading fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      Float progress = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         if (index != -1) {
            // options contains only progress, so 0 is the only index besides -1.
            if (index == 0) {
               JsonAdapter adapter = this.floatAdapter;
               progress = (Float)adapter.fromJson(reader);
               if (progress == null) {
                  throw JsonUtils.unexpectedNull("progress", "progress", reader);
               }
            }
         } else {
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      if (progress != null) {
         // progress passes through unchanged, with no clamping or scaling.
         return new UpdateState$Downloading(progress);
      } else {
         throw JsonUtils.missingProperty("progress", "progress", reader);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, UpdateState$Downloading value) throws IOException {
      if (value != null) {
         writer.beginObject();
         writer.name("progress");
         JsonAdapter adapter = this.floatAdapter;
         // The field value is boxed into a Float for the generic adapter call.
         Float progress = value.progress;
         adapter.toJson(writer, progress);
         writer.endObject();
      } else {
         MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public final String toString() {
      // 45 equals the length of the literal.
      return BackCallbackSupport.buildString(45, "GeneratedJsonAdapter(UpdateState.Downloading)");
   }
}
