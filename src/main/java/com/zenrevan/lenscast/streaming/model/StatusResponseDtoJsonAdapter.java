/*
 * Converts a status JSON object to and from StatusResponseDto, using one per-type adapter that the
 * constructor fetches once from the Moshi instance. fromJson accepts properties in any order,
 * matching names against the options table, and rejects explicit nulls for non-nullable
 * properties. It records in an int bitmask which of the seventeen defaulted properties appeared.
 * If all of them appeared it calls the public constructor; otherwise it calls, through a cached
 * reflective handle, the constructor variant that takes the mask, so the DTO supplies its defaults
 * for the absent ones. toJson writes every property in a fixed order.
 */
package com.zenrevan.lenscast.streaming.model;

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

public final class StatusResponseDtoJsonAdapter extends JsonAdapter<StatusResponseDto> {
   /**
    * Name table for selectName. Each name's array position is the case number in fromJson, and a
    * defaulted property's mask bit is 1 shifted left by that position (torchOn at 4 is 0x10).
    * Reordering or inserting names means renumbering the cases, the bits and the all-present
    * constant.
    */
   public final JsonReader.Options options;
   public final JsonAdapter streamingAdapter;
   public final JsonAdapter stringAdapter;
   public final JsonAdapter batteryAdapter;
   public final JsonAdapter booleanAdapter;
   public final JsonAdapter doubleAdapter;
   /**
    * Same type as stringAdapter, but fromJson never null-checks what it returns. A JSON null for
    * lensId or lensLabel is therefore kept as null instead of being rejected.
    */
   public final JsonAdapter optionalStringAdapter;
   public final JsonAdapter rangeAdapter;
   public final JsonAdapter adaptiveBitrateAdapter;
   public final JsonAdapter connectionQualityAdapter;
   public final JsonAdapter watchdogAdapter;
   /**
    * The primitive int adapter is used for encodedVideoBitrate, whose null is rejected; the boxed
    * Integer adapter below is used for illuminanceLux, whose null is stored as is.
    */
   public final JsonAdapter intAdapter;
   public final JsonAdapter encodedStreamAdapter;
   public final JsonAdapter whepStreamAdapter;
   public final JsonAdapter integerAdapter;
   /**
    * Reflective handle to the DTO constructor that takes a default mask, looked up by the first
    * parse that lacks any defaulted property. It is volatile so other threads see the stored
    * handle; two threads racing only repeat the lookup and store equivalent constructors.
    */
   public volatile Constructor constructorRef;

   public StatusResponseDtoJsonAdapter(Moshi moshi) {
      super();
      this.options = StateHolder.ofStrings(new String[]{"streaming", "thermal", "camera", "battery", "torchOn", "sirenActive", "cameraBlockedByLock", "zoomRatio", "lensId", "lensLabel", "zoomRange", "exposureCompensationRange", "isoRange", "adaptiveBitrate", "connectionQuality", "watchdog", "encodedVideoBitrate", "encodedStream", "whepStream", "illuminanceLux", "lightSensorAvailable"});
      // The third argument is the property name that Moshi uses in its messages. The thermal
      // adapter created next is reused for camera, which has the same type.
      this.streamingAdapter = moshi.adapter(StreamingStatusDto.class, Failure3.NO_ANNOTATIONS, "streaming");
      this.stringAdapter = moshi.adapter(String.class, Failure3.NO_ANNOTATIONS, "thermal");
      this.batteryAdapter = moshi.adapter(BatteryStatusDto.class, Failure3.NO_ANNOTATIONS, "battery");
      this.booleanAdapter = moshi.adapter(Boolean.TYPE, Failure3.NO_ANNOTATIONS, "torchOn");
      this.doubleAdapter = moshi.adapter(Double.TYPE, Failure3.NO_ANNOTATIONS, "zoomRatio");
      this.optionalStringAdapter = moshi.adapter(String.class, Failure3.NO_ANNOTATIONS, "lensId");
      this.rangeAdapter = moshi.adapter(RangeDto.class, Failure3.NO_ANNOTATIONS, "zoomRange");
      this.adaptiveBitrateAdapter = moshi.adapter(AdaptiveBitrateStatusDto.class, Failure3.NO_ANNOTATIONS, "adaptiveBitrate");
      this.connectionQualityAdapter = moshi.adapter(ConnectionQualityStatusDto.class, Failure3.NO_ANNOTATIONS, "connectionQuality");
      this.watchdogAdapter = moshi.adapter(WatchdogStatusDto.class, Failure3.NO_ANNOTATIONS, "watchdog");
      this.intAdapter = moshi.adapter(Integer.TYPE, Failure3.NO_ANNOTATIONS, "encodedVideoBitrate");
      this.encodedStreamAdapter = moshi.adapter(EncodedStreamStatusDto.class, Failure3.NO_ANNOTATIONS, "encodedStream");
      this.whepStreamAdapter = moshi.adapter(WhepStreamStatusDto.class, Failure3.NO_ANNOTATIONS, "whepStream");
      this.integerAdapter = moshi.adapter(Integer.class, Failure3.NO_ANNOTATIONS, "illuminanceLux");
   }

