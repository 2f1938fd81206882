/*
 * Moshi adapter that turns a JSON object into a CommandResponse and back. All seven properties are
 * optional, and fromJson records each one it reads by clearing a bit in a mask. It calls the
 * primary constructor only when all seven appeared; otherwise it uses a reflective constructor
 * that receives the mask and is cached after the first lookup. Only success is checked for an
 * explicit null. The five string properties share one adapter, and isActive uses a nullable
 * Boolean adapter.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.BackCallbackSupport;
import unnamed.json.StateHolder;
import unnamed.json.MultiAdapter;
import com.squareup.moshi.JsonReader;
import unnamed.Failure3;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import java.io.IOException;

public final class CommandResponseJsonAdapter extends JsonAdapter<CommandResponse> {
   public final JsonReader.Options options;
   public final JsonAdapter<Boolean> successAdapter;
   /**
    * Serves error, reason, hint, url and fileName.
    */
   public final JsonAdapter<String> stringAdapter;
   public final JsonAdapter<Boolean> isActiveAdapter;
   /**
    * Filled by the first decode that lacks any property. A concurrent first decode only repeats
    * the same lookup.
    */
   public volatile Constructor<CommandResponse> cachedConstructor;

   public CommandResponseJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options names = StateHolder.ofStrings("success", "error", "reason", "hint", "url", "isActive", "fileName");
      this.options = names;
      JsonAdapter adapter = moshi.adapter(Boolean.TYPE, Failure3.INSTANCE,"success");
      this.successAdapter = adapter;
      adapter = moshi.adapter(String.class, Failure3.INSTANCE,"error");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(Boolean.class, Failure3.INSTANCE,"isActive");
      this.isActiveAdapter = adapter;
   }

   @Override
   public final CommandResponse fromJson(JsonReader reader) throws IOException {
      try {
         reader.beginObject();
         // Starts as false instead of null because the reflective call below unboxes it into a
         // primitive boolean parameter, and a null there would make newInstance throw. When
         // success is absent its mask bit stays set, so the mask marks it as not read.
         Boolean success = false;
         String error = (String)null;
         String reason = (String)null;
         String hint = (String)null;
         String url = (String)null;
         Boolean isActive = (Boolean)null;
         String fileName = (String)null;
         // One bit per constructor parameter; a cleared bit marks a property that was read.
         int mask = -1;

         while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  success = this.successAdapter.fromJson(reader);
                  if (success == null) {
                     throw JsonUtils.unexpectedNull("success", "success", reader);
                  }

                  // -2 is ~1, which clears bit 0; the later cases clear bits 1 to 6 with -3, -5,
                  // -9, -17, -33 and -65. A JSON null for a string property or for isActive still
                  // clears its bit.
                  mask &= -2;
                  break;
               case 1:
                  error = this.stringAdapter.fromJson(reader);
                  mask &= -3;
                  break;
               case 2:
                  reason = this.stringAdapter.fromJson(reader);
                  mask &= -5;
                  break;
               case 3:
                  hint = this.stringAdapter.fromJson(reader);
                  mask &= -9;
                  break;
               case 4:
                  url = this.stringAdapter.fromJson(reader);
                  mask &= -17;
                  break;
               case 5:
                  isActive = this.isActiveAdapter.fromJson(reader);
                  mask &= -33;
                  break;
               case 6:
                  fileName = this.stringAdapter.fromJson(reader);
                  mask &= -65;
            }
         }

         reader.endObject();
         // Every property was present, so the primary constructor can be used.
         if (mask == -128) {
            boolean successValue = success;
            return new CommandResponse(successValue, error, reason, hint, url, isActive, fileName);
         } else {
            Constructor constructor = this.cachedConstructor;
            if (constructor == null) {
               Class booleanType = Boolean.TYPE;
               Class stringType = String.class;
               // The signature is the seven property types followed by the int mask and the marker
               // type. The mask becomes the eighth argument of newInstance, and the trailing null
               // fills the marker.
               Constructor defaultsConstructor = CommandResponse.class.getDeclaredConstructor(booleanType, stringType, stringType, stringType, stringType, Boolean.class, stringType, Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
               this.cachedConstructor = defaultsConstructor;
               constructor = defaultsConstructor;
            }

            Object instance = constructor.newInstance(success, error, reason, hint, url, isActive, fileName, mask, (Object)null);
            return (CommandResponse) instance;
         }
      } catch (Throwable thrown) {
         // Reflection exceptions and the unexpectedNull error propagate unchanged through this
         // call.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, CommandResponse value) throws IOException {
      CommandResponse response = value;
      if (response == null) {
         // Null input is refused, so wrap the adapter with nullSafe to write JSON null.
         MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
         return;
      }

      writer.beginObject();
      writer.name("success");
      // The helper receives "error" as the next name, so no separate writer.name call comes before
      // the error value.
      BackCallbackSupport.writeBooleanThenName(response.getSuccess(), this.successAdapter, writer, "error");
      this.stringAdapter.toJson(writer, response.getError());
      writer.name("reason");
      this.stringAdapter.toJson(writer, response.getReason());
      writer.name("hint");
      this.stringAdapter.toJson(writer, response.getHint());
      writer.name("url");
      this.stringAdapter.toJson(writer, response.getUrl());
      writer.name("isActive");
      this.isActiveAdapter.toJson(writer, response.isActive());
      writer.name("fileName");
      this.stringAdapter.toJson(writer, response.getFileName());
      writer.endObject();
   }

   @Override
   public final String toString() {
      // 37 equals the length of the text passed with it.
      return BackCallbackSupport.buildString(37, "GeneratedJsonAdapter(CommandResponse)");
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The RuntimeException return type lets callers write throw sneakyThrow(...) without
      // declaring reflection's checked exceptions.
      throw (T) thrown;
   }
}
