/*
 * Converts BatteryDetail objects to and from JSON objects through Moshi. The constructor sets up
 * one options table of eight property names and four delegate adapters, and the nullable Integer
 * adapter is reused for all five optional integer properties. fromJson reads properties in any
 * order into locals and requires level and isCharging. It records which of the six optional
 * properties appeared in a bit mask. With all six present it calls the primary constructor;
 * otherwise it calls a reflective constructor that takes the mask and caches it. toJson writes all
 * eight properties in the table's order.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.BackCallbackSupport;
import unnamed.json.StateHolder;
import unnamed.json.MultiAdapter;
import com.squareup.moshi.JsonReader;
import unnamed.Failure3;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import java.io.IOException;

public final class BatteryDetailJsonAdapter extends JsonAdapter<BatteryDetail> {
   /**
    * Indexes match the case labels in fromJson, from 0 for level to 7 for batteryCycleCount.
    * Reordering the names here requires renumbering those cases and the mask bits.
    */
   public final JsonReader.Options options;
   public final JsonAdapter<Integer> levelAdapter;
   public final JsonAdapter<Boolean> chargingAdapter;
   /**
    * Shared by temperatureTenthsC, voltageMillivolts, batteryChargeCounterMah,
    * batteryCurrentMicroAmps and batteryCycleCount, which all map to a nullable Integer.
    */
   public final JsonAdapter<Integer> temperatureAdapter;
   public final JsonAdapter<String> healthAdapter;
   /**
    * Looked up on the first decode that lacks an optional property and reused afterwards. volatile
    * makes a stored constructor visible to other threads, and a race only repeats the same lookup.
    */
   public volatile Constructor<BatteryDetail> cachedConstructor;

   public BatteryDetailJsonAdapter(Moshi moshi) {
      super();
      var names = StateHolder.ofStrings("level", "isCharging", "temperatureTenthsC", "voltageMillivolts", "health", "batteryChargeCounterMah", "batteryCurrentMicroAmps", "batteryCycleCount");
      this.options = names;
      // level and isCharging use adapters for primitive types. The optional integers below use the
      // boxed Integer.class, whose adapter can yield null.
      JsonAdapter adapter = moshi.adapter(Integer.TYPE, Failure3.INSTANCE,"level");
      this.levelAdapter = adapter;
      adapter = moshi.adapter(Boolean.TYPE, Failure3.INSTANCE,"isCharging");
      this.chargingAdapter = adapter;
      adapter = moshi.adapter(Integer.class, Failure3.INSTANCE,"temperatureTenthsC");
      this.temperatureAdapter = adapter;
      adapter = moshi.adapter(String.class, Failure3.INSTANCE,"health");
      this.healthAdapter = adapter;
   }

   @Override
   public final BatteryDetail fromJson(JsonReader reader) throws IOException {
      try {
         reader.beginObject();
         Integer level = (Integer)null;
         Boolean isCharging = (Boolean)null;
         Integer temperatureTenthsC = (Integer)null;
         Integer voltageMillivolts = (Integer)null;
         String health = null;
         Integer chargeCounterMah = (Integer)null;
         Integer currentMicroAmps = (Integer)null;
         Integer cycleCount = (Integer)null;
         // One bit per constructor parameter; a cleared bit marks an optional property that was read.
         int mask = -1;

         while(reader.hasNext()) {
            // selectName returns the index of a matched name in options, or -1 for any other name.
            // For -1 the name and its value are skipped, so unknown properties are tolerated.
            switch (reader.selectName(this.options)) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  level = this.levelAdapter.fromJson(reader);
                  // An explicit JSON null for a required property fails here with unexpectedNull.
                  // An absent one is reported after the loop with missingProperty instead.
                  if (level == null) {
                     throw JsonUtils.unexpectedNull("level", "level", reader);
                  }
                  break;
               case 1:
                  isCharging = this.chargingAdapter.fromJson(reader);
                  if (isCharging == null) {
                     throw JsonUtils.unexpectedNull("isCharging", "isCharging", reader);
                  }
                  break;
               case 2:
                  temperatureTenthsC = this.temperatureAdapter.fromJson(reader);
                  // -5 is ~4, which clears bit 2 for the third constructor parameter; each later
                  // case clears the next bit (8, 16, 32, 64, 128). A JSON null still clears the
                  // bit, so null is passed on rather than the constructor's default.
                  mask &= -5;
                  break;
               case 3:
                  voltageMillivolts = this.temperatureAdapter.fromJson(reader);
                  mask &= -9;
                  break;
               case 4:
                  health = this.healthAdapter.fromJson(reader);
                  mask &= -17;
                  break;
               case 5:
                  chargeCounterMah = this.temperatureAdapter.fromJson(reader);
                  mask &= -33;
                  break;
               case 6:
                  currentMicroAmps = this.temperatureAdapter.fromJson(reader);
                  mask &= -65;
                  break;
               case 7:
                  cycleCount = this.temperatureAdapter.fromJson(reader);
                  mask &= -129;
            }
         }

         reader.endObject();
         // Every optional property was present, so the primary constructor can be used.
         if (mask == -253) {
            if (level == null) {
               throw JsonUtils.missingProperty("level", "level", reader);
            } else {
               int levelValue = level;
               if (isCharging == null) {
                  throw JsonUtils.missingProperty("isCharging", "isCharging", reader);
               } else {
                  boolean chargingValue = isCharging;
                  return new BatteryDetail(levelValue, chargingValue, temperatureTenthsC, voltageMillivolts, health, chargeCounterMah, currentMicroAmps, cycleCount);
               }
            }
         } else {
            Constructor constructor = this.cachedConstructor;
            if (constructor == null) {
               Class intType = Integer.TYPE;
               Class nullableInt = Integer.class;
               // The lookup signature is the eight property types followed by an int mask and the
               // marker type. The mask built above therefore reaches the constructor as its ninth
               // argument and tells it which parameters were not read.
               Constructor defaultsConstructor = BatteryDetail.class.getDeclaredConstructor(intType, Boolean.TYPE, nullableInt, nullableInt, String.class, nullableInt, nullableInt, nullableInt, intType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
               this.cachedConstructor = defaultsConstructor;
               constructor = defaultsConstructor;
            }

            // Required properties are checked here too, because the reflective call would
            // otherwise hand null to the primitive level and isCharging parameters, which
            // newInstance rejects.
            if (level == null) {
               throw JsonUtils.missingProperty("level", "level", reader);
            } else if (isCharging == null) {
               throw JsonUtils.missingProperty("isCharging", "isCharging", reader);
            } else {
               // The trailing null fills the marker parameter.
               Object instance = constructor.newInstance(level, isCharging, temperatureTenthsC, voltageMillivolts, health, chargeCounterMah, currentMicroAmps, cycleCount, mask, (Object)null);
               return (BatteryDetail) instance;
            }
         }
      } catch (Throwable thrown) {
         // Reflection failures such as NoSuchMethodException or InvocationTargetException, as well
         // as the JSON errors thrown above, leave this method unwrapped through this call.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, BatteryDetail value) throws IOException {
      BatteryDetail detail = value;
      if (detail == null) {
         // Null input is rejected rather than written as JSON null. Callers that need nulls use
         // the nullSafe wrapper named in the message.
         MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
         return;
      }

      writer.beginObject();
      writer.name("level");
      // The helper receives the next property name, so no separate writer.name call comes before
      // the temperature value. The same holds for the next line and "temperatureTenthsC".
      BackCallbackSupport.writeIntThenName(detail.getLevel(), this.levelAdapter, writer, "isCharging");
      BackCallbackSupport.writeBooleanThenName(detail.isCharging(), this.chargingAdapter, writer, "temperatureTenthsC");
      this.temperatureAdapter.toJson(writer, detail.getTemperatureTenthsC());
      writer.name("voltageMillivolts");
      this.temperatureAdapter.toJson(writer, detail.getVoltageMillivolts());
      writer.name("health");
      this.healthAdapter.toJson(writer, detail.getHealth());
      writer.name("batteryChargeCounterMah");
      this.temperatureAdapter.toJson(writer, detail.getBatteryChargeCounterMah());
      writer.name("batteryCurrentMicroAmps");
      this.temperatureAdapter.toJson(writer, detail.getBatteryCurrentMicroAmps());
      writer.name("batteryCycleCount");
      this.temperatureAdapter.toJson(writer, detail.getBatteryCycleCount());
      writer.endObject();
   }

   @Override
   public final String toString() {
      // 35 is the length of the adapter name text passed with it.
      return BackCallbackSupport.buildString(35, "GeneratedJsonAdapter(BatteryDetail)");
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The RuntimeException return type lets callers write throw sneakyThrow(...), and T is
      // inferred as an unchecked type there. fromJson therefore need not declare reflection's
      // checked exceptions.
      throw (T) thrown;
   }
}
