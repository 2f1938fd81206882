/*
 * Converts RemoteMotionZone objects to and from a seven-property JSON object through Moshi.
 * fromJson collects id, label, enabled and four doubles in any order, tracking in an int mask
 * which of them appeared. A complete object goes through the public constructor, and an incomplete
 * one goes through a cached reflective constructor that also takes the mask. toJson writes all
 * seven properties in the order of the options list.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.BackCallbackSupport;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class RemoteMotionZoneJsonAdapter extends JsonAdapter<RemoteMotionZone> {
   /**
    * Its order fixes the switch cases in fromJson: x is case 3 here, unlike the masking adapter,
    * because this list has no type entry.
    */
   public final JsonReader.Options options;
   public final JsonAdapter<String> stringAdapter;
   public final JsonAdapter<Boolean> booleanAdapter;
   public final JsonAdapter<Double> doubleAdapter;
   /**
    * Lazily cached; null until the first parse that lacks a property, and concurrent first misses
    * may each look it up.
    */
   public volatile Constructor<RemoteMotionZone> constructorRef;

   public RemoteMotionZoneJsonAdapter(Moshi moshi) {
      super();
      this.options = StateHolder.ofStrings("id", "label", "enabled", "x", "y", "width", "height");
      this.stringAdapter = moshi.adapter(String.class, Failure3.INSTANCE, "id");
      this.booleanAdapter = moshi.adapter(Boolean.TYPE, Failure3.INSTANCE, "enabled");
      this.doubleAdapter = moshi.adapter(Double.TYPE, Failure3.INSTANCE, "x");
   }

   @Override
   public final String toString() {
      return BackCallbackSupport.adapterToString(38, "GeneratedJsonAdapter(RemoteMotionZone)");
   }

   @Override
   public final RemoteMotionZone fromJson(JsonReader reader) throws IOException {
      try {
         // Non-null starting values keep the primitive slots fillable when newInstance is used,
         // since it rejects null for boolean and double parameters.
         Boolean enabled = false;
         Double x = 0.0;
         Double y = 0.0;
         Double width = 0.0;
         Double height = 0.0;
         reader.beginObject();
         // Bit n is cleared when property n is read, so bits 0 to 6 are cleared in a complete
         // object.
         int mask = -1;
         String id = null;
         String label = null;

         while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  id = this.stringAdapter.fromJson(reader);
                  // A JSON null fails immediately instead of being left for the constructor,
                  // keeping the rule that a cleared bit means a non-null value.
                  if (id == null) {
                     throw JsonUtils.missingProperty("id", "id", reader);
                  }

                  mask = mask & -2;
                  break;
               case 1:
                  label = this.stringAdapter.fromJson(reader);
                  if (label == null) {
                     throw JsonUtils.missingProperty("label", "label", reader);
                  }

                  mask = mask & -3;
                  break;
               case 2:
                  enabled = this.booleanAdapter.fromJson(reader);
                  if (enabled == null) {
                     throw JsonUtils.missingProperty("enabled", "enabled", reader);
                  }

                  mask = mask & -5;
                  break;
               case 3:
                  x = this.doubleAdapter.fromJson(reader);
                  if (x == null) {
                     throw JsonUtils.missingProperty("x", "x", reader);
                  }

                  mask = mask & -9;
                  break;
               case 4:
                  y = this.doubleAdapter.fromJson(reader);
                  if (y == null) {
                     throw JsonUtils.missingProperty("y", "y", reader);
                  }

                  mask = mask & -17;
                  break;
               case 5:
                  width = this.doubleAdapter.fromJson(reader);
                  if (width == null) {
                     throw JsonUtils.missingProperty("width", "width", reader);
                  }

                  mask = mask & -33;
                  break;
               case 6:
                  height = this.doubleAdapter.fromJson(reader);
                  if (height == null) {
                     throw JsonUtils.missingProperty("height", "height", reader);
                  }

                  mask = mask & -65;
            }
         }

         reader.endObject();
         // Every bit cleared means every property was present in the JSON
         if (mask == -128) {
            // Both requireNonNull calls are guaranteed to pass here, because bits 0 and 1 are
            // cleared only after a non-null read.
            return new RemoteMotionZone(Objects.requireNonNull(id), Objects.requireNonNull(label), enabled, x, y, width, height);
         } else {
            // Missing properties are filled in by the defaults constructor
            Constructor constructorRef = this.constructorRef;
            Constructor constructor;
            if (constructorRef == null) {
               // Seven property types, an int for the mask and the marker type; these must stay in
               // step with the newInstance arguments.
               Constructor localConstructor = RemoteMotionZone.class.getDeclaredConstructor(String.class, String.class, Boolean.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Integer.TYPE, JsonUtils.defaultConstructorMarker);
               this.constructorRef = localConstructor;
               constructor = localConstructor;
            } else {
               constructor = constructorRef;
            }

            return (RemoteMotionZone)constructor.newInstance(id, label, enabled, x, y, width, height, mask, null);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, RemoteMotionZone value_) throws IOException {
      if (value_ == null) {
         MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.name("label");
         this.stringAdapter.toJson(writer, value_.getLabel());
         writer.name("enabled");
         // The helper takes the next name, "x", so no separate writer.name call appears before
         // each coordinate; the last value, height, is written without one.
         BackCallbackSupport.writeBooleanThenName(value_.getEnabled(), this.booleanAdapter, writer, "x");
         CameraUtils.writeDoubleThenName(value_.getX(), this.doubleAdapter, writer, "y");
         CameraUtils.writeDoubleThenName(value_.getY(), this.doubleAdapter, writer, "width");
         CameraUtils.writeDoubleThenName(value_.getWidth(), this.doubleAdapter, writer, "height");
         this.doubleAdapter.toJson(writer, value_.getHeight());
         writer.endObject();
      }
   }

   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is erased, so exceptions thrown from the try block, such as IOException, leave
      // fromJson as their original type.
      throw (T) thrown;
   }
}
