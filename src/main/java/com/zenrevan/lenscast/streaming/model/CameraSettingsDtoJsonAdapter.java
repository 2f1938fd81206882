/*
 * Converts CameraSettingsDto to and from a JSON object of sixteen named properties using Moshi.
 * The constructor obtains one delegate adapter per value type and nullability. fromJson reads
 * properties in any order, rejects JSON null for the required ones, and records in a bit mask
 * which properties appeared. When all sixteen appear it calls the public constructor directly;
 * otherwise it looks up, once, a constructor that also takes the mask and a marker, and caches it
 * in constructorRef. toJson writes every property in a fixed declaration order.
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

public final class CameraSettingsDtoJsonAdapter extends JsonAdapter<CameraSettingsDto> {
   /**
    * Name table for selectName: the position of each name is the index the switch in fromJson
    * handles and the mask bit that case clears, so reordering names here must be matched in both
    * places.
    */
   public final JsonReader.Options options;

   /**
    * Shared by exposureCompensation, frameRate and outputRotation, all three read and written as
    * int.
    */
   public final JsonAdapter intAdapter;

   public final JsonAdapter nullableIntAdapter;

   public final JsonAdapter nullableLongAdapter;

   /**
    * Requested for String.class just like nullableStringAdapter; the required versus optional
    * difference comes only from the null checks fromJson makes after each read through this
    * adapter.
    */
   public final JsonAdapter stringAdapter;

   public final JsonAdapter nullableFloatAdapter;

   public final JsonAdapter doubleAdapter;

   public final JsonAdapter booleanAdapter;

   public final JsonAdapter nullableStringAdapter;

   /**
    * Filled on the first read that lacks a property. It is volatile so a constructor cached by one
    * thread is seen by others; two threads racing on the first lookup each store an equivalent
    * Constructor.
    */
   public volatile Constructor constructorRef;

   public CameraSettingsDtoJsonAdapter(Moshi moshi) {
      JsonReader.Options options = StateHolder.of(
         "exposureCompensation",
         "iso",
         "exposureTime",
         "focusMode",
         "focusDistance",
         "whiteBalance",
         "colorTemperature",
         "zoomRatio",
         "frameRate",
         "resolution",
         "stabilization",
         "hdrMode",
         "sceneMode",
         "nightVisionMode",
         "outputRotation",
         "orientationLocked"
      );
      this.options = options;
      // Non-null properties get adapters for the primitive types Integer.TYPE, Double.TYPE and
      // Boolean.TYPE, while optional ones get adapters for the boxed classes.
      this.intAdapter = moshi.adapter(Integer.TYPE, Failure3.NO_ANNOTATIONS, "exposureCompensation");
      this.nullableIntAdapter = moshi.adapter(Integer.class, Failure3.NO_ANNOTATIONS, "iso");
      this.nullableLongAdapter = moshi.adapter(Long.class, Failure3.NO_ANNOTATIONS, "exposureTime");
      this.stringAdapter = moshi.adapter(String.class, Failure3.NO_ANNOTATIONS, "focusMode");
      this.nullableFloatAdapter = moshi.adapter(Float.class, Failure3.NO_ANNOTATIONS, "focusDistance");
      this.doubleAdapter = moshi.adapter(Double.TYPE, Failure3.NO_ANNOTATIONS, "zoomRatio");
      this.booleanAdapter = moshi.adapter(Boolean.TYPE, Failure3.NO_ANNOTATIONS, "stabilization");
      this.nullableStringAdapter = moshi.adapter(String.class, Failure3.NO_ANNOTATIONS, "sceneMode");
   }

   @Override
   public String toString() {
      return BackCallbackSupport.formatAdapterName(39, "GeneratedJsonAdapter(CameraSettingsDto)");
   }

   @Override
   public CameraSettingsDto fromJson(JsonReader reader) throws IOException {
      try {
         // Throws NullPointerException at once if reader is null, before the object is opened.
         reader.getClass();
         // Primitive-backed properties start from non-null placeholders because, on the reflective
         // path, a null argument for an int, double or boolean parameter would make newInstance
         // throw IllegalArgumentException; the mask still marks them as absent.
         Integer exposureCompensation = 0;
         Double zoomRatio = 0.0;
         Boolean stabilization = Boolean.FALSE;
         reader.beginObject();
         Boolean orientationLocked = stabilization;
         // Starts with all 32 bits set, and reading property i clears bit i, so reading
         // exposureCompensation turns -1 into -2; after all sixteen are read the value is
         // 0xFFFF0000, that is -65536.
         int mask = -1;
         Integer iso = null;
         Long exposureTime = null;
         String focusMode = null;
         Float focusDistance = null;
         String whiteBalance = null;
         Integer colorTemperature = null;
         String resolution = null;
         String hdrMode = null;
         String sceneMode = null;
         String nightVisionMode = null;
         Integer outputRotation = exposureCompensation;
         Integer frameRate = outputRotation;

         while (reader.hasNext()) {
            // An unknown name is skipped together with its value. A name seen twice is read twice,
            // so the later value wins and the same bit is cleared again.
            switch (reader.selectName(this.options)) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  exposureCompensation = (Integer)this.intAdapter.fromJson(reader);
                  // A JSON null for a required property stops the read with the error built by
                  // unexpectedNull from the property name and the reader.
                  if (exposureCompensation == null) {
                     throw JsonUtils.unexpectedNull("exposureCompensation", "exposureCompensation", reader);
                  }

                  mask &= -2;
                  break;
               case 1:
                  // Optional properties accept JSON null and still clear their bit, so an explicit
                  // null counts as present in the mask and the null itself reaches the
                  // constructor.
                  iso = (Integer)this.nullableIntAdapter.fromJson(reader);
                  mask &= -3;
                  break;
               case 2:
                  exposureTime = (Long)this.nullableLongAdapter.fromJson(reader);
                  mask &= -5;
                  break;
               case 3:
                  focusMode = (String)this.stringAdapter.fromJson(reader);
                  if (focusMode == null) {
                     throw JsonUtils.unexpectedNull("focusMode", "focusMode", reader);
                  }

                  mask &= -9;
                  break;
               case 4:
                  focusDistance = (Float)this.nullableFloatAdapter.fromJson(reader);
                  mask &= -17;
                  break;
               case 5:
                  whiteBalance = (String)this.stringAdapter.fromJson(reader);
                  if (whiteBalance == null) {
                     throw JsonUtils.unexpectedNull("whiteBalance", "whiteBalance", reader);
                  }

                  mask &= -33;
                  break;
               case 6:
                  colorTemperature = (Integer)this.nullableIntAdapter.fromJson(reader);
                  mask &= -65;
                  break;
               case 7:
                  zoomRatio = (Double)this.doubleAdapter.fromJson(reader);
                  if (zoomRatio == null) {
                     throw JsonUtils.unexpectedNull("zoomRatio", "zoomRatio", reader);
                  }

                  mask &= -129;
                  break;
               case 8:
                  frameRate = (Integer)this.intAdapter.fromJson(reader);
                  if (frameRate == null) {
                     throw JsonUtils.unexpectedNull("frameRate", "frameRate", reader);
                  }

                  mask &= -257;
                  break;
               case 9:
                  resolution = (String)this.stringAdapter.fromJson(reader);
                  if (resolution == null) {
                     throw JsonUtils.unexpectedNull("resolution", "resolution", reader);
                  }

                  mask &= -513;
                  break;
               case 10:
                  stabilization = (Boolean)this.booleanAdapter.fromJson(reader);
                  if (stabilization == null) {
                     throw JsonUtils.unexpectedNull("stabilization", "stabilization", reader);
                  }

                  mask &= -1025;
                  break;
               case 11:
                  hdrMode = (String)this.stringAdapter.fromJson(reader);
                  if (hdrMode == null) {
                     throw JsonUtils.unexpectedNull("hdrMode", "hdrMode", reader);
                  }

                  mask &= -2049;
                  break;
               case 12:
                  sceneMode = (String)this.nullableStringAdapter.fromJson(reader);
                  mask &= -4097;
                  break;
               case 13:
                  nightVisionMode = (String)this.stringAdapter.fromJson(reader);
                  if (nightVisionMode == null) {
                     throw JsonUtils.unexpectedNull("nightVisionMode", "nightVisionMode", reader);
                  }

                  mask &= -8193;
                  break;
               case 14:
                  outputRotation = (Integer)this.intAdapter.fromJson(reader);
                  if (outputRotation == null) {
                     throw JsonUtils.unexpectedNull("outputRotation", "outputRotation", reader);
                  }

                  mask &= -16385;
                  break;
               case 15:
                  orientationLocked = (Boolean)this.booleanAdapter.fromJson(reader);
                  if (orientationLocked == null) {
                     throw JsonUtils.unexpectedNull("orientationLocked", "orientationLocked", reader);
                  }

                  mask &= -32769;
            }
         }

         reader.endObject();
         // Example: if every property except iso arrives, bit 1 stays set and mask is -65534, so
         // this test fails and the reflective path below is taken.
         if (mask == -65536) {
            return new CameraSettingsDto(
               exposureCompensation.intValue(),
               iso,
               exposureTime,
               focusMode,
               focusDistance,
               whiteBalance,
               colorTemperature,
               zoomRatio.doubleValue(),
               frameRate.intValue(),
               resolution,
               stabilization.booleanValue(),
               hdrMode,
               sceneMode,
               nightVisionMode,
               outputRotation.intValue(),
               orientationLocked.booleanValue()
            );
         } else {
            // Some properties were absent: let the synthetic constructor fill in their defaults from the mask.
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
               // The sixteen property types in declaration order, then an int for the mask and the
               // marker class; each primitive or boxed choice must match the DTO's synthetic
               // constructor exactly, or getDeclaredConstructor throws NoSuchMethodException.
               Class[] parameterTypes = new Class[18];
               Class intType = Integer.TYPE;
               parameterTypes[0] = intType;
               parameterTypes[1] = Integer.class;
               parameterTypes[2] = Long.class;
               parameterTypes[3] = String.class;
               parameterTypes[4] = Float.class;
               parameterTypes[5] = String.class;
               parameterTypes[6] = Integer.class;
               parameterTypes[7] = Double.TYPE;
               parameterTypes[8] = intType;
               parameterTypes[9] = String.class;
               parameterTypes[10] = Boolean.TYPE;
               parameterTypes[11] = String.class;
               parameterTypes[12] = String.class;
               parameterTypes[13] = String.class;
               parameterTypes[14] = intType;
               parameterTypes[15] = Boolean.TYPE;
               parameterTypes[16] = intType;
               parameterTypes[17] = JsonUtils.DEFAULT_CONSTRUCTOR_MARKER;
               constructor = CameraSettingsDto.class.getDeclaredConstructor(parameterTypes);
               this.constructorRef = constructor;
               constructor.getClass();
            }

            // Reflection unboxes the boxed placeholders for the primitive parameters, and null
            // fills the marker parameter.
            return (CameraSettingsDto)constructor.newInstance(
               exposureCompensation, iso, exposureTime, focusMode, focusDistance, whiteBalance, colorTemperature, zoomRatio, frameRate, resolution, stabilization, hdrMode, sceneMode, nightVisionMode, outputRotation, orientationLocked, mask, null
            );
         }
      } catch (Throwable thrown) {
         // Any Throwable from reading, from the null checks or from reflection, including its
         // checked exceptions, propagates unchanged rather than wrapped; the throw itself is never
         // reached because sneakyThrow always throws.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, CameraSettingsDto value) throws IOException {
      // Fails fast with NullPointerException on a null writer.
      writer.getClass();
      if (value != null) {
         // All sixteen names are written on every call in declaration order, and optional
         // properties holding null are handed to their nullable adapters rather than left out.
         writer.beginObject();
         writer.name("exposureCompensation");
         this.intAdapter.toJson(writer, Integer.valueOf(value.exposureCompensation));
         writer.name("iso");
         this.nullableIntAdapter.toJson(writer, value.iso);
         writer.name("exposureTime");
         this.nullableLongAdapter.toJson(writer, value.exposureTime);
         writer.name("focusMode");
         this.stringAdapter.toJson(writer, value.focusMode);
         writer.name("focusDistance");
         this.nullableFloatAdapter.toJson(writer, value.focusDistance);
         writer.name("whiteBalance");
         this.stringAdapter.toJson(writer, value.whiteBalance);
         writer.name("colorTemperature");
         this.nullableIntAdapter.toJson(writer, value.colorTemperature);
         writer.name("zoomRatio");
         this.doubleAdapter.toJson(writer, value.zoomRatio);
         writer.name("frameRate");
         this.intAdapter.toJson(writer, value.frameRate);
         writer.name("resolution");
         this.stringAdapter.toJson(writer, value.resolution);
         writer.name("stabilization");
         this.booleanAdapter.toJson(writer, value.stabilization);
         writer.name("hdrMode");
         this.stringAdapter.toJson(writer, value.hdrMode);
         writer.name("sceneMode");
         this.nullableStringAdapter.toJson(writer, value.sceneMode);
         writer.name("nightVisionMode");
         this.stringAdapter.toJson(writer, value.nightVisionMode);
         writer.name("outputRotation");
         this.intAdapter.toJson(writer, value.outputRotation);
         writer.name("orientationLocked");
         this.booleanAdapter.toJson(writer, value.orientationLocked);
         writer.endObject();
         return;
      }
      // A null value writes nothing and control ends in this call, whose message points callers to
      // nullSafe().
      MultiAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because of erasure the cast to T is not checked at run time, so the original Throwable,
      // checked or not, is thrown as it is; the RuntimeException return type only lets callers
      // write throw.
      throw (T) thrown;
   }
}
