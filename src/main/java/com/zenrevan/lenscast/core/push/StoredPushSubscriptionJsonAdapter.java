/*
 * Converts StoredPushSubscription to and from JSON with Moshi, using the field names as keys.
 * fromJson requires endpoint, p256dh and auth. createdAtMs, labels, kind, instance, label and
 * distributor each clear a mask bit when read. Unless all six were read, the mask goes to the
 * subscription's mask constructor, found by reflection and cached in constructorRef, so the absent
 * ones get their defaults. createdAtMs, labels and kind may be left out but are rejected as
 * explicit null, while the last three accept null. toJson writes all nine keys in a fixed order.
 */
package com.zenrevan.lenscast.core.push;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.IOException;

import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.Checks;
import unnamed.JsonOutlines;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.m01;
import unnamed.s53;
import unnamed.v81;
import unnamed.y85;

public final class StoredPushSubscriptionJsonAdapter extends JsonAdapter<StoredPushSubscription> {
   /**
    * The order of this list fixes the case numbers in fromJson.
    */
   public final JsonReader.Options options = m01.B("endpoint", "p256dh", "auth", "createdAtMs", "labels", "kind", "instance", "label", "distributor");
   public final JsonAdapter stringAdapter;
   public final JsonAdapter longAdapter;
   public final JsonAdapter listAdapter;
   public final JsonAdapter nullableStringAdapter;
   public volatile Constructor constructorRef;

   public StoredPushSubscriptionJsonAdapter(Moshi moshi) {
      this.stringAdapter = moshi.adapter(String.class, v81.i, "endpoint");
      this.longAdapter = moshi.adapter(Long.TYPE, v81.i, "createdAtMs");
      this.listAdapter = moshi.adapter(s53.q(List.class, String.class), v81.i, "labels");
      // Same String lookup as stringAdapter. The three fields read with it skip the null check,
      // which is what makes them nullable.
      this.nullableStringAdapter = moshi.adapter(String.class, v81.i, "instance");
   }

