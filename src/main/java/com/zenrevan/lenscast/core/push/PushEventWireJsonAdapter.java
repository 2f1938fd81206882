/*
 * Converts PushEventWire to and from JSON with Moshi, using the field names as keys. fromJson
 * fills locals from the keys it recognises. It rejects an explicit null for the six required
 * fields at once, and a missing one after the object closes. Only url has a default: when its key
 * is absent, the mask keeps bit 128 set and goes to the wire's mask constructor, found by
 * reflection and cached in constructorRef. eventId is nullable but has no default, so an absent
 * eventId simply stays null. toJson writes all eight keys in a fixed order.
 */
package com.zenrevan.lenscast.core.push;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.IOException;

import java.lang.reflect.Constructor;

import unnamed.Checks;
import unnamed.ColorPrinter;
import unnamed.JsonOutlines;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.m01;
import unnamed.v81;
import unnamed.y85;

public final class PushEventWireJsonAdapter extends JsonAdapter<PushEventWire> {
   /**
    * The indices into this list are the case labels in fromJson, so the two must change together.
    */
   public final JsonReader.Options options = m01.B("title", "body", "tag", "eventId", "type", "timestampMs", "clipAvailable", "url");
   public final JsonAdapter stringAdapter;
   public final JsonAdapter nullableStringAdapter;
   public final JsonAdapter longAdapter;
   public final JsonAdapter booleanAdapter;
   public volatile Constructor constructorRef;

   public PushEventWireJsonAdapter(Moshi moshi) {
      this.stringAdapter = moshi.adapter(String.class, v81.i, "title");
      // Shares the String lookup with stringAdapter. eventId and url are nullable only because
      // fromJson skips the null check for them.
      this.nullableStringAdapter = moshi.adapter(String.class, v81.i, "eventId");
      // The long and boolean adapters hand back boxed values, which fromJson keeps in Long and
      // Boolean locals.
      this.longAdapter = moshi.adapter(Long.TYPE, v81.i, "timestampMs");
      this.booleanAdapter = moshi.adapter(Boolean.TYPE, v81.i, "clipAvailable");
   }