   @Override
   public final StatusResponseDto fromJson(JsonReader reader) throws IOException {
      try {
         // Placeholders for the primitive defaulted properties. When one stays absent, its mask
         // bit stays set, and the constructor that takes the mask substitutes its own default for
         // the placeholder.
         Boolean torchOn = Boolean.FALSE;
         Double zoomRatio = 0.0;
         Integer encodedVideoBitrate = 0;
         reader.beginObject();
         // Each bit still set marks a defaulted property that was absent from the JSON
         int mask = -1;
         StreamingStatusDto streaming = null;
         String thermal = null;
         String camera = null;
         BatteryStatusDto battery = null;
         String lensId = null;
         String lensLabel = null;
         RangeDto zoomRange = null;
         RangeDto exposureCompensationRange = null;
         RangeDto isoRange = null;
         AdaptiveBitrateStatusDto adaptiveBitrate = null;
         ConnectionQualityStatusDto connectionQuality = null;
         WatchdogStatusDto watchdog = null;
         EncodedStreamStatusDto encodedStream = null;
         WhepStreamStatusDto whepStream = null;
         Integer illuminanceLux = null;
         // The other non-nullable booleans start from the same Boolean.FALSE, so unboxing them for
         // the public constructor never meets null.
         Boolean sirenActive = torchOn;
         Boolean cameraBlockedByLock = sirenActive;
         Boolean lightSensorAvailable = cameraBlockedByLock;

         while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
               case -1:
                  // Unknown names and their values are skipped, not treated as errors.
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  streaming = (StreamingStatusDto)this.streamingAdapter.fromJson(reader);
                  // An explicit JSON null is reported here as unexpectedNull; a property that
                  // never appears is reported after endObject as missingProperty. Cases 0 to 3
                  // clear no mask bit because these four properties have no default.
                  if (streaming == null) {
                     throw JsonUtils.unexpectedNull("streaming", "streaming", reader);
                  }
                  break;
               case 1:
                  thermal = (String)this.stringAdapter.fromJson(reader);
                  if (thermal == null) {
                     throw JsonUtils.unexpectedNull("thermal", "thermal", reader);
                  }
                  break;
               case 2:
                  camera = (String)this.stringAdapter.fromJson(reader);
                  if (camera == null) {
                     throw JsonUtils.unexpectedNull("camera", "camera", reader);
                  }
                  break;
               case 3:
                  battery = (BatteryStatusDto)this.batteryAdapter.fromJson(reader);
                  if (battery == null) {
                     throw JsonUtils.unexpectedNull("battery", "battery", reader);
                  }
                  break;
               case 4:
                  torchOn = (Boolean)this.booleanAdapter.fromJson(reader);
                  if (torchOn == null) {
                     throw JsonUtils.unexpectedNull("torchOn", "torchOn", reader);
                  }
                  // Clearing the property's bit records that it was present, so its parsed value
                  // must be used rather than the DTO default.
                  mask &= ~0x10;
                  break;
               case 5:
                  sirenActive = (Boolean)this.booleanAdapter.fromJson(reader);
                  if (sirenActive == null) {
                     throw JsonUtils.unexpectedNull("sirenActive", "sirenActive", reader);
                  }
                  mask &= ~0x20;
                  break;
               case 6:
                  cameraBlockedByLock = (Boolean)this.booleanAdapter.fromJson(reader);
                  if (cameraBlockedByLock == null) {
                     throw JsonUtils.unexpectedNull("cameraBlockedByLock", "cameraBlockedByLock", reader);
                  }
                  mask &= ~0x40;
                  break;
               case 7:
                  zoomRatio = (Double)this.doubleAdapter.fromJson(reader);
                  if (zoomRatio == null) {
                     throw JsonUtils.unexpectedNull("zoomRatio", "zoomRatio", reader);
                  }
                  mask &= ~0x80;
                  break;
               case 8:
                  // The bit is cleared even when the value is null. An explicit null therefore
                  // overrides the default instead of falling back to it.
                  lensId = (String)this.optionalStringAdapter.fromJson(reader);
                  mask &= ~0x100;
                  break;
               case 9:
                  lensLabel = (String)this.optionalStringAdapter.fromJson(reader);
                  mask &= ~0x200;
                  break;
               case 10:
                  zoomRange = (RangeDto)this.rangeAdapter.fromJson(reader);
                  mask &= ~0x400;
                  break;
               case 11:
                  exposureCompensationRange = (RangeDto)this.rangeAdapter.fromJson(reader);
                  mask &= ~0x800;
                  break;
               case 12:
                  isoRange = (RangeDto)this.rangeAdapter.fromJson(reader);
                  mask &= ~0x1000;
                  break;
               case 13:
                  adaptiveBitrate = (AdaptiveBitrateStatusDto)this.adaptiveBitrateAdapter.fromJson(reader);
                  mask &= ~0x2000;
                  break;
               case 14:
                  connectionQuality = (ConnectionQualityStatusDto)this.connectionQualityAdapter.fromJson(reader);
                  mask &= ~0x4000;
                  break;
               case 15:
                  watchdog = (WatchdogStatusDto)this.watchdogAdapter.fromJson(reader);
                  // -32769 is ~0x8000, which is bit 15 for watchdog. The remaining cases follow
                  // the same pattern with decimal literals for bits 16 to 20.
                  mask &= -32769;
                  break;
               case 16:
                  encodedVideoBitrate = (Integer)this.intAdapter.fromJson(reader);
                  if (encodedVideoBitrate == null) {
                     throw JsonUtils.unexpectedNull("encodedVideoBitrate", "encodedVideoBitrate", reader);
                  }
                  mask &= -65537;
                  break;
               case 17:
                  encodedStream = (EncodedStreamStatusDto)this.encodedStreamAdapter.fromJson(reader);
                  mask &= -131073;
                  break;
               case 18:
                  whepStream = (WhepStreamStatusDto)this.whepStreamAdapter.fromJson(reader);
                  mask &= -262145;
                  break;
               case 19:
                  illuminanceLux = (Integer)this.integerAdapter.fromJson(reader);
                  mask &= -524289;
                  break;
               case 20:
                  lightSensorAvailable = (Boolean)this.booleanAdapter.fromJson(reader);
                  if (lightSensorAvailable == null) {
                     throw JsonUtils.unexpectedNull("lightSensorAvailable", "lightSensorAvailable", reader);
                  }
                  mask &= -1048577;
                  break;
            }
         }

