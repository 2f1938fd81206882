/*
 * Parses and writes StreamClientsResponseDto: a list of strings, three ints and a list of
 * RtspClientDto. httpClients, httpCount and rtspCount are required, while maxHttp and rtspClients
 * have defaults tracked as mask bits 3 and 4, matching their name indices. fromJson rejects
 * explicit nulls for every property and then checks the required ones. It builds the DTO with the
 * public constructor when both defaulted values arrived, or otherwise through a cached reflective
 * constructor that takes the mask. toJson writes all five properties in declaration order.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.BackCallbackSupport;
import unnamed.json.CodecUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class StreamClientsResponseDtoJsonAdapter extends JsonAdapter<StreamClientsResponseDto> {
   public final JsonReader.Options options;
   public final JsonAdapter stringListAdapter;
   public final JsonAdapter intAdapter;
   public final JsonAdapter rtspClientListAdapter;
   /**
    * Filled on the first parse that lacks maxHttp or rtspClients; volatile so a handle stored by
    * one thread is seen by others.
    */
   public volatile Constructor constructorRef;

   public StreamClientsResponseDtoJsonAdapter(Moshi moshi) {
      super();
      this.options = StateHolder.ofStrings(new String[]{"httpClients", "httpCount", "rtspCount", "maxHttp", "rtspClients"});
      this.stringListAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, String.class), Failure3.NO_ANNOTATIONS, "httpClients");
      this.intAdapter = moshi.adapter(Integer.TYPE, Failure3.NO_ANNOTATIONS, "httpCount");
      this.rtspClientListAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, RtspClientDto.class), Failure3.NO_ANNOTATIONS, "rtspClients");
   }

   @Override
   public final StreamClientsResponseDto fromJson(JsonReader reader) throws IOException {
      try {
         reader.beginObject();
         List httpClients = null;
         Integer httpCount = null;
         Integer rtspCount = null;
         // Placeholder used only when maxHttp is absent, in which case bit 3 stays set and the
         // constructor substitutes its own default.
         Integer maxHttp = 0;
         List rtspClients = null;
         // Each bit still set marks a defaulted property that was absent from the JSON
         int mask = -1;

         while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  httpClients = (List)this.stringListAdapter.fromJson(reader);
                  if (httpClients == null) {
                     throw JsonUtils.unexpectedNull("httpClients", "httpClients", reader);
                  }
                  break;
               case 1:
                  httpCount = (Integer)this.intAdapter.fromJson(reader);
                  if (httpCount == null) {
                     throw JsonUtils.unexpectedNull("httpCount", "httpCount", reader);
                  }
                  break;
               case 2:
                  rtspCount = (Integer)this.intAdapter.fromJson(reader);
                  if (rtspCount == null) {
                     throw JsonUtils.unexpectedNull("rtspCount", "rtspCount", reader);
                  }
                  break;
               case 3:
                  maxHttp = (Integer)this.intAdapter.fromJson(reader);
                  if (maxHttp == null) {
                     throw JsonUtils.unexpectedNull("maxHttp", "maxHttp", reader);
                  }

                  // -9 is ~8, which clears bit 3 for maxHttp.
                  mask &= -9;
                  break;
               case 4:
                  rtspClients = (List)this.rtspClientListAdapter.fromJson(reader);
                  if (rtspClients == null) {
                     throw JsonUtils.unexpectedNull("rtspClients", "rtspClients", reader);
                  }

                  // -17 is ~16, which clears bit 4 for rtspClients.
                  mask &= -17;
            }
         }

         reader.endObject();
         // -25 is ~24, meaning both defaulted bits are cleared. rtspClients is then non-null,
         // because case 4 rejected null.
         if (mask == -25) {
            if (httpClients == null) {
               throw JsonUtils.missingProperty("httpClients", "httpClients", reader);
            } else if (httpCount == null) {
               throw JsonUtils.missingProperty("httpCount", "httpCount", reader);
            } else {
               // Unboxed only after the null check, so this cannot throw.
               int httpCountValue = httpCount;
               if (rtspCount == null) {
                  throw JsonUtils.missingProperty("rtspCount", "rtspCount", reader);
               } else {
                  int rtspCountValue = rtspCount;
                  return new StreamClientsResponseDto(httpClients, httpCountValue, rtspCountValue, maxHttp, rtspClients);
               }
            }
         } else {
            Constructor constructor;
            if ((constructor = this.constructorRef) == null) {
               // Matches the DTO constructor taking the five properties as declared, then the int
               // mask and the marker type.
               constructor = StreamClientsResponseDto.class.getDeclaredConstructor(List.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, List.class, Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = constructor;
            }

            Constructor localConstructor = constructor;
            // Seven slots: five properties, the mask and the marker. Each required slot is filled
            // only after its check passes.
            Object[] args = new Object[7];
            if (httpClients == null) {
               throw JsonUtils.missingProperty("httpClients", "httpClients", reader);
            } else {
               args[0] = httpClients;
               if (httpCount == null) {
                  throw JsonUtils.missingProperty("httpCount", "httpCount", reader);
               } else {
                  args[1] = httpCount;
                  if (rtspCount == null) {
                     throw JsonUtils.missingProperty("rtspCount", "rtspCount", reader);
                  } else {
                     args[2] = rtspCount;
                     args[3] = maxHttp;
                     args[4] = rtspClients;
                     // For example, an object with the three required properties plus maxHttp
                     // gives a mask of -17 (~16). rtspClients is passed as null, and the
                     // constructor uses its default list for it.
                     args[5] = mask;
                     args[6] = null;
                     Object instance = localConstructor.newInstance(args);
                     return (StreamClientsResponseDto)instance;
                  }
               }
            }
         }
      } catch (Throwable thrown) {
         // Reflection exceptions and parse errors propagate unchanged; a failure inside the
         // constructor arrives wrapped in InvocationTargetException.
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, StreamClientsResponseDto value) throws IOException {
      if (value == null) {
         MultiAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("httpClients");
         this.stringListAdapter.toJson(writer, value.httpClients);
         writer.name("httpCount");
         // Each helper call is given the next property's name, so the three int calls end by
         // naming rtspClients, whose list is written directly below.
         BackCallbackSupport.writeInt(value.httpCount, this.intAdapter, writer, "rtspCount");
         BackCallbackSupport.writeInt(value.rtspCount, this.intAdapter, writer, "maxHttp");
         BackCallbackSupport.writeInt(value.maxHttp, this.intAdapter, writer, "rtspClients");
         this.rtspClientListAdapter.toJson(writer, value.rtspClients);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      // The first argument equals the length of the label string, 46 characters.
      return BackCallbackSupport.makeAdapterName(46, "GeneratedJsonAdapter(StreamClientsResponseDto)");
   }

   // Rethrows any throwable, including checked reflection exceptions, without declaring it
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
