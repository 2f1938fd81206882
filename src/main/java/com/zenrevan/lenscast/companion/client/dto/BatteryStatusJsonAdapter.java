/*
 * Moshi adapter that reads and writes BatteryStatus as a JSON object with the properties level,
 * isCharging and isPowerSaveMode. All three are required, so fromJson needs no default mask or
 * reflective constructor. It collects values in any order, skips unknown names, checks that each
 * property arrived, and calls the BatteryStatus constructor directly. toJson emits the properties
 * in the same order as the options table.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.BackCallbackSupport;
import unnamed.json.StateHolder;
import unnamed.json.MultiAdapter;
import com.squareup.moshi.JsonReader;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import java.io.IOException;

public final class BatteryStatusJsonAdapter extends JsonAdapter<BatteryStatus> {
   public final JsonReader.Options options;
   public final JsonAdapter<Integer> levelAdapter;
   /**
    * Used for both isCharging and isPowerSaveMode, since both are primitive booleans.
    */
   public final JsonAdapter<Boolean> chargingAdapter;

   public BatteryStatusJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options names = StateHolder.ofStrings("level", "isCharging", "isPowerSaveMode");

      this.options = names;
      JsonAdapter adapter = moshi.adapter(Integer.TYPE, Failure3.INSTANCE,"level");

      this.levelAdapter = adapter;
      adapter = moshi.adapter(Boolean.TYPE, Failure3.INSTANCE,"isCharging");

      this.chargingAdapter = adapter;
   }

   @Override
   public final BatteryStatus fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      Integer level = (Integer)null;
      Boolean isCharging = (Boolean)null;
      Boolean isPowerSaveMode = (Boolean)null;

      while(reader.hasNext()) {
         // Indexes follow the options table: 0 is level, 1 is isCharging and 2 is isPowerSaveMode.
         // -1 covers any other name, whose value is skipped.
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               level = this.levelAdapter.fromJson(reader);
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
               isPowerSaveMode = this.chargingAdapter.fromJson(reader);
               // An explicit null is reported here as unexpectedNull, separately from the absent
               // case handled after endObject.
               if (isPowerSaveMode == null) {
                  throw JsonUtils.unexpectedNull("isPowerSaveMode", "isPowerSaveMode", reader);
               }
         }
      }

      reader.endObject();
      // Absence is checked in constructor order, so when several properties are missing only the
      // first one is reported. Example: {"level":50} fails on isCharging and never reaches the
      // isPowerSaveMode check.
      if (level == null) {
         throw JsonUtils.missingProperty("level", "level", reader);
      } else {
         int levelValue = level;
         if (isCharging == null) {
            throw JsonUtils.missingProperty("isCharging", "isCharging", reader);
         } else {
            boolean chargingValue = isCharging;
            if (isPowerSaveMode == null) {
               throw JsonUtils.missingProperty("isPowerSaveMode", "isPowerSaveMode", reader);
            } else {
               boolean powerSaveValue = isPowerSaveMode;
               return new BatteryStatus(levelValue, chargingValue, powerSaveValue);
            }
         }
      }
   }

   @Override
   public final void toJson(JsonWriter writer, BatteryStatus value) throws IOException {
      BatteryStatus status = value;
      if (status == null) {
         // Null input is refused, and a nullSafe wrapper is needed to write JSON null.
         MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
         return;
      }

      writer.beginObject();
      writer.name("level");
      // The following property name is passed into each helper rather than written with
      // writer.name.
      BackCallbackSupport.writeIntThenName(status.level, this.levelAdapter, writer, "isCharging");
      BackCallbackSupport.writeBooleanThenName(status.isCharging, this.chargingAdapter, writer, "isPowerSaveMode");
      CameraUtils.writeBooleanField(status.isPowerSaveMode, this.chargingAdapter, writer);
   }

   @Override
   public final String toString() {
      // 35 matches the length of the text passed with it.
      return BackCallbackSupport.buildString(35, "GeneratedJsonAdapter(BatteryStatus)");
   }
}