         reader.endObject();
         // All defaulted properties were present, so the primary constructor can be used
         if (mask == -2097137) {
            // -2097137 is ~0x1FFFF0: the starting -1 with bits 4 through 20 cleared and bits 0 to
            // 3, which are never touched, still set. The required checks run only after the whole
            // object has been read and in declaration order, so the first absent one is named.
            if (streaming == null) {
               throw JsonUtils.missingProperty("streaming", "streaming", reader);
            }
            if (thermal == null) {
               throw JsonUtils.missingProperty("thermal", "thermal", reader);
            }
            if (camera == null) {
               throw JsonUtils.missingProperty("camera", "camera", reader);
            }
            if (battery == null) {
               throw JsonUtils.missingProperty("battery", "battery", reader);
            }
            // Unboxing is safe here: the defaulted primitives start non-null and every case that
            // assigns them rejects null.
            return new StatusResponseDto(streaming, thermal, camera, battery, torchOn.booleanValue(), sirenActive.booleanValue(), cameraBlockedByLock.booleanValue(), zoomRatio.doubleValue(), lensId, lensLabel, zoomRange, exposureCompensationRange, isoRange, adaptiveBitrate, connectionQuality, watchdog, encodedVideoBitrate.intValue(), encodedStream, whepStream, illuminanceLux, lightSensorAvailable.booleanValue());
         }

