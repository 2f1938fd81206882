/*
 * Converts RemoteMaskingZone objects to and from JSON objects with ten named properties through
 * Moshi, sharing one delegate adapter per value type between both directions. fromJson accepts the
 * properties in any order and records each one it sees by clearing a bit in an int mask. When all
 * ten are seen, it calls the public constructor. Otherwise it calls a reflectively found
 * constructor that also receives the mask. toJson always writes all ten properties in a fixed
 * order.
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

public final class RemoteMaskingZoneJsonAdapter extends JsonAdapter<RemoteMaskingZone> {
   /**
    * A name's index in this list is its case number in fromJson's switch, so reordering these
    * names sends values into the wrong variables.
    */
   public final JsonReader.Options options;
   public final JsonAdapter<String> stringAdapter;
   public final JsonAdapter<Boolean> booleanAdapter;
   public final JsonAdapter<Double> doubleAdapter;
   public final JsonAdapter<Integer> intAdapter;
   /**
    * Starts null and is filled on the first fromJson that misses a property, then reused; two
    * threads missing at once may each do the lookup and both store an equal constructor.
    */
   public volatile Constructor<RemoteMaskingZone> constructorRef;

   public RemoteMaskingZoneJsonAdapter(Moshi moshi) {
      super();
      this.options = StateHolder.ofStrings("id", "label", "enabled", "type", "x", "y", "width", "height", "pixelateSize", "blurRadius");
      // The string adapter also serves label and type, and the double adapter serves every
      // coordinate and blurRadius; the last argument is the property name Moshi uses in its
      // messages.
      this.stringAdapter = moshi.adapter(String.class, Failure3.INSTANCE, "id");
      this.booleanAdapter = moshi.adapter(Boolean.TYPE, Failure3.INSTANCE, "enabled");
      this.doubleAdapter = moshi.adapter(Double.TYPE, Failure3.INSTANCE, "x");
      this.intAdapter = moshi.adapter(Integer.TYPE, Failure3.INSTANCE, "pixelateSize");
   }

   @Override
   public final String toString() {
      return BackCallbackSupport.adapterToString(39, "GeneratedJsonAdapter(RemoteMaskingZone)");
   }

   @Override
   public final RemoteMaskingZone fromJson(JsonReader reader) throws IOException {
      try {
         // These placeholders matter on the reflective path, because Constructor.newInstance
         // rejects null for the primitive boolean, double and int parameters, so an absent
         // property still needs a value in its slot.
         Boolean enabled = false;
         Double x = 0.0;
         Double y = 0.0;
         Double width = 0.0;
         Double height = 0.0;
         Integer pixelateSize = 0;
         Double blurRadius = 0.0;
         reader.beginObject();
         // All bits start set, and property n clears bit n: id ANDs with -2, which is ~1, and
         // blurRadius ANDs with -513, which is ~512.
         int mask = -1;
         String id = null;
         String label = null;
         String type = null;

         while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
               // Unknown names are skipped together with their values, so extra JSON properties
               // never fail the parse.
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  id = this.stringAdapter.fromJson(reader);
                  // An explicit JSON null throws here, before the bit is cleared, so a
                  // present-but-null value is never mistaken for a supplied one.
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
                  type = this.stringAdapter.fromJson(reader);
                  if (type == null) {
                     throw JsonUtils.missingProperty("type", "type", reader);
                  }

                  mask = mask & -9;
                  break;
               case 4:
                  x = this.doubleAdapter.fromJson(reader);
                  if (x == null) {
                     throw JsonUtils.missingProperty("x", "x", reader);
                  }

                  mask = mask & -17;
                  break;
               case 5:
                  y = this.doubleAdapter.fromJson(reader);
                  if (y == null) {
                     throw JsonUtils.missingProperty("y", "y", reader);
                  }

                  mask = mask & -33;
                  break;
               case 6:
                  width = this.doubleAdapter.fromJson(reader);
                  if (width == null) {
                     throw JsonUtils.missingProperty("width", "width", reader);
                  }

                  mask = mask & -65;
                  break;
               case 7:
                  height = this.doubleAdapter.fromJson(reader);
                  if (height == null) {
                     throw JsonUtils.missingProperty("height", "height", reader);
                  }

                  mask = mask & -129;
                  break;
               case 8:
                  pixelateSize = this.intAdapter.fromJson(reader);
                  if (pixelateSize == null) {
                     throw JsonUtils.missingProperty("pixelateSize", "pixelateSize", reader);
                  }

                  mask = mask & -257;
                  break;
               case 9:
                  blurRadius = this.doubleAdapter.fromJson(reader);
                  if (blurRadius == null) {
                     throw JsonUtils.missingProperty("blurRadius", "blurRadius", reader);
                  }

                  mask = mask & -513;
            }
         }

         reader.endObject();
         // Every bit cleared means every property was present in the JSON
         if (mask == -1024) {
            // requireNonNull cannot fail here, because a string's bit is cleared only after its
            // null check has passed.
            return new RemoteMaskingZone(Objects.requireNonNull(id), Objects.requireNonNull(label), enabled, Objects.requireNonNull(type), x, y, width, height, pixelateSize, blurRadius);
         } else {
            // Missing properties are filled in by the defaults constructor
            Constructor constructorRef = this.constructorRef;
            Constructor constructor;
            if (constructorRef == null) {
               // The ten property types, then an int for the mask, then the marker type; this list
               // must match the argument order passed to newInstance below.
               Constructor localConstructor = RemoteMaskingZone.class.getDeclaredConstructor(String.class, String.class, Boolean.TYPE, String.class, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Integer.TYPE, Double.TYPE, Integer.TYPE, JsonUtils.defaultConstructorMarker);
               this.constructorRef = localConstructor;
               constructor = localConstructor;
            } else {
               constructor = constructorRef;
            }

            // An exception thrown inside that constructor reaches the catch wrapped in
            // InvocationTargetException, as newInstance does.
            return (RemoteMaskingZone)constructor.newInstance(id, label, enabled, type, x, y, width, height, pixelateSize, blurRadius, mask, null);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, RemoteMaskingZone value_) throws IOException {
      if (value_ == null) {
         MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.name("label");
         this.stringAdapter.toJson(writer, value_.getLabel());
         writer.name("enabled");
         // No writer.name("type") precedes the type value, because the helper receives "type" as
         // its last argument; each later helper likewise carries the name of the property written
         // after it.
         BackCallbackSupport.writeBooleanThenName(value_.getEnabled(), this.booleanAdapter, writer, "type");
         this.stringAdapter.toJson(writer, value_.getType());
         writer.name("x");
         CameraUtils.writeDoubleThenName(value_.getX(), this.doubleAdapter, writer, "y");
         CameraUtils.writeDoubleThenName(value_.getY(), this.doubleAdapter, writer, "width");
         CameraUtils.writeDoubleThenName(value_.getWidth(), this.doubleAdapter, writer, "height");
         CameraUtils.writeDoubleThenName(value_.getHeight(), this.doubleAdapter, writer, "pixelateSize");
         BackCallbackSupport.writeIntThenName(value_.getPixelateSize(), this.intAdapter, writer, "blurRadius");
         this.doubleAdapter.toJson(writer, value_.getBlurRadius());
         writer.endObject();
      }
   }

   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is erased, so the cast is a no-op and the caught throwable propagates unchanged,
      // including IOException from the reader and the errors built by JsonUtils.missingProperty.
      throw (T) thrown;
   }
}
