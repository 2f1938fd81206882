/*
 * Converts DetectionEventDto to and from JSON through Moshi; four keys (id, type, source,
 * timestampMs) are required and seven may be absent. fromJson records in a bit mask which optional
 * keys it read. When all seven appear, it calls the public constructor directly. Otherwise it
 * calls, by reflection, a constructor that also takes the mask and a marker argument, so the DTO
 * can apply defaults for the absent keys. That reflected constructor is looked up on first need
 * and cached in a volatile field. toJson writes all eleven keys in table order.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import java.io.IOException;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import unnamed.BackCallbackSupport;
import unnamed.json.CodecUtils;
import unnamed.json.StateHolder;
import unnamed.json.MultiAdapter;
import com.squareup.moshi.JsonReader;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;

public final class DetectionEventDtoJsonAdapter extends JsonAdapter<DetectionEventDto> {
   public final JsonReader.Options options;
   public final JsonAdapter stringAdapter;
   public final JsonAdapter longAdapter;
   /**
    * Same String type as stringAdapter, but used only for fields whose JSON null is kept rather
    * than rejected.
    */
   public final JsonAdapter nullableStringAdapter;
   /**
    * One List<String> delegate serves dispatchedActions, zones and labels.
    */
   public final JsonAdapter listAdapter;
   public final JsonAdapter nullableLongAdapter;
   /**
    * Cache for the reflected constructor. It is volatile so that a value stored by one thread is
    * seen by others; a race between first calls only repeats the lookup.
    */
   public volatile Constructor constructorRef;

   public DetectionEventDtoJsonAdapter(final Moshi moshi) {
      super();
      this.options = StateHolder.of(new String[]{"id", "type", "source", "timestampMs", "snapshotJpegBase64", "dispatchedActions", "zones", "labels", "clipMediaId", "clipFileName", "url"});
      this.stringAdapter = moshi.adapter(String.class, Failure3.INSTANCE, "id");
      this.longAdapter = moshi.adapter(Long.TYPE, Failure3.INSTANCE, "timestampMs");
      this.nullableStringAdapter = moshi.adapter(String.class, Failure3.INSTANCE, "snapshotJpegBase64");
      this.listAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, String.class), Failure3.INSTANCE, "dispatchedActions");
      this.nullableLongAdapter = moshi.adapter(Long.class, Failure3.INSTANCE, "clipMediaId");
   }

   @Override
   public final DetectionEventDto fromJson(final JsonReader reader) throws IOException {
      try {
         reader.beginObject();
         // Each set bit marks an optional field that was absent and must take its default value
         int mask = -1;
         Long timestampMs = null;
         String id = null;
         String type = null;
         String source = null;
         String snapshotJpegBase64 = null;
         List dispatchedActions = null;
         List zones = null;
         List labels = null;
         Long clipMediaId = null;
         String clipFileName = null;
         String url = null;

         while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
               // Unknown keys and their values are skipped without touching the mask.
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  id = (String)this.stringAdapter.fromJson(reader);
                  if (id == null) {
                     throw JsonUtils.unexpectedNull("id", "id", reader);
                  }
                  break;
               case 1:
                  type = (String)this.stringAdapter.fromJson(reader);
                  if (type == null) {
                     throw JsonUtils.unexpectedNull("type", "type", reader);
                  }
                  break;
               case 2:
                  source = (String)this.stringAdapter.fromJson(reader);
                  if (source == null) {
                     throw JsonUtils.unexpectedNull("source", "source", reader);
                  }
                  break;
               case 3:
                  timestampMs = (Long)this.longAdapter.fromJson(reader);
                  if (timestampMs == null) {
                     throw JsonUtils.unexpectedNull("timestampMs", "timestampMs", reader);
                  }
                  break;
               case 4:
                  // A null is accepted here and the bit is still cleared, so an explicit null
                  // differs from an absent key: null is kept, while an absent key gets the DTO's
                  // default.
                  snapshotJpegBase64 = (String)this.nullableStringAdapter.fromJson(reader);
                  // -17 is ~16 and clears bit 4; the later cases clear bits 5 to 10 the same way,
                  // from -33 (~32) up to -1025 (~1024).
                  mask &= -17;
                  break;
               case 5:
                  // The list keys may be absent but may not be null; their bit is cleared only
                  // after the null check passes.
                  dispatchedActions = (List)this.listAdapter.fromJson(reader);
                  if (dispatchedActions == null) {
                     throw JsonUtils.unexpectedNull("dispatchedActions", "dispatchedActions", reader);
                  }

                  mask &= -33;
                  break;
               case 6:
                  zones = (List)this.listAdapter.fromJson(reader);
                  if (zones == null) {
                     throw JsonUtils.unexpectedNull("zones", "zones", reader);
                  }

                  mask &= -65;
                  break;
               case 7:
                  labels = (List)this.listAdapter.fromJson(reader);
                  if (labels == null) {
                     throw JsonUtils.unexpectedNull("labels", "labels", reader);
                  }

                  mask &= -129;
                  break;
               case 8:
                  clipMediaId = (Long)this.nullableLongAdapter.fromJson(reader);
                  mask &= -257;
                  break;
               case 9:
                  clipFileName = (String)this.nullableStringAdapter.fromJson(reader);
                  mask &= -513;
                  break;
               case 10:
                  url = (String)this.nullableStringAdapter.fromJson(reader);
                  mask &= -1025;
            }
         }

         reader.endObject();
         // -2033 is ~2032, the mask with bits 4 to 10 all cleared, so this branch means every
         // optional key was present. Example: with only snapshotJpegBase64 absent, bit 4 stays
         // set, the mask is -2017, and the reflective path runs.
         if (mask == -2033) {
            if (id == null) {
               throw JsonUtils.missingProperty("id", "id", reader);
            } else if (type == null) {
               throw JsonUtils.missingProperty("type", "type", reader);
            } else if (source == null) {
               throw JsonUtils.missingProperty("source", "source", reader);
            } else if (timestampMs == null) {
               throw JsonUtils.missingProperty("timestampMs", "timestampMs", reader);
            } else {
               // On this branch all three lists were read and checked non-null, so requireNonNull
               // cannot fail. timestampMs is unboxed for the primitive long parameter.
               return new DetectionEventDto(id, type, source, timestampMs.longValue(), snapshotJpegBase64, Objects.requireNonNull(dispatchedActions), Objects.requireNonNull(zones), Objects.requireNonNull(labels), clipMediaId, clipFileName, url);
            }
         } else {
            // Path for one or more absent optional keys: the constructor's signature adds an int
            // for the mask and a marker type after the eleven field types, which sets it apart
            // from the public one.
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
               constructor = DetectionEventDto.class.getDeclaredConstructor(String.class, String.class, String.class, Long.TYPE, String.class, List.class, List.class, List.class, Long.class, String.class, String.class, Integer.TYPE, JsonUtils.CONSTRUCTOR_MARKER);
               this.constructorRef = constructor;
            }

            // The required keys are checked after the lookup and in table order, so a missing id
            // is reported before a missing type.
            if (id == null) {
               throw JsonUtils.missingProperty("id", "id", reader);
            } else if (type == null) {
               throw JsonUtils.missingProperty("type", "type", reader);
            } else if (source == null) {
               throw JsonUtils.missingProperty("source", "source", reader);
            } else if (timestampMs == null) {
               throw JsonUtils.missingProperty("timestampMs", "timestampMs", reader);
            } else {
               // Absent optional keys are passed as null, and the bits still set in mask tell the
               // constructor to use defaults for them. The trailing null fills the marker
               // parameter.
               Object instance = constructor.newInstance(id, type, source, timestampMs, snapshotJpegBase64, dispatchedActions, zones, labels, clipMediaId, clipFileName, url, mask, null);
               return (DetectionEventDto)instance;
            }
         }
      } catch (Throwable thrown) {
         // Every throwable, including reflection exceptions and the JSON errors built above, is
         // rethrown unchanged. A failure inside the DTO constructor arrives here wrapped as an
         // InvocationTargetException by newInstance.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void toJson(final JsonWriter writer, final DetectionEventDto value) throws IOException {
      if (value != null) {
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, value.id);
         writer.name("type");
         this.stringAdapter.toJson(writer, value.type);
         writer.name("source");
         this.stringAdapter.toJson(writer, value.source);
         writer.name("timestampMs");
         // The helper gets timestampMs and the name of the next key, so snapshotJpegBase64 has no
         // writer.name call of its own.
         CameraUtils.writeLongAndName(value.timestampMs, this.longAdapter, writer, "snapshotJpegBase64");
         this.nullableStringAdapter.toJson(writer, value.snapshotJpegBase64);
         writer.name("dispatchedActions");
         this.listAdapter.toJson(writer, value.dispatchedActions);
         writer.name("zones");
         this.listAdapter.toJson(writer, value.zones);
         writer.name("labels");
         this.listAdapter.toJson(writer, value.labels);
         writer.name("clipMediaId");
         this.nullableLongAdapter.toJson(writer, value.clipMediaId);
         writer.name("clipFileName");
         this.nullableStringAdapter.toJson(writer, value.clipFileName);
         writer.name("url");
         this.nullableStringAdapter.toJson(writer, value.url);
         writer.endObject();
         return;
      }
      // A null value is not written as JSON null; callers must wrap the adapter with nullSafe() to
      // write one.
      MultiAdapter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
   }

   @Override
   public final String toString() {
      return BackCallbackSupport.buildString(39, "GeneratedJsonAdapter(DetectionEventDto)");
   }

   // Rethrows any throwable, including checked reflection exceptions, without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased and not checked at run time, so the original throwable escapes as
      // it is. The declared return type lets callers write throw sneakyThrow(...), so the compiler
      // sees that the statement never completes normally.
      throw (T) thrown;
   }
}