   @Override
   public final StoredPushSubscription fromJson(JsonReader reader) throws IOException {
      try {
         // Starts at 0 rather than null, so the fast path never needs a null check for it. When
         // the key is absent, bit 8 stays set and the mask constructor replaces this value with 0
         // anyway.
         Long createdAtMs = 0L;
         reader.beginObject();
         int mask0 = -1;
         String endpoint = null;
         String p256dh = null;
         String auth = null;
         List labels = null;
         String kind = null;
         String instance = null;
         String label = null;
         String distributor = null;

         while(true) {
            while(reader.hasNext()) {
               switch (reader.selectName(this.options)) {
                  case -1:
                     reader.skipName();
                     reader.skipValue();
                     break;
                  case 0:
                     endpoint = (String)this.stringAdapter.fromJson(reader);
                     if (endpoint == null) {
                        throw y85.j("endpoint", "endpoint", reader);
                     }
                     break;
                  case 1:
                     p256dh = (String)this.stringAdapter.fromJson(reader);
                     if (p256dh == null) {
                        throw y85.j("p256dh", "p256dh", reader);
                     }
                     break;
                  case 2:
                     auth = (String)this.stringAdapter.fromJson(reader);
                     if (auth == null) {
                        throw y85.j("auth", "auth", reader);
                     }
                     break;
                  case 3:
                     createdAtMs = (Long)this.longAdapter.fromJson(reader);
                     if (createdAtMs == null) {
                        throw y85.j("createdAtMs", "createdAtMs", reader);
                     }

                     // Bits cleared: createdAtMs 8, labels 16, kind 32, instance 64, label 128,
                     // distributor 256. Each is cleared only after any null check has passed.
                     mask0 &= -9;
                     break;
                  case 4:
                     labels = (List)this.listAdapter.fromJson(reader);
                     // labels and kind get defaults when absent, but an explicit null is still
                     // rejected here.
                     if (labels == null) {
                        throw y85.j("labels", "labels", reader);
                     }

                     mask0 &= -17;
                     break;
                  case 5:
                     kind = (String)this.stringAdapter.fromJson(reader);
                     if (kind == null) {
                        throw y85.j("kind", "kind", reader);
                     }

                     mask0 &= -33;
                     break;
                  case 6:
                     instance = (String)this.nullableStringAdapter.fromJson(reader);
                     // Cleared even for a null value, so a present null is kept as null.
                     mask0 &= -65;
                     break;
                  case 7:
                     label = (String)this.nullableStringAdapter.fromJson(reader);
                     mask0 &= -129;
                     break;
                  case 8:
                     distributor = (String)this.nullableStringAdapter.fromJson(reader);
                     mask0 &= -257;
                     break;
                  default:
                     break;
               }
            }

            reader.endObject();
            // -505 is -1 with 8+16+32+64+128+256 cleared, meaning all six defaulted keys were
            // present. labels and kind are then known to be non-null, because their bits clear
            // only after a null check. Leaving out just distributor, for example, gives -249 and
            // the reflective branch.
            if (mask0 == -505) {
               if (endpoint == null) {
                  throw y85.e("endpoint", "endpoint", reader);
               } else if (p256dh == null) {
                  throw y85.e("p256dh", "p256dh", reader);
               } else if (auth == null) {
                  throw y85.e("auth", "auth", reader);
               } else {
                  return new StoredPushSubscription(endpoint, p256dh, auth, createdAtMs.longValue(), labels, kind, instance, label, distributor);
               }
            } else {
               Constructor localConstructor = this.constructorRef;
               if (localConstructor == null) {
                  Class<StoredPushSubscription> clazz = StoredPushSubscription.class;
                  // Matches the subscription's eleven-parameter constructor: three Strings, a
                  // long, a List, four Strings, the int mask and y85.c.
                  Class[] parameterTypes = new Class[]{String.class, String.class, String.class, Long.TYPE, List.class, String.class, String.class, String.class, String.class, Integer.TYPE, y85.c};
                  localConstructor = clazz.getDeclaredConstructor(parameterTypes);
                  this.constructorRef = localConstructor;
               }

               Object result;
               if (endpoint == null) {
                  throw y85.e("endpoint", "endpoint", reader);
               } else if (p256dh == null) {
                  throw y85.e("p256dh", "p256dh", reader);
               } else if (auth == null) {
                  throw y85.e("auth", "auth", reader);
               } else {
                  // newInstance unboxes createdAtMs into the long parameter. Bits 0-2 and 9 upward
                  // stay set in mask0, but the constructor tests only bits 8 through 256.
                  Object[] values = new Object[]{endpoint, p256dh, auth, createdAtMs, labels, kind, instance, label, distributor, mask0, null};
                  result = localConstructor.newInstance(values);
                  return (StoredPushSubscription)result;
               }
            }
         }
      } catch (Throwable thrown) {
         // Rethrows everything caught unchanged, checked reflection exceptions included.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, StoredPushSubscription value) throws IOException {
      if (value == null) {
         // A null subscription is refused rather than being written as JSON null.
         Checks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         StoredPushSubscription subscription = value;
         writer.beginObject();
         writer.name("endpoint");
         this.stringAdapter.toJson(writer, subscription.endpoint);
         writer.name("p256dh");
         this.stringAdapter.toJson(writer, subscription.p256dh);
         writer.name("auth");
         this.stringAdapter.toJson(writer, subscription.auth);
         writer.name("createdAtMs");
         // The helper is given the next key, labels, and no writer.name call for labels follows,
         // so the list value must be written right after it.
         JsonOutlines.writeLongAndName(subscription.createdAtMs, this.longAdapter, writer, "labels");
         this.listAdapter.toJson(writer, subscription.labels);
         writer.name("kind");
         this.stringAdapter.toJson(writer, subscription.kind);
         writer.name("instance");
         this.nullableStringAdapter.toJson(writer, subscription.instance);
         writer.name("label");
         this.nullableStringAdapter.toJson(writer, subscription.label);
         writer.name("distributor");
         this.nullableStringAdapter.toJson(writer, subscription.distributor);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      // 44 is the length of the adapter name passed with it.
      return JsonOutlines.joinIntString(44, "GeneratedJsonAdapter(StoredPushSubscription)");
   }

   // Rethrows checked reflection exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
