/*
 * Converts RtspClient objects to and from JSON through Moshi, using delegate adapters for strings,
 * longs, lists of strings and booleans. fromJson reads seven properties in any order. Four of
 * them, id, remoteAddress, connectedAtMs and transport, must appear. The other three are tracked
 * in an int mask and may be absent. After the object is closed, the required four are checked. The
 * result is then built directly when none of the optional ones is missing, or through a cached
 * reflective constructor that receives the mask when any is.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.BackCallbackSupport;
import unnamed.json.CameraUtils;
import unnamed.json.CodecUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class RtspClientJsonAdapter extends JsonAdapter<RtspClient> {
   public final JsonReader.Options options;
   public final JsonAdapter<String> stringAdapter;
   public final JsonAdapter<Long> longAdapter;
   public final JsonAdapter<List<String>> stringListAdapter;
   public final JsonAdapter<Boolean> booleanAdapter;
   public volatile Constructor<RtspClient> constructorRef;

   public RtspClientJsonAdapter(Moshi moshi) {
      super();
      // Case numbers in fromJson follow this order; only indices 4 to 6 have mask bits.
      this.options = StateHolder.ofStrings("id", "remoteAddress", "connectedAtMs", "transport", "media", "playing", "framesSent");
      this.stringAdapter = moshi.adapter(String.class, Failure3.INSTANCE, "id");
      this.longAdapter = moshi.adapter(Long.TYPE, Failure3.INSTANCE, "connectedAtMs");
      // The parameterized List<String> type lets Moshi supply an adapter that reads the whole
      // media array.
      this.stringListAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, String.class), Failure3.INSTANCE, "media");
      this.booleanAdapter = moshi.adapter(Boolean.TYPE, Failure3.INSTANCE, "playing");
   }

   @Override
   public final String toString() {
      return BackCallbackSupport.adapterToString(32, "GeneratedJsonAdapter(RtspClient)");
   }

   @Override
   public final RtspClient fromJson(JsonReader reader) throws IOException {
      try {
         // Only the optional properties get placeholders; the required ones below start null, so
         // null after the loop means the name never appeared.
         Boolean playing = false;
         Long framesSent = 0L;
         reader.beginObject();
         int mask = -1;
         Long connectedAtMs = null;
         String remoteAddress = null;
         String id = null;
         String transport = null;
         List media = null;

         while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  // id, remoteAddress, connectedAtMs and transport clear no bit; whether they
                  // appeared is judged later from null, and a present JSON null fails right here.
                  id = this.stringAdapter.fromJson(reader);
                  if (id == null) {
                     throw JsonUtils.missingProperty("id", "id", reader);
                  }
                  break;
               case 1:
                  remoteAddress = this.stringAdapter.fromJson(reader);
                  if (remoteAddress == null) {
                     throw JsonUtils.missingProperty("remoteAddress", "remoteAddress", reader);
                  }
                  break;
               case 2:
                  connectedAtMs = this.longAdapter.fromJson(reader);
                  if (connectedAtMs == null) {
                     throw JsonUtils.missingProperty("connectedAtMs", "connectedAtMs", reader);
                  }
                  break;
               case 3:
                  transport = this.stringAdapter.fromJson(reader);
                  if (transport == null) {
                     throw JsonUtils.missingProperty("transport", "transport", reader);
                  }
                  break;
               case 4:
                  // The raw List cast discards the element type, but elements come from the
                  // List<String> adapter.
                  media = (List)this.stringListAdapter.fromJson(reader);
                  if (media == null) {
                     throw JsonUtils.missingProperty("media", "media", reader);
                  }

                  // Clears bit 4 (~16), the first of the three bits for optional properties.
                  mask = mask & -17;
                  break;
               case 5:
                  playing = this.booleanAdapter.fromJson(reader);
                  if (playing == null) {
                     throw JsonUtils.missingProperty("playing", "playing", reader);
                  }

                  mask = mask & -33;
                  break;
               case 6:
                  framesSent = this.longAdapter.fromJson(reader);
                  if (framesSent == null) {
                     throw JsonUtils.missingProperty("framesSent", "framesSent", reader);
                  }

                  mask = mask & -65;
            }
         }

         reader.endObject();
         // All properties with defaults were present in the JSON
         if (mask == -113) {
            // Required checks run after endObject, so the error is reported at the object's end
            // and names the first absent property in this order.
            if (id == null) {
               throw JsonUtils.missingPropertyAtEnd("id", "id", reader);
            } else if (remoteAddress == null) {
               throw JsonUtils.missingPropertyAtEnd("remoteAddress", "remoteAddress", reader);
            } else if (connectedAtMs == null) {
               throw JsonUtils.missingPropertyAtEnd("connectedAtMs", "connectedAtMs", reader);
            } else if (transport == null) {
               throw JsonUtils.missingPropertyAtEnd("transport", "transport", reader);
            } else {
               return new RtspClient(id, remoteAddress, connectedAtMs, transport, media, playing, framesSent);
            }
         } else {
            // Missing properties are filled in by the defaults constructor
            Constructor constructorRef = this.constructorRef;
            Constructor constructor;
            if (constructorRef == null) {
               // The four required types, the three optional types, an int for the mask and the
               // marker type; this must match the newInstance call below.
               Constructor localConstructor = RtspClient.class.getDeclaredConstructor(String.class, String.class, Long.TYPE, String.class, List.class, Boolean.TYPE, Long.TYPE, Integer.TYPE, JsonUtils.defaultConstructorMarker);
               this.constructorRef = localConstructor;
               constructor = localConstructor;
            } else {
               constructor = constructorRef;
            }

            // The same required checks repeat here, because this branch is chosen by the optional
            // bits alone and says nothing about the required properties.
            if (id == null) {
               throw JsonUtils.missingPropertyAtEnd("id", "id", reader);
            } else if (remoteAddress == null) {
               throw JsonUtils.missingPropertyAtEnd("remoteAddress", "remoteAddress", reader);
            } else if (connectedAtMs == null) {
               throw JsonUtils.missingPropertyAtEnd("connectedAtMs", "connectedAtMs", reader);
            } else if (transport == null) {
               throw JsonUtils.missingPropertyAtEnd("transport", "transport", reader);
            } else {
               // Bits 0 to 3 of this mask are never cleared, yet the four required values passed
               // with them are non-null at this point.
               return (RtspClient)constructor.newInstance(id, remoteAddress, connectedAtMs, transport, media, playing, framesSent, mask, null);
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, RtspClient value_) throws IOException {
      if (value_ == null) {
         MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.name("remoteAddress");
         this.stringAdapter.toJson(writer, value_.getRemoteAddress());
         writer.name("connectedAtMs");
         // Writes connectedAtMs and then the name "transport", which is why the next line writes
         // the transport value without its own name call.
         CameraUtils.writeLongThenName(value_.getConnectedAtMs(), this.longAdapter, writer, "transport");
         this.stringAdapter.toJson(writer, value_.getTransport());
         writer.name("media");
         this.stringListAdapter.toJson(writer, value_.getMedia());
         writer.name("playing");
         BackCallbackSupport.writeBooleanThenName(value_.getPlaying(), this.booleanAdapter, writer, "framesSent");
         this.longAdapter.toJson(writer, value_.getFramesSent());
         writer.endObject();
      }
   }

   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The erased cast lets IOException and exceptions from newInstance, such as
      // InvocationTargetException, escape unchanged through a method that declares only
      // IOException.
      throw (T) thrown;
   }
}