   @Override
   public final PushEventWire fromJson(JsonReader reader) throws IOException {
      try {
         reader.beginObject();
         int mask0 = -1;
         String title = null;
         String body = null;
         String tag = null;
         String eventId = null;
         String type = null;
         // Boxed so that null can mean the key never appeared, which the checks after endObject
         // rely on.
         Long timestampMsValue = null;
         Boolean clipAvailableValue = null;
         String url = null;

         while(true) {
            while(reader.hasNext()) {
               switch (reader.selectName(this.options)) {
                  case -1:
                     reader.skipName();
                     reader.skipValue();
                     break;
                  case 0:
                     title = (String)this.stringAdapter.fromJson(reader);
                     if (title == null) {
                        throw y85.j("title", "title", reader);
                     }
                     break;
                  case 1:
                     body = (String)this.stringAdapter.fromJson(reader);
                     if (body == null) {
                        throw y85.j("body", "body", reader);
                     }
                     break;
                  case 2:
                     tag = (String)this.stringAdapter.fromJson(reader);
                     if (tag == null) {
                        throw y85.j("tag", "tag", reader);
                     }
                     break;
                  case 3:
                     // There is no null check and no mask bit here, so a null value and an absent
                     // key both leave eventId null.
                     eventId = (String)this.nullableStringAdapter.fromJson(reader);
                     break;
                  case 4:
                     type = (String)this.stringAdapter.fromJson(reader);
                     if (type == null) {
                        throw y85.j("type", "type", reader);
                     }
                     break;
                  case 5:
                     timestampMsValue = (Long)this.longAdapter.fromJson(reader);
                     if (timestampMsValue == null) {
                        throw y85.j("timestampMs", "timestampMs", reader);
                     }
                     break;
                  case 6:
                     clipAvailableValue = (Boolean)this.booleanAdapter.fromJson(reader);
                     if (clipAvailableValue == null) {
                        throw y85.j("clipAvailable", "clipAvailable", reader);
                     }
                     break;
                  case 7:
                     url = (String)this.nullableStringAdapter.fromJson(reader);
                     // Assigned outright rather than masked with &=. Because url is the only field
                     // with a mask bit, the result equals -1 with bit 128 cleared.
                     mask0 = -129;
                     break;
                  default:
                     break;
               }
            }

            reader.endObject();
            // -129 means url was present, even as null, so the plain constructor runs. An absent
            // url leaves -1 and takes the reflective branch.
            if (mask0 == -129) {
               if (title == null) {
                  throw y85.e("title", "title", reader);
               } else if (body == null) {
                  throw y85.e("body", "body", reader);
               } else if (tag == null) {
                  throw y85.e("tag", "tag", reader);
               } else if (type == null) {
                  throw y85.e("type", "type", reader);
               } else if (timestampMsValue == null) {
                  throw y85.e("timestampMs", "timestampMs", reader);
               } else {
                  // Unboxed only after its null check above, so this cannot throw; clipAvailable
                  // is checked next.
                  long timestampMs = timestampMsValue;
                  if (clipAvailableValue == null) {
                     throw y85.e("clipAvailable", "clipAvailable", reader);
                  } else {
                     boolean clipAvailable = clipAvailableValue;
                     return new PushEventWire(title, body, tag, eventId, type, timestampMs, clipAvailable, url);
                  }
               }
            } else {
               Constructor localConstructor = this.constructorRef;
               if (localConstructor == null) {
                  Class<PushEventWire> clazz = PushEventWire.class;
                  // Mirrors the wire's ten-parameter constructor: five Strings, a long, a boolean,
                  // the url String, the int mask and y85.c. Any mismatch makes
                  // getDeclaredConstructor throw.
                  Class[] parameterTypes = new Class[]{String.class, String.class, String.class, String.class, String.class, Long.TYPE, Boolean.TYPE, String.class, Integer.TYPE, y85.c};
                  localConstructor = clazz.getDeclaredConstructor(parameterTypes);
                  this.constructorRef = localConstructor;
               }

               Object instance;
               if (title == null) {
                  throw y85.e("title", "title", reader);
               } else if (body == null) {
                  throw y85.e("body", "body", reader);
               } else if (tag == null) {
                  throw y85.e("tag", "tag", reader);
               } else if (type == null) {
                  throw y85.e("type", "type", reader);
               } else if (timestampMsValue == null) {
                  throw y85.e("timestampMs", "timestampMs", reader);
               } else if (clipAvailableValue == null) {
                  throw y85.e("clipAvailable", "clipAvailable", reader);
               } else {
                  // newInstance unboxes the Long and Boolean into the primitive parameters. mask0
                  // is always -1 on this branch, so url comes out null.
                  Object[] values = new Object[]{title, body, tag, eventId, type, timestampMsValue, clipAvailableValue, url, mask0, null};
                  instance = localConstructor.newInstance(values);
                  return (PushEventWire)instance;
               }
            }
         }
      } catch (Throwable thrown) {
         // Rethrows whatever was caught unchanged, including reflection exceptions and the parse
         // errors raised above.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, PushEventWire value) throws IOException {
      if (value == null) {
         // A null wire is refused rather than being written as JSON null.
         Checks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         PushEventWire wire = value;
         writer.beginObject();
         writer.name("title");
         this.stringAdapter.toJson(writer, wire.title);
         writer.name("body");
         this.stringAdapter.toJson(writer, wire.body);
         writer.name("tag");
         this.stringAdapter.toJson(writer, wire.tag);
         writer.name("eventId");
         this.nullableStringAdapter.toJson(writer, wire.eventId);
         writer.name("type");
         this.stringAdapter.toJson(writer, wire.type);
         writer.name("timestampMs");
         // This helper is given the next key, clipAvailable, and the helper after it is given url.
         // No separate writer.name calls appear for those two keys, so these three lines must stay
         // in this order.
         JsonOutlines.writeLongAndName(wire.timestampMs, this.longAdapter, writer, "clipAvailable");
         ColorPrinter.writeBooleanAndName(wire.clipAvailable, this.booleanAdapter, writer, "url");
         this.nullableStringAdapter.toJson(writer, wire.url);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      // 35 is the length of the adapter name passed with it.
      return JsonOutlines.joinIntString(35, "GeneratedJsonAdapter(PushEventWire)");
   }

   // Rethrows checked reflection exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
