/*
 * Converts StreamActionResponse to and from a JSON object with two booleans and two nullable
 * strings, each of which has a default. fromJson clears one mask bit per property it finds. When
 * all four arrive it uses the public constructor; otherwise it uses a cached reflective
 * constructor that takes the mask and applies the DTO's defaults for the absent ones. No property
 * is required, so an empty object parses. toJson writes all four names every time.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.BackCallbackSupport;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class StreamActionResponseJsonAdapter extends JsonAdapter<StreamActionResponse> {
   public final JsonReader.Options options;
   public final JsonAdapter booleanAdapter;
   /**
    * Shared by url and error; fromJson stores its null results without complaint.
    */
   public final JsonAdapter stringAdapter;
   public volatile Constructor constructorRef;

   public StreamActionResponseJsonAdapter(Moshi moshi) {
      super();
      this.options = StateHolder.ofStrings(new String[]{"success", "isActive", "url", "error"});
      this.booleanAdapter = moshi.adapter(Boolean.TYPE, Failure3.NO_ANNOTATIONS, "success");
      this.stringAdapter = moshi.adapter(String.class, Failure3.NO_ANNOTATIONS, "url");
   }

   @Override
   public final StreamActionResponse fromJson(JsonReader reader) throws IOException {
      try {
         Boolean success = Boolean.FALSE;
         reader.beginObject();
         // isActive starts as the same Boolean.FALSE placeholder, which is replaced by the DTO
         // default whenever its bit stays set.
         Boolean isActive = success;
         String url = null;
         String error = null;
         // Each bit still set marks a defaulted property that was absent from the JSON
         int mask = -1;

         while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  success = (Boolean)this.booleanAdapter.fromJson(reader);
                  if (success == null) {
                     throw JsonUtils.unexpectedNull("success", "success", reader);
                  }

                  // Each property's bit is 1 shifted left by its name index: success 1, isActive
                  // 2, url 4, error 8.
                  mask &= ~1;
                  break;
               case 1:
                  isActive = (Boolean)this.booleanAdapter.fromJson(reader);
                  if (isActive == null) {
                     throw JsonUtils.unexpectedNull("isActive", "isActive", reader);
                  }

                  mask &= ~2;
                  break;
               case 2:
                  url = (String)this.stringAdapter.fromJson(reader);
                  // The bit is cleared even for a JSON null, so an explicit null url reaches the
                  // DTO as null rather than as its default.
                  mask &= ~4;
                  break;
               case 3:
                  error = (String)this.stringAdapter.fromJson(reader);
                  mask &= ~8;
            }
         }

         reader.endObject();
         // -16 is ~0xF, meaning all four bits are cleared. For example, {"success":true} leaves
         // the mask at -2, so it takes the reflective path.
         if (mask == -16) {
            return new StreamActionResponse(success.booleanValue(), isActive.booleanValue(), url, error);
         } else {
            Constructor constructor;
            if ((constructor = this.constructorRef) == null) {
               // Matches the DTO's constructor that takes the four properties, the int mask and
               // the marker type. The result is cached so later parses skip the lookup.
               constructor = StreamActionResponse.class.getDeclaredConstructor(boolean.class, boolean.class, String.class, String.class, Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = constructor;
            }

            Constructor localConstructor = constructor;
            // The mask tells the constructor which of the four values to ignore in favour of
            // defaults; the marker slot is always null.
            Object[] args = new Object[]{success, isActive, url, error, mask, null};
            Object instance = localConstructor.newInstance(args);
            return (StreamActionResponse)instance;
         }
      } catch (Throwable thrown) {
         // Reflection exceptions are rethrown unchanged; a failure inside the DTO constructor
         // arrives wrapped in InvocationTargetException.
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, StreamActionResponse value) throws IOException {
      if (value == null) {
         MultiAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("success");
         // Each helper call is given the next property's name, so the url name is emitted before
         // url's value is written below.
         BackCallbackSupport.writeBooleanField(value.success, this.booleanAdapter, writer, "isActive");
         BackCallbackSupport.writeBooleanField(value.isActive, this.booleanAdapter, writer, "url");
         this.stringAdapter.toJson(writer, value.url);
         writer.name("error");
         this.stringAdapter.toJson(writer, value.error);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      // The first argument equals the length of the label string, 42 characters.
      return BackCallbackSupport.makeAdapterName(42, "GeneratedJsonAdapter(StreamActionResponse)");
   }

   // Rethrows any throwable, including checked reflection exceptions, without declaring it
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
