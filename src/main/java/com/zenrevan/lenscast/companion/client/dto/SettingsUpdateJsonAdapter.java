/*
 * Converts SettingsUpdate objects to and from a JSON object with optional camera and streaming
 * properties. Each property is delegated to the Moshi adapter for its nested settings type.
 * fromJson records which of the two appeared in an int mask. It builds the object directly when
 * both appeared, and otherwise through a cached reflective constructor given the mask. toJson
 * always writes both names.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.BackCallbackSupport;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class SettingsUpdateJsonAdapter extends JsonAdapter<SettingsUpdate> {
   public final JsonReader.Options options;
   public final JsonAdapter<RemoteCameraSettings> cameraAdapter;
   public final JsonAdapter<StreamingSettings> streamingAdapter;
   public volatile Constructor<SettingsUpdate> constructorRef;

   public SettingsUpdateJsonAdapter(Moshi moshi) {
      super();
      this.options = StateHolder.ofStrings("camera", "streaming");
      this.cameraAdapter = moshi.adapter(RemoteCameraSettings.class, Failure3.INSTANCE, "camera");
      this.streamingAdapter = moshi.adapter(StreamingSettings.class, Failure3.INSTANCE, "streaming");
   }

   @Override
   public final String toString() {
      return BackCallbackSupport.adapterToString(36, "GeneratedJsonAdapter(SettingsUpdate)");
   }

   @Override
   public final SettingsUpdate fromJson(JsonReader reader) throws IOException {
      try {
         // No placeholders are needed here, because both parameters are object types, so null is
         // an acceptable newInstance argument.
         RemoteCameraSettings camera = null;
         StreamingSettings streaming = null;
         reader.beginObject();
         int mask = -1;

         while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  // No null check follows, so a JSON null for camera is kept as null and still
                  // clears bit 0 as if a value had been given.
                  camera = this.cameraAdapter.fromJson(reader);
                  mask = mask & -2;
                  break;
               case 1:
                  streaming = this.streamingAdapter.fromJson(reader);
                  mask = mask & -3;
            }
         }

         reader.endObject();
         // Every bit cleared means every property was present in the JSON
         if (mask == -4) {
            return new SettingsUpdate(camera, streaming);
         } else {
            // Missing properties are filled in by the defaults constructor
            Constructor constructorRef = this.constructorRef;
            Constructor constructor;
            if (constructorRef == null) {
               // The two settings types, an int for the mask and the marker type, in the same
               // order as the newInstance arguments below.
               Constructor localConstructor = SettingsUpdate.class.getDeclaredConstructor(RemoteCameraSettings.class, StreamingSettings.class, Integer.TYPE, JsonUtils.defaultConstructorMarker);
               this.constructorRef = localConstructor;
               constructor = localConstructor;
            } else {
               constructor = constructorRef;
            }

            return (SettingsUpdate)constructor.newInstance(camera, streaming, mask, null);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, SettingsUpdate value_) throws IOException {
      if (value_ == null) {
         MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("camera");
         // Whatever getCamera returns is passed straight to the nested adapter, null included;
         // what gets written for null depends on that adapter.
         this.cameraAdapter.toJson(writer, value_.getCamera());
         writer.name("streaming");
         this.streamingAdapter.toJson(writer, value_.getStreaming());
         writer.endObject();
      }
   }

   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
