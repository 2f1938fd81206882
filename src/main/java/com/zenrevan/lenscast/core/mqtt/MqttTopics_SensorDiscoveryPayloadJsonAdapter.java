/*
 * Converts MqttTopics$SensorDiscoveryPayload to and from a JSON object with snake_case keys, using
 * Moshi. fromJson reads the keys in any order into locals. It rejects an explicit null for the
 * five required fields at once, and after the object closes it rejects any required field that
 * never appeared. A bit mask records which of the four optional fields were seen. When all four
 * were seen, the public constructor is called directly; otherwise the mask goes to a second
 * constructor, found by reflection and cached in constructorRef. toJson writes all nine keys in a
 * fixed order.
 */
package com.zenrevan.lenscast.core.mqtt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.IOException;

import java.lang.reflect.Constructor;

import unnamed.Checks;
import unnamed.JsonOutlines;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.m01;
import unnamed.v81;
import unnamed.y85;

public final class MqttTopics_SensorDiscoveryPayloadJsonAdapter extends JsonAdapter<MqttTopics$SensorDiscoveryPayload> {
   /**
    * The position of each key in this list is the index selectName returns, so case 0 to case 8 in
    * fromJson must follow this order. Reordering one without the other reads values into the wrong
    * fields.
    */
   public final JsonReader.Options options = m01.B("name", "unique_id", "state_topic", "availability_topic", "device_class", "state_class", "unit_of_measurement", "icon", "device");
   public final JsonAdapter stringAdapter;
   public final JsonAdapter nullableStringAdapter;
   public final JsonAdapter deviceInfoAdapter;
   /**
    * The reflective constructor is looked up on the first read that leaves an optional key out,
    * then reused. It is volatile so other threads see the stored reference.
    */
   public volatile Constructor constructorRef;

   public MqttTopics_SensorDiscoveryPayloadJsonAdapter(Moshi moshi) {
      this.stringAdapter = moshi.adapter(String.class, v81.i, "name");
      // Both string adapters come from the same String lookup. Whether a field may be null is
      // decided by the checks in fromJson, not by which adapter reads it.
      this.nullableStringAdapter = moshi.adapter(String.class, v81.i, "device_class");
      this.deviceInfoAdapter = moshi.adapter(MqttTopics$DeviceInfo.class, v81.i, "device");
   }

