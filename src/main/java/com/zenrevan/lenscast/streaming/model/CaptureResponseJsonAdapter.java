/*
 * Converts CaptureResponse to and from a JSON object with a required boolean "success" and two
 * optional strings, "fileName" and "error". fromJson clears one mask bit for each property it
 * reads. When all three appear it calls the three-argument constructor; otherwise it looks up the
 * constructor that also takes the mask and a marker, caches it in constructorRef, and passes the
 * mask along. toJson always writes all three names.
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

public final class CaptureResponseJsonAdapter extends JsonAdapter<CaptureResponse> {
   public final JsonReader.Options options;

   public final JsonAdapter booleanAdapter;

   /**
    * Serves both fileName and error, and both accept JSON null.
    */
   public final JsonAdapter nullableStringAdapter;

   public volatile Constructor constructorRef;

   public CaptureResponseJsonAdapter(Moshi moshi) {
      JsonReader.Options options = StateHolder.of("success", "fileName", "error");
      this.options = options;
      this.booleanAdapter = moshi.adapter(Boolean.TYPE, Failure3.NO_ANNOTATIONS, "success");
      this.nullableStringAdapter = moshi.adapter(String.class, Failure3.NO_ANNOTATIONS, "fileName");
   }

   @Override
   public String toString() {
      return BackCallbackSupport.formatAdapterName(37, "GeneratedJsonAdapter(CaptureResponse)");
   }

   @Override
   public CaptureResponse fromJson(JsonReader reader) throws IOException {
      try {
         reader.getClass();
         // success starts as Boolean.FALSE so the reflective call never gets null for its
         // primitive boolean parameter when "success" is absent.
         Boolean success = Boolean.FALSE;
         String fileName = null;
         String error = null;
         // Bit 0 tracks success, bit 1 fileName and bit 2 error; with all three read the mask is
         // -1 & ~7 = -8, the value tested after the loop.
         int mask = -1;
         reader.beginObject();

         while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
               reader.skipName();
               reader.skipValue();
            } else {
               // These nested tests act as a switch on the index from selectName, whose values 0,
               // 1 and 2 follow the order of the names in options; a repeated name is read again
               // and the last value wins.
               if (index != 0) {
                  if (index != 1) {
                     if (index == 2) {
                        error = (String)this.nullableStringAdapter.fromJson(reader);
                        mask &= -5;
                     }
                  } else {
                     fileName = (String)this.nullableStringAdapter.fromJson(reader);
                     mask &= -3;
                  }
               } else {
                  success = (Boolean)this.booleanAdapter.fromJson(reader);
                  if (success == null) {
                     throw JsonUtils.unexpectedNull("success", "success", reader);
                  }

                  mask &= -2;
               }
            }
         }

         reader.endObject();
         // Example: a body of only {"success":true} clears just bit 0, leaving mask at -2 rather
         // than -8, so the reflective constructor is used.
         if (mask == -8) {
            return new CaptureResponse(success.booleanValue(), fileName, error);
         } else {
            // Some properties were absent: let the synthetic constructor fill in their defaults from the mask.
            Constructor constructor = this.constructorRef;
            // Looked up only on the first incomplete body; later calls reuse the cached
            // constructor.
            if (constructor == null) {
               constructor = CaptureResponse.class
                  .getDeclaredConstructor(Boolean.TYPE, String.class, String.class, Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = constructor;
               constructor.getClass();
            }

            // Reflection unboxes success for the primitive parameter, and null fills the marker
            // parameter.
            return (CaptureResponse)constructor.newInstance(success, fileName, error, mask, null);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, CaptureResponse value) throws IOException {
      writer.getClass();
      if (value != null) {
         writer.beginObject();
         writer.name("success");
         this.booleanAdapter.toJson(writer, Boolean.valueOf(value.success));
         writer.name("fileName");
         this.nullableStringAdapter.toJson(writer, value.fileName);
         writer.name("error");
         this.nullableStringAdapter.toJson(writer, value.error);
         writer.endObject();
         return;
      }
      MultiAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
