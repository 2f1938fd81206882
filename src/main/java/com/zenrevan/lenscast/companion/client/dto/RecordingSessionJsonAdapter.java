/*
 * Converts RecordingSession to and from JSON with the keys id, startMs, endMs, trigger and
 * mediaId. id and trigger share one String adapter and the two timestamps share one long adapter.
 * mediaId has its own String adapter and is the only value allowed to be null or absent. fromJson
 * clears one mask bit when mediaId appears. With that bit cleared it calls the public constructor;
 * otherwise it calls a mask-taking constructor, looked up by reflection once and cached in a
 * volatile field.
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

public final class RecordingSessionJsonAdapter extends JsonAdapter<RecordingSession> {
   /**
    * Shared by id and trigger, both of which must be present and non-null.
    */
   public final JsonAdapter stringAdapter;

   /**
    * Shared by startMs and endMs, although it is requested under the name startMs.
    */
   public final JsonAdapter longAdapter;
   /**
    * Separate String adapter for the optional mediaId.
    */
   public final JsonAdapter mediaIdAdapter;

   public final JsonReader.Options options;
   /**
    * Null until the first body that lacks mediaId, then reused; concurrent first calls may each
    * store the same constructor.
    */
   public volatile Constructor constructor;

   @Override
   public void toJson(JsonWriter writer, RecordingSession value) throws IOException {
      RecordingSession session = value;
      writer.getClass();
      if (session != null) {
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, session.getId());
         writer.name("startMs");
         // Each long helper is handed the next key: the startMs call names endMs and the endMs
         // call names trigger, so the trigger value follows directly.
         CameraUtils.writeLongField(session.getStartMs(), this.longAdapter, writer, "endMs");
         CameraUtils.writeLongField(session.getEndMs(), this.longAdapter, writer, "trigger");
         this.stringAdapter.toJson(writer, session.getTrigger());
         writer.name("mediaId");
         this.mediaIdAdapter.toJson(writer, session.getMediaId());
         writer.endObject();
      } else {
         MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public RecordingSession fromJson(JsonReader reader) throws IOException {
      // The try covers the whole read, so reader IOExceptions and reflection exceptions reach the
      // caller as thrown.
      try {
         reader.getClass();
         reader.beginObject();
         // Only bit 4 (value 16), mediaId's position in the constructor, is ever cleared.
         int mask0 = -1;
         String id = null;
         Long startMs = null;
         Long endMs = null;
         String trigger = null;
         String mediaId = null;

         while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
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
                  // A repeated timestamp key overwrites the earlier value.
                  startMs = (Long)this.longAdapter.fromJson(reader);
                  if (startMs == null) {
                     throw JsonUtils.unexpectedNull("startMs", "startMs", reader);
                  }
                  break;
               case 2:
                  endMs = (Long)this.longAdapter.fromJson(reader);
                  if (endMs == null) {
                     throw JsonUtils.unexpectedNull("endMs", "endMs", reader);
                  }
                  break;
               case 3:
                  trigger = (String)this.stringAdapter.fromJson(reader);
                  if (trigger == null) {
                     throw JsonUtils.unexpectedNull("trigger", "trigger", reader);
                  }
                  break;
               case 4:
                  mediaId = (String)this.mediaIdAdapter.fromJson(reader);
                  // An explicit null mediaId clears the bit as well, so null is passed directly;
                  // only an absent key keeps the bit set.
                  mask0 &= -17;
            }
         }

         reader.endObject();
         // -17 is -1 with bit 16 cleared, meaning mediaId appeared. Example:
         // {"id":"a","startMs":1,"endMs":2,"trigger":"t"} leaves mask0 at -1 and goes to the
         // reflective branch.
         if (mask0 == -17) {
            if (id == null) {
               throw JsonUtils.missingProperty("id", "id", reader);
            } else if (startMs == null) {
               throw JsonUtils.missingProperty("startMs", "startMs", reader);
            } else {
               // The timestamps are unboxed to long between the remaining checks, which still run
               // in the order id, startMs, endMs, trigger.
               long startMsValue = startMs;
               if (endMs == null) {
                  throw JsonUtils.missingProperty("endMs", "endMs", reader);
               } else {
                  long endMsValue = endMs;
                  if (trigger == null) {
                     throw JsonUtils.missingProperty("trigger", "trigger", reader);
                  } else {
                     return new RecordingSession(id, startMsValue, endMsValue, trigger, mediaId);
                  }
               }
            }
         } else {
            Constructor<RecordingSession> localConstructor = this.constructor;
            if (localConstructor == null) {
               Class<RecordingSession> recordingSessionClass = RecordingSession.class;
               // These types mirror String, long, long, String, String, followed by the int mask
               // and the marker class; they must match RecordingSession's declared constructor.
               Class[] parameterTypes = new Class[]{String.class, Long.TYPE, Long.TYPE, String.class, String.class, Integer.TYPE, JsonUtils.defaultConstructorMarker};
               localConstructor = recordingSessionClass.getDeclaredConstructor(parameterTypes);
               this.constructor = localConstructor;
               localConstructor.getClass();
            }

            if (id == null) {
               throw JsonUtils.missingProperty("id", "id", reader);
            } else if (startMs == null) {
               throw JsonUtils.missingProperty("startMs", "startMs", reader);
            } else if (endMs == null) {
               throw JsonUtils.missingProperty("endMs", "endMs", reader);
            } else if (trigger == null) {
               throw JsonUtils.missingProperty("trigger", "trigger", reader);
            } else {
               // Reflection unwraps the boxed Long values for the long parameters. A mask of -1
               // leaves mediaId's bit set, so that parameter is treated as absent, and the
               // trailing null fills the marker.
               Object instance = localConstructor.newInstance(id, startMs, endMs, trigger, mediaId, mask0, null);
               instance.getClass();
               return (RecordingSession)instance;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public RecordingSessionJsonAdapter(Moshi moshi) {
      super();
      moshi.getClass();
      Failure3 noAnnotations = Failure3.NO_ANNOTATIONS;
      this.stringAdapter = moshi.adapter(String.class, noAnnotations, "id");
      // Long.TYPE requests the primitive long adapter, used for both timestamps.
      this.longAdapter = moshi.adapter(Long.TYPE, noAnnotations, "startMs");
      this.mediaIdAdapter = moshi.adapter(String.class, noAnnotations, "mediaId");
      // This order fixes the fromJson cases: 0 id, 1 startMs, 2 endMs, 3 trigger, 4 mediaId.
      this.options = StateHolder.ofStrings("id", "startMs", "endMs", "trigger", "mediaId");
   }

   @Override
   public String toString() {
      // 38 equals the text length: 21 prefix characters, 16 for RecordingSession and 1 for the
      // closing parenthesis.
      return BackCallbackSupport.describe(38, "GeneratedJsonAdapter(RecordingSession)");
   }

   // Rethrows checked reflection exceptions without wrapping them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