         // The volatile field is read once into a local, so the lookup and the call use the same
         // handle.
         Constructor constructor = this.constructorRef;
         if (constructor == null) {
            // The parameter list mirrors the public constructor, with primitives as TYPE, followed
            // by the int mask and the marker type. It must match the DTO's declared constructor
            // exactly or the lookup throws.
            constructor = StatusResponseDto.class.getDeclaredConstructor(StreamingStatusDto.class, String.class, String.class, BatteryStatusDto.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Double.TYPE, String.class, String.class, RangeDto.class, RangeDto.class, RangeDto.class, AdaptiveBitrateStatusDto.class, ConnectionQualityStatusDto.class, WatchdogStatusDto.class, Integer.TYPE, EncodedStreamStatusDto.class, WhepStreamStatusDto.class, Integer.class, Boolean.TYPE, Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
            this.constructorRef = constructor;
         }

         // The same required checks are repeated because this path is taken whenever any defaulted
         // property is absent, regardless of whether the required ones arrived.
         if (streaming == null) {
            throw JsonUtils.missingProperty("streaming", "streaming", reader);
         }
         if (thermal == null) {
            throw JsonUtils.missingProperty("thermal", "thermal", reader);
         }
         if (camera == null) {
            throw JsonUtils.missingProperty("camera", "camera", reader);
         }
         if (battery == null) {
            throw JsonUtils.missingProperty("battery", "battery", reader);
         }
         // Boxed primitives are unboxed by newInstance, and the marker slot is null. For example,
         // a JSON object holding only the four required properties leaves the mask at -1, so all
         // seventeen defaults replace the placeholders passed here.
         Object instance = constructor.newInstance(streaming, thermal, camera, battery, torchOn, sirenActive, cameraBlockedByLock, zoomRatio, lensId, lensLabel, zoomRange, exposureCompensationRange, isoRange, adaptiveBitrate, connectionQuality, watchdog, encodedVideoBitrate, encodedStream, whepStream, illuminanceLux, lightSensorAvailable, mask, null);
         return (StatusResponseDto)instance;
      } catch (Throwable thrown) {
         // IOExceptions, JSON errors and reflection exceptions all propagate unchanged. An
         // exception thrown inside the DTO constructor therefore arrives wrapped in
         // InvocationTargetException.
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, StatusResponseDto value) throws IOException {
      // A null DTO is refused outright; callers that need null output must wrap the adapter with
      // nullSafe.
      if (value == null) {
         MultiAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("streaming");
         this.streamingAdapter.toJson(writer, value.getStreaming());
         writer.name("thermal");
         this.stringAdapter.toJson(writer, value.getThermal());
         writer.name("camera");
         this.stringAdapter.toJson(writer, value.getCamera());
         writer.name("battery");
         this.batteryAdapter.toJson(writer, value.getBattery());
         writer.name("torchOn");
         // From here on, each helper call is given the next property's name instead of a separate
         // writer.name call. Keep each call paired with the property that follows it.
         BackCallbackSupport.writeBooleanField(value.getTorchOn(), this.booleanAdapter, writer, "sirenActive");
         BackCallbackSupport.writeBooleanField(value.getSirenActive(), this.booleanAdapter, writer, "cameraBlockedByLock");
         BackCallbackSupport.writeBooleanField(value.getCameraBlockedByLock(), this.booleanAdapter, writer, "zoomRatio");
         CameraUtils.writeDoubleField(value.getZoomRatio(), this.doubleAdapter, writer, "lensId");
         // The lensId name was passed to the zoomRatio helper on the line above.
         this.optionalStringAdapter.toJson(writer, value.getLensId());
         writer.name("lensLabel");
         this.optionalStringAdapter.toJson(writer, value.getLensLabel());
         writer.name("zoomRange");
         this.rangeAdapter.toJson(writer, value.getZoomRange());
         writer.name("exposureCompensationRange");
         this.rangeAdapter.toJson(writer, value.getExposureCompensationRange());
         writer.name("isoRange");
         this.rangeAdapter.toJson(writer, value.getIsoRange());
         writer.name("adaptiveBitrate");
         this.adaptiveBitrateAdapter.toJson(writer, value.getAdaptiveBitrate());
         writer.name("connectionQuality");
         this.connectionQualityAdapter.toJson(writer, value.getConnectionQuality());
         writer.name("watchdog");
         this.watchdogAdapter.toJson(writer, value.getWatchdog());
         writer.name("encodedVideoBitrate");
         BackCallbackSupport.writeInt(value.getEncodedVideoBitrate(), this.intAdapter, writer, "encodedStream");
         this.encodedStreamAdapter.toJson(writer, value.getEncodedStream());
         writer.name("whepStream");
         this.whepStreamAdapter.toJson(writer, value.getWhepStream());
         writer.name("illuminanceLux");
         this.integerAdapter.toJson(writer, value.getIlluminanceLux());
         writer.name("lightSensorAvailable");
         CameraUtils.writeBooleanField(value.getLightSensorAvailable(), this.booleanAdapter, writer);
      }
   }

   @Override
   public final String toString() {
      // The first argument equals the length of the label string, 39 characters.
      return BackCallbackSupport.makeAdapterName(39, "GeneratedJsonAdapter(StatusResponseDto)");
   }

   // Rethrows any throwable, including checked reflection exceptions, without declaring it
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
