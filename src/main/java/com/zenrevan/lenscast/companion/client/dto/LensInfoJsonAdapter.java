/*
 * Converts LensInfo objects to and from JSON objects with eight keys, handing each value to a
 * Moshi adapter fetched once in the constructor. toJson emits the keys in the same order the
 * options table lists them. fromJson matches each incoming key against that table and fills boxed
 * locals, then builds the object. It uses the public constructor when both optional keys, kind and
 * zoomRatio, appeared; otherwise it uses a mask-taking constructor found by reflection and cached
 * in a volatile field.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.BackCallbackSupport;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class LensInfoJsonAdapter extends JsonAdapter<LensInfo> {
   /**
    * Adapter for the int index; fromJson casts its result to Integer and checks it for null.
    */
   public final JsonAdapter indexAdapter;

   /**
    * Shared by id and label, both of which must be non-null strings when read.
    */
   public final JsonAdapter stringAdapter;

   /**
    * Separate String adapter for kind, the one string that fromJson lets be null or absent.
    */
   public final JsonAdapter kindAdapter;
   /**
    * Primitive double adapter for the required focalLength.
    */
   public final JsonAdapter focalLengthAdapter;
   /**
    * Boxed Double adapter, so zoomRatio may be null.
    */
   public final JsonAdapter zoomRatioAdapter;
   /**
    * Used for both isFront and selected, on writing as well as reading.
    */
   public final JsonAdapter isFrontAdapter;

   /**
    * Key table whose order fixes the case numbers in fromJson, from 0 for index to 7 for selected;
    * reordering the strings without the switch would route values into the wrong locals.
    */
   public final JsonReader.Options options;
   /**
    * Constructor taking the eight values plus an int mask and a marker argument. It stays null
    * until the first fromJson call that lacks kind or zoomRatio, and is reused after that;
    * concurrent first calls may each look it up and store the same constructor.
    */
   public volatile Constructor constructor;

   @Override
   public void toJson(JsonWriter writer, LensInfo value) throws IOException {
      LensInfo info = value;
      // getClass on a null writer throws NullPointerException before anything is written.
      writer.getClass();
      if (info != null) {
         writer.beginObject();
         writer.name("index");
         // The helper is handed the index value and the next key, id; no separate name call
         // precedes the id value on the following line.
         BackCallbackSupport.writeIntField(info.getIndex(), this.indexAdapter, writer, "id");
         this.stringAdapter.toJson(writer, info.getId());
         writer.name("label");
         this.stringAdapter.toJson(writer, info.getLabel());
         writer.name("kind");
         this.kindAdapter.toJson(writer, info.getKind());
         writer.name("focalLength");
         // As with index, the key zoomRatio is passed to the helper together with focalLength.
         CameraUtils.writeDoubleField(info.getFocalLength(), this.focalLengthAdapter, writer, "zoomRatio");
         this.zoomRatioAdapter.toJson(writer, info.getZoomRatio());
         writer.name("isFront");
         // The key selected goes to this helper, and the selected value is then written through
         // the same Boolean adapter as isFront.
         BackCallbackSupport.writeBooleanField(info.isFront(), this.isFrontAdapter, writer, "selected");
         CameraUtils.writeBooleanField(info.getSelected(), this.isFrontAdapter, writer);
      } else {
         // A null LensInfo is rejected through this helper instead of being written as JSON null.
         MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public LensInfo fromJson(JsonReader reader) throws IOException {
      // The try covers the whole read, so reader IOExceptions and reflection exceptions alike
      // reach the caller as thrown.
      try {
         reader.getClass();
         reader.beginObject();
         // All bits start set. Case 3 clears bit 3 (value 8) for kind and case 5 clears bit 5
         // (value 32) for zoomRatio, the positions those values hold in the constructor's
         // parameter list.
         int mask0 = -1;
         // Boxed locals stay null until their key is read, which is how absent keys are detected
         // after the loop.
         Integer index = null;
         String id = null;
         String label = null;
         String kind = null;
         Double focalLength = null;
         Double zoomRatio = null;
         Boolean isFront = null;
         Boolean selected = null;

         while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for a key not in the table.
            switch (reader.selectName(this.options)) {
               case -1:
                  // Unknown keys are skipped together with their values, so extra fields do not
                  // fail parsing.
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  // A repeated key overwrites the earlier value, so only the last one counts.
                  index = (Integer)this.indexAdapter.fromJson(reader);
                  if (index == null) {
                     // An explicit JSON null for a required key fails at once, naming that key.
                     throw JsonUtils.unexpectedNull("index", "index", reader);
                  }
                  break;
               case 1:
                  id = (String)this.stringAdapter.fromJson(reader);
                  if (id == null) {
                     throw JsonUtils.unexpectedNull("id", "id", reader);
                  }
                  break;
               case 2:
                  label = (String)this.stringAdapter.fromJson(reader);
                  if (label == null) {
                     throw JsonUtils.unexpectedNull("label", "label", reader);
                  }
                  break;
               case 3:
                  kind = (String)this.kindAdapter.fromJson(reader);
                  // An explicit null clears the bit just as a string does, so a null kind and an
                  // absent kind differ: only absence leaves the bit set.
                  mask0 &= -9;
                  break;
               case 4:
                  focalLength = (Double)this.focalLengthAdapter.fromJson(reader);
                  if (focalLength == null) {
                     throw JsonUtils.unexpectedNull("focalLength", "focalLength", reader);
                  }
                  break;
               case 5:
                  zoomRatio = (Double)this.zoomRatioAdapter.fromJson(reader);
                  // Same rule as kind: a null zoomRatio is kept as null, while only a missing key
                  // leaves bit 32 set.
                  mask0 &= -33;
                  break;
               case 6:
                  isFront = (Boolean)this.isFrontAdapter.fromJson(reader);
                  if (isFront == null) {
                     throw JsonUtils.unexpectedNull("isFront", "isFront", reader);
                  }
                  break;
               case 7:
                  selected = (Boolean)this.isFrontAdapter.fromJson(reader);
                  if (selected == null) {
                     throw JsonUtils.unexpectedNull("selected", "selected", reader);
                  }
            }
         }

         reader.endObject();
         // -41 is -1 with bits 8 and 32 cleared, meaning both kind and zoomRatio appeared and
         // every value is known. Example: a body with kind but no zoomRatio leaves mask0 at -1 &
         // -9 = -9 and takes the reflective branch.
         if (mask0 == -41) {
            // Required keys are checked in parameter order, so only the first missing one is
            // reported.
            if (index == null) {
               throw JsonUtils.missingProperty("index", "index", reader);
            } else if (id == null) {
               throw JsonUtils.missingProperty("id", "id", reader);
            } else if (label == null) {
               throw JsonUtils.missingProperty("label", "label", reader);
            } else if (focalLength == null) {
               throw JsonUtils.missingProperty("focalLength", "focalLength", reader);
            } else if (isFront == null) {
               throw JsonUtils.missingProperty("isFront", "isFront", reader);
            } else if (selected == null) {
               throw JsonUtils.missingProperty("selected", "selected", reader);
            } else {
               // focalLength is unboxed for the double parameter; kind and zoomRatio pass through
               // and may be null.
               return new LensInfo(
                  index,
                     id,
                     label,
                     kind,
                     focalLength.doubleValue(),
                     zoomRatio,
                     isFront,
                     selected
               );
            }
         } else {
            // Reads the volatile field once so the rest of the method works with a single
            // reference.
            Constructor<LensInfo> localConstructor = this.constructor;
            if (localConstructor == null) {
               Class<LensInfo> lensInfoClass = LensInfo.class;
               // These types mirror the eight values, followed by an int for the mask and the
               // marker class. A change to LensInfo's constructor must be matched here, or
               // getDeclaredConstructor throws NoSuchMethodException.
               Class[] parameterTypes = new Class[]{Integer.TYPE, String.class, String.class, String.class, Double.TYPE, Double.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, JsonUtils.defaultConstructorMarker};
               localConstructor = lensInfoClass.getDeclaredConstructor(parameterTypes);
               this.constructor = localConstructor;
               localConstructor.getClass();
            }

            // These are the same required-key checks as in the other branch, but here they run
            // after the constructor lookup.
            if (index == null) {
               throw JsonUtils.missingProperty("index", "index", reader);
            } else if (id == null) {
               throw JsonUtils.missingProperty("id", "id", reader);
            } else if (label == null) {
               throw JsonUtils.missingProperty("label", "label", reader);
            } else if (focalLength == null) {
               throw JsonUtils.missingProperty("focalLength", "focalLength", reader);
            } else if (isFront == null) {
               throw JsonUtils.missingProperty("isFront", "isFront", reader);
            } else if (selected == null) {
               throw JsonUtils.missingProperty("selected", "selected", reader);
            } else {
               // mask0 is passed as it is: its still-set bit for kind or zoomRatio marks that
               // parameter as absent, and the trailing null fills the marker parameter.
               Object instance = localConstructor.newInstance(index, id, label, kind, focalLength, zoomRatio, isFront, selected, mask0, null);
               instance.getClass();
               return (LensInfo)instance;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Fetches every adapter from the given Moshi once, passing Failure3.NO_ANNOTATIONS and a
    * property name with each request.
    */
   public LensInfoJsonAdapter(Moshi moshi) {
      super();
      moshi.getClass();
      Failure3 noAnnotations = Failure3.NO_ANNOTATIONS;
      this.indexAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "index");
      this.stringAdapter = moshi.adapter(String.class, noAnnotations, "id");
      this.kindAdapter = moshi.adapter(String.class, noAnnotations, "kind");
      // Primitive double for the required focalLength, compared with boxed Double for the nullable
      // zoomRatio on the next line.
      this.focalLengthAdapter = moshi.adapter(Double.TYPE, noAnnotations, "focalLength");
      this.zoomRatioAdapter = moshi.adapter(Double.class, noAnnotations, "zoomRatio");
      this.isFrontAdapter = moshi.adapter(Boolean.TYPE, noAnnotations, "isFront");
      // The order of these strings defines the case numbers in fromJson.
      this.options = StateHolder.ofStrings("index", "id", "label", "kind", "focalLength", "zoomRatio", "isFront", "selected");
   }

   @Override
   public String toString() {
      // 30 equals the character count of the text: 21 for the prefix through the opening
      // parenthesis, 8 for LensInfo and 1 for the closing parenthesis.
      return BackCallbackSupport.describe(30, "GeneratedJsonAdapter(LensInfo)");
   }

   // Rethrows checked reflection exceptions without wrapping them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
