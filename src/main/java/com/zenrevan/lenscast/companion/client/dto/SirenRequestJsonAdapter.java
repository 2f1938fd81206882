/*
 * Converts SirenRequest objects to and from a JSON object with one required boolean, siren.
 * fromJson skips any other names, rejects an explicit null at once and rejects an object without
 * siren once the object has been read. toJson writes the flag under its name.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.BackCallbackSupport;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class SirenRequestJsonAdapter extends JsonAdapter<SirenRequest> {
   public final JsonReader.Options options;
   public final JsonAdapter<Boolean> booleanAdapter;

   public SirenRequestJsonAdapter(Moshi moshi) {
      super();
      this.options = StateHolder.ofStrings("siren");
      this.booleanAdapter = moshi.adapter(Boolean.TYPE, Failure3.INSTANCE, "siren");
   }

   @Override
   public final String toString() {
      return BackCallbackSupport.adapterToString(34, "GeneratedJsonAdapter(SirenRequest)");
   }

   @Override
   public final SirenRequest fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Null is the marker for "not yet seen", which is why the boxed Boolean is used instead of a
      // primitive.
      Boolean siren = null;

      while(reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               // A repeated "siren" name overwrites the earlier value, so the last one in the
               // object wins.
               siren = this.booleanAdapter.fromJson(reader);
               if (siren == null) {
                  throw JsonUtils.missingProperty("siren", "siren", reader);
               }
         }
      }

      reader.endObject();
      // For input {} the loop never assigns siren, so it is still null here and the exception
      // names siren after the closing brace has been consumed.
      if (siren == null) {
         throw JsonUtils.missingPropertyAtEnd("siren", "siren", reader);
      } else {
         return new SirenRequest(siren);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, SirenRequest value_) throws IOException {
      if (value_ == null) {
         MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("siren");
         CameraUtils.writeLastBoolean(value_.siren, this.booleanAdapter, writer);
      }
   }
}
