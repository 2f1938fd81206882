/*
 * Serializes UpdateCheckResult$UpToDate as an object whose keys remoteVersion and localVersion
 * match the field names. Decoding accepts the keys in any order, skips unknown ones, and requires
 * both to be present and non-null. Encoding writes remoteVersion and then localVersion.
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

public final class UpdateCheckResult_UpToDateJsonAdapter extends JsonAdapter<UpdateCheckResult$UpToDate> {
   /**
    * selectName returns 0 for remoteVersion and 1 for localVersion.
    */
   public final JsonReader.Options options = StateHolder.ofStrings("remoteVersion", "localVersion");
   /**
    * One String adapter handles both version strings.
    */
   public final JsonAdapter stringAdapter;

   public UpdateCheckResult_UpToDateJsonAdapter(Moshi moshi) {
      super();
      this.stringAdapter = moshi.adapter(String.class, Failure3.i, "remoteVersion");
   }

   @Override
   public final UpdateCheckResult$UpToDate fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String remoteVersion = null;
      String localVersion = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         if (index != -1) {
            JsonAdapter adapter;
            // Index 1 is handled here and index 0 falls to the else branch below.
            if (index != 0) {
               if (index == 1) {
                  adapter = this.stringAdapter;
                  localVersion = (String)adapter.fromJson(reader);
                  if (localVersion == null) {
                     throw JsonUtils.unexpectedNull("localVersion", "localVersion", reader);
                  }
               }
            } else {
               adapter = this.stringAdapter;
               remoteVersion = (String)adapter.fromJson(reader);
               if (remoteVersion == null) {
                  throw JsonUtils.unexpectedNull("remoteVersion", "remoteVersion", reader);
               }
            }
         } else {
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // remoteVersion is checked first, so an object missing both keys reports remoteVersion.
      if (remoteVersion == null) {
         throw JsonUtils.missingProperty("remoteVersion", "remoteVersion", reader);
      } else if (localVersion != null) {
         // remoteVersion goes first to match the constructor's parameter order.
         return new UpdateCheckResult$UpToDate(remoteVersion, localVersion);
      } else {
         throw JsonUtils.missingProperty("localVersion", "localVersion", reader);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, UpdateCheckResult$UpToDate value) throws IOException {
      if (value != null) {
         writer.beginObject();
         writer.name("remoteVersion");
         JsonAdapter adapter = this.stringAdapter;
         String version = value.remoteVersion;
         adapter.toJson(writer, version);
         writer.name("localVersion");
         adapter = this.stringAdapter;
         version = value.localVersion;
         adapter.toJson(writer, version);
         writer.endObject();
      } else {
         // A null value writes nothing, and the message suggests nullSafe().
         MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public final String toString() {
      // 48 equals the length of the literal.
      return BackCallbackSupport.buildString(48, "GeneratedJsonAdapter(UpdateCheckResult.UpToDate)");
   }
}
