/*
 * Converts IntervalCaptureStatus objects to and from JSON with Moshi. Both properties may be
 * absent from the JSON but may not be null. fromJson clears one mask bit per property it reads and
 * uses the two-argument constructor when both appeared. Otherwise it calls a defaults constructor
 * found by reflection, cached after the first lookup, and passes it the mask. toJson always writes
 * both properties.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.im1;
import com.squareup.moshi.JsonReader;
import unnamed.x22;
import com.squareup.moshi.JsonWriter;
import unnamed.z97;
import java.io.IOException;

public final class IntervalCaptureStatusJsonAdapter extends JsonAdapter<IntervalCaptureStatus> {
   public final JsonReader.Options options = im1.B("isRunning", "completedCaptures");
   public final JsonAdapter isRunningAdapter;
   public final JsonAdapter completedCapturesAdapter;
   public volatile Constructor constructorRef;

   public IntervalCaptureStatusJsonAdapter(Moshi moshi) {
      this.isRunningAdapter = moshi.adapter(Boolean.TYPE, x22.i, "isRunning");
      this.completedCapturesAdapter = moshi.adapter(Integer.TYPE, x22.i, "completedCaptures");
   }

   @Override
   public final IntervalCaptureStatus fromJson(JsonReader reader) throws IOException {
      try {
         // A cleared bit marks a parameter that was present in the JSON
         int mask = -1;
         // Placeholders for absent properties; they are passed on the defaults path, where a mask
         // bit still set marks them as absent.
         Boolean isRunning = false;
         Integer completedCaptures = 0;
         reader.beginObject();

         while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
               case -1:
                  // Unknown property: skip its name and value
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  isRunning = (Boolean)this.isRunningAdapter.fromJson(reader);
                  if (isRunning == null) {
                     throw z97.j("isRunning", "isRunning", reader);
                  }

                  // Clears bit 0 (value 1). Unlike totalCaptures in the start request, a JSON null
                  // here is rejected and not recorded.
                  mask &= -2;
                  break;
               case 1:
                  completedCaptures = (Integer)this.completedCapturesAdapter.fromJson(reader);
                  if (completedCaptures == null) {
                     throw z97.j("completedCaptures", "completedCaptures", reader);
                  }

                  // Clears bit 1 (value 2) for completedCaptures.
                  mask &= -3;
            }
         }

         reader.endObject();
         // -4 is -1 with bits 0 and 1 cleared. Example: only isRunning present gives -1 & -2 = -2,
         // so the defaults constructor is used with completedCaptures still flagged as absent.
         if (mask == -4) {
            return new IntervalCaptureStatus(isRunning, completedCaptures);
         } else {
            // Some values are missing: use the constructor that fills in defaults from the mask
            Constructor cachedConstructor = this.constructorRef;
            Constructor constructorRef;
            if (cachedConstructor == null) {
               // The looked-up parameter list is both properties, the int mask and a trailing
               // z97.c parameter, which receives null.
               constructorRef = IntervalCaptureStatus.class.getDeclaredConstructor(Boolean.TYPE, Integer.TYPE, Integer.TYPE, z97.c);
               this.constructorRef = constructorRef;
            } else {
               constructorRef = cachedConstructor;
            }

            Object[] args = new Object[]{isRunning, completedCaptures, mask, null};
            Object newInstance = constructorRef.newInstance(args);
            return (IntervalCaptureStatus)newInstance;
         }
      } catch (Throwable thrown) {
         // Exceptions from reading, from the z97 helpers and from reflection all leave unchanged
         // through rethrow.
         throw rethrow(thrown);
      }
   }

   /**
    * A null status is refused; otherwise both values are boxed and written in options order.
    */
   @Override
   public final void toJson(JsonWriter writer, IntervalCaptureStatus value) throws IOException {
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("isRunning");
         this.isRunningAdapter.toJson(writer, value.isRunning());
         writer.name("completedCaptures");
         this.completedCapturesAdapter.toJson(writer, value.getCompletedCaptures());
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      // Capacity 43 is the exact length: 20 for GeneratedJsonAdapter, two parentheses and 21 for
      // IntervalCaptureStatus.
      StringBuilder builder = new StringBuilder(43);
      builder.append("GeneratedJsonAdapter");
      builder.append('(');
      builder.append("IntervalCaptureStatus");
      builder.append(')');
      return builder.toString();
   }

   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