   @Override
   public final MqttTopics$SensorDiscoveryPayload fromJson(JsonReader reader) throws IOException {
      try {
         reader.beginObject();
         // Starts with every bit set. Each optional key clears its own bit when read: device_class
         // bit 4 (16), state_class bit 5 (32), unit_of_measurement bit 6 (64), icon bit 7 (128).
         int mask0 = -1;
         String name = null;
         String uniqueId = null;
         String stateTopic = null;
         String availabilityTopic = null;
         String deviceClass = null;
         String stateClass = null;
         String unitOfMeasurement = null;
         String icon = null;
         MqttTopics$DeviceInfo device = null;

         while(true) {
            while(reader.hasNext()) {
               switch (reader.selectName(this.options)) {
                  case -1:
                     // Unknown keys are skipped together with their values, so extra fields in the
                     // input do not fail the parse.
                     reader.skipName();
                     reader.skipValue();
                     break;
                  case 0:
                     name = (String)this.stringAdapter.fromJson(reader);
                     if (name == null) {
                        // An explicit JSON null for a required field fails here, before the rest
                        // of the object is read.
                        throw y85.j("name", "name", reader);
                     }
                     break;
                  case 1:
                     uniqueId = (String)this.stringAdapter.fromJson(reader);
                     if (uniqueId == null) {
                        throw y85.j("unique_id", "unique_id", reader);
                     }
                     break;
                  case 2:
                     stateTopic = (String)this.stringAdapter.fromJson(reader);
                     if (stateTopic == null) {
                        throw y85.j("state_topic", "state_topic", reader);
                     }
                     break;
                  case 3:
                     availabilityTopic = (String)this.stringAdapter.fromJson(reader);
                     if (availabilityTopic == null) {
                        throw y85.j("availability_topic", "availability_topic", reader);
                     }
                     break;
                  case 4:
                     deviceClass = (String)this.nullableStringAdapter.fromJson(reader);
                     // The bit is cleared even when the value read is null, so a present null
                     // counts as given and is passed on as null.
                     mask0 &= -17;
                     break;
                  case 5:
                     stateClass = (String)this.nullableStringAdapter.fromJson(reader);
                     mask0 &= -33;
                     break;
                  case 6:
                     unitOfMeasurement = (String)this.nullableStringAdapter.fromJson(reader);
                     mask0 &= -65;
                     break;
                  case 7:
                     icon = (String)this.nullableStringAdapter.fromJson(reader);
                     mask0 &= -129;
                     break;
                  case 8:
                     device = (MqttTopics$DeviceInfo)this.deviceInfoAdapter.fromJson(reader);
                     if (device == null) {
                        throw y85.j("device", "device", reader);
                     }
                     break;
                  default:
                     break;
               }
            }

            reader.endObject();
            // -241 is -1 with bits 16+32+64+128 cleared, meaning all four optional keys were
            // present. Input with only device_class, for example, leaves mask0 at -17 and takes
            // the reflective branch.
            if (mask0 == -241) {
               // Required keys that never appeared are still null here. They are checked in
               // declaration order, so the first missing one is the one reported.
               if (name == null) {
                  throw y85.e("name", "name", reader);
               } else if (uniqueId == null) {
                  throw y85.e("unique_id", "unique_id", reader);
               } else if (stateTopic == null) {
                  throw y85.e("state_topic", "state_topic", reader);
               } else if (availabilityTopic == null) {
                  throw y85.e("availability_topic", "availability_topic", reader);
               } else if (device == null) {
                  throw y85.e("device", "device", reader);
               } else {
                  // All optional keys were seen, so the public constructor gets every value
                  // exactly as read.
                  return new MqttTopics$SensorDiscoveryPayload(name, uniqueId, stateTopic, availabilityTopic, deviceClass, stateClass, unitOfMeasurement, icon, device);
               }
            } else {
               Constructor localConstructor = this.constructorRef;
               if (localConstructor == null) {
                  Class<MqttTopics$SensorDiscoveryPayload> clazz = MqttTopics$SensorDiscoveryPayload.class;
                  // Eight Strings and the DeviceInfo in field order, then the int mask and y85.c.
                  // getDeclaredConstructor throws unless this list matches a declared constructor
                  // exactly.
                  Class[] parameterTypes = new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, MqttTopics$DeviceInfo.class, Integer.TYPE, y85.c};
                  localConstructor = clazz.getDeclaredConstructor(parameterTypes);
                  this.constructorRef = localConstructor;
               }

               Object instance;
               if (name == null) {
                  throw y85.e("name", "name", reader);
               } else if (uniqueId == null) {
                  throw y85.e("unique_id", "unique_id", reader);
               } else if (stateTopic == null) {
                  throw y85.e("state_topic", "state_topic", reader);
               } else if (availabilityTopic == null) {
                  throw y85.e("availability_topic", "availability_topic", reader);
               } else if (device == null) {
                  throw y85.e("device", "device", reader);
               } else {
                  // The mask goes in as built, with bits 0-3 and 8 upward still set; the trailing
                  // null fills the last parameter.
                  Object[] values = new Object[]{name, uniqueId, stateTopic, availabilityTopic, deviceClass, stateClass, unitOfMeasurement, icon, device, mask0, null};
                  instance = localConstructor.newInstance(values);
                  return (MqttTopics$SensorDiscoveryPayload)instance;
               }
            }
         }
      } catch (Throwable thrown) {
         // Every exception leaves unchanged and unwrapped, including checked ones from reflection,
         // even though fromJson declares only IOException.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, MqttTopics$SensorDiscoveryPayload value) throws IOException {
      if (value == null) {
         // A null payload is refused instead of being written as JSON null.
         Checks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         MqttTopics$SensorDiscoveryPayload payload = value;
         writer.beginObject();
         writer.name("name");
         // Keys are written in the same order as options, and the optional fields are written
         // through the nullable adapter even when null.
         this.stringAdapter.toJson(writer, payload.name);
         writer.name("unique_id");
         this.stringAdapter.toJson(writer, payload.unique_id);
         writer.name("state_topic");
         this.stringAdapter.toJson(writer, payload.state_topic);
         writer.name("availability_topic");
         this.stringAdapter.toJson(writer, payload.availability_topic);
         writer.name("device_class");
         this.nullableStringAdapter.toJson(writer, payload.device_class);
         writer.name("state_class");
         this.nullableStringAdapter.toJson(writer, payload.state_class);
         writer.name("unit_of_measurement");
         this.nullableStringAdapter.toJson(writer, payload.unit_of_measurement);
         writer.name("icon");
         this.nullableStringAdapter.toJson(writer, payload.icon);
         writer.name("device");
         this.deviceInfoAdapter.toJson(writer, payload.device);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      // 55 is the length of the adapter name passed with it.
      return JsonOutlines.joinIntString(55, "GeneratedJsonAdapter(MqttTopics.SensorDiscoveryPayload)");
   }

   // Rethrows checked reflection exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown as it is.
      throw (T) thrown;
   }
}
