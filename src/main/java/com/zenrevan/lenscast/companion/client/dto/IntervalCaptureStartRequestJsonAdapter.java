/*
 * Converts IntervalCaptureStartRequest objects to and from JSON with Moshi. intervalSeconds is
 * required, while totalCaptures and flashMode may be absent or null, and fromJson records which
 * optional properties it saw in a bit mask. When both were seen it calls the three-argument
 * constructor. Otherwise it finds a longer constructor by reflection, caches it in constructorRef,
 * and passes the mask so that constructor can supply defaults for the absent ones.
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

public final class IntervalCaptureStartRequestJsonAdapter extends JsonAdapter<IntervalCaptureStartRequest> {
   public final JsonReader.Options options = im1.B("intervalSeconds", "totalCaptures", "flashMode");
   public final JsonAdapter intervalSecondsAdapter;
   public final JsonAdapter totalCapturesAdapter;
   public final JsonAdapter flashModeAdapter;
   /**
    * Cached defaults constructor, declared volatile so that a value stored by one thread is seen
    * by others. Threads racing on first use may each look it up, and the last store wins.
    */
   public volatile Constructor constructorRef;

   public IntervalCaptureStartRequestJsonAdapter(Moshi moshi) {
      this.intervalSecondsAdapter = moshi.adapter(Integer.TYPE, x22.i, "intervalSeconds");
      this.totalCapturesAdapter = moshi.adapter(Integer.class, x22.i, "totalCaptures");
      this.flashModeAdapter = moshi.adapter(String.class, x22.i, "flashMode");
   }

   @Override
   public final IntervalCaptureStartRequest fromJson(JsonReader reader) throws IOException {
      try {
         // A cleared bit marks an optional parameter that was present in the JSON
         int mask = -1;
         reader.beginObject();
         Integer intervalSeconds = null;
         Integer totalCaptures = null;
         String flashMode = null;

         while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
               case -1:
                  // Unknown property: skip its name and value
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  intervalSeconds = (Integer)this.intervalSecondsAdapter.fromJson(reader);
                  if (intervalSeconds == null) {
                     throw z97.j("intervalSeconds", "intervalSeconds", reader);
                  }
                  break;
               case 1:
                  // totalCaptures uses a nullable Integer adapter, so JSON null is accepted and
                  // still clears bit 1 (value 2). An explicit null is therefore passed on as null
                  // and not replaced by a default.
                  totalCaptures = (Integer)this.totalCapturesAdapter.fromJson(reader);
                  mask &= -3;
                  break;
               case 2:
                  flashMode = (String)this.flashModeAdapter.fromJson(reader);
                  // Clears bit 2 (value 4) for flashMode, which may likewise be null.
                  mask &= -5;
            }
         }

         reader.endObject();
         // -7 is -1 with bits 1 and 2 cleared, meaning both optional properties appeared. Example:
         // JSON with only intervalSeconds and flashMode gives -1 & -5 = -5, so the reflective path
         // runs with the totalCaptures bit still set.
         if (mask == -7) {
            if (intervalSeconds == null) {
               throw z97.e("intervalSeconds", "intervalSeconds", reader);
            } else {
               return new IntervalCaptureStartRequest(intervalSeconds, totalCaptures, flashMode);
            }
         } else {
            // Some optional values are missing: use the constructor that fills in defaults from the mask
            Constructor cachedConstructor = this.constructorRef;
            Constructor constructorRef;
            if (cachedConstructor == null) {
               // The looked-up parameter list is the three properties, the int mask, and a final
               // parameter of type z97.c, which receives null.
               constructorRef = IntervalCaptureStartRequest.class.getDeclaredConstructor(Integer.TYPE, Integer.class, String.class, Integer.TYPE, z97.c);
               this.constructorRef = constructorRef;
            } else {
               constructorRef = cachedConstructor;
            }

            // intervalSeconds has no mask bit, so the defaults path still requires it.
            if (intervalSeconds == null) {
               throw z97.e("intervalSeconds", "intervalSeconds", reader);
            } else {
               Object[] args = new Object[]{intervalSeconds, totalCaptures, flashMode, mask, null};
               Object newInstance = constructorRef.newInstance(args);
               return (IntervalCaptureStartRequest)newInstance;
            }
         }
      } catch (Throwable thrown) {
         // Every failure, including IOExceptions, the z97 errors and reflection errors from
         // newInstance, leaves unchanged through rethrow and is not wrapped.
         throw rethrow(thrown);
      }
   }

   /**
    * Writes all three names even when the optional values are null; those nulls go through their
    * adapters and are not dropped.
    */
   @Override
   public final void toJson(JsonWriter writer, IntervalCaptureStartRequest value) throws IOException {
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("intervalSeconds");
         this.intervalSecondsAdapter.toJson(writer, value.getIntervalSeconds());
         writer.name("totalCaptures");
         this.totalCapturesAdapter.toJson(writer, value.getTotalCaptures());
         writer.name("flashMode");
         this.flashModeAdapter.toJson(writer, value.getFlashMode());
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      // Capacity 49 is the exact length: 20 for GeneratedJsonAdapter, two parentheses and 27 for
      // IntervalCaptureStartRequest.
      StringBuilder builder = new StringBuilder(49);
      builder.append("GeneratedJsonAdapter");
      builder.append('(');
      builder.append("IntervalCaptureStartRequest");
      builder.append(')');
      return builder.toString();
   }

   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast lets any Throwable escape unwrapped. The RuntimeException return type
      // only lets callers write throw rethrow(...) so the compiler sees the branch end.
      throw (T) thrown;
   }
}
