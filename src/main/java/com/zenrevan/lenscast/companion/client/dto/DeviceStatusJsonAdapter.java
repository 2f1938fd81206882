/*
 * Converts DeviceStatus to and from a JSON object of 19 properties, using Moshi adapters obtained
 * once in the constructor and shared by properties of the same type. Seven properties are required
 * and must be non-null; the other twelve may be absent or null. fromJson tracks absent optional
 * properties in a bit mask. When none is absent it calls the full constructor directly; otherwise
 * it resolves, caches and invokes a wider constructor by reflection, passing the mask. toJson
 * writes every property in a fixed order and refuses a null DeviceStatus.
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
import java.io.IOException;

public final class DeviceStatusJsonAdapter extends JsonAdapter<DeviceStatus> {
  public final JsonAdapter<StreamingStatus> streamingAdapter;

  /**
   * Shared by the required "thermal" and "camera" strings; both reads reject null.
   */
  public final JsonAdapter<String> stringAdapter;

  public final JsonAdapter<BatteryStatus> batteryAdapter;

  public final JsonAdapter<Boolean> booleanAdapter;

  /**
   * Boxed Boolean adapter for the two properties that may be null, cameraBlockedByLock and
   * lightSensorAvailable; the required flags use booleanAdapter instead.
   */
  public final JsonAdapter<Boolean> nullableBooleanAdapter;

  public final JsonAdapter<Double> doubleAdapter;

  /**
   * A second String adapter, read without a null check, for the optional lensId and lensLabel.
   */
  public final JsonAdapter<String> lensStringAdapter;

  /**
   * Reused for all three ranges: zoom, exposure compensation and ISO.
   */
  public final JsonAdapter<ControlRange> controlRangeAdapter;

  public final JsonAdapter<AdaptiveBitrateStatus> adaptiveBitrateAdapter;

  public final JsonAdapter<ConnectionQualityStatus> connectionQualityAdapter;

  public final JsonAdapter<WatchdogStatus> watchdogAdapter;

  /**
   * Boxed Integer adapter shared by the optional encodedVideoBitrate and illuminanceLux, both of
   * which accept null.
   */
  public final JsonAdapter<Integer> integerAdapter;

  /**
   * Index order matches the switch cases 0 to 18 in fromJson. Each optional property also uses its
   * index as its mask bit number; for example, index 8 (lensId) clears 256 = 1 << 8.
   */
  public final JsonReader.Options options;

  /**
   * Filled on the first read that lacks an optional property, then reused.
   */
  public volatile Constructor<DeviceStatus> constructor;

  public DeviceStatusJsonAdapter(Moshi moshi) {
    this.options = JsonReader.Options.of("streaming", "thermal", "battery", "camera", "torchOn", "sirenActive", "cameraBlockedByLock", "zoomRatio", "lensId", "lensLabel", "zoomRange", "exposureCompensationRange", "isoRange", "adaptiveBitrate", "connectionQuality", "watchdog", "encodedVideoBitrate", "illuminanceLux", "lightSensorAvailable");
    JsonAdapter<StreamingStatus> streamingAdapter = moshi.adapter(StreamingStatus.class, Failure3.noAnnotations, "streaming");
    this.streamingAdapter = streamingAdapter;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, Failure3.noAnnotations, "thermal");
    this.stringAdapter = stringAdapter;
    JsonAdapter<BatteryStatus> batteryAdapter = moshi.adapter(BatteryStatus.class, Failure3.noAnnotations, "battery");
    this.batteryAdapter = batteryAdapter;
    // Primitive boolean adapter for the required torchOn and sirenActive.
    JsonAdapter<Boolean> booleanAdapter = moshi.adapter(boolean.class, Failure3.noAnnotations, "torchOn");
    this.booleanAdapter = booleanAdapter;
    JsonAdapter<Boolean> nullableBooleanAdapter = moshi.adapter(Boolean.class, Failure3.noAnnotations, "cameraBlockedByLock");
    this.nullableBooleanAdapter = nullableBooleanAdapter;
    // Primitive double adapter for the required zoomRatio.
    JsonAdapter<Double> doubleAdapter = moshi.adapter(double.class, Failure3.noAnnotations, "zoomRatio");
    this.doubleAdapter = doubleAdapter;
    JsonAdapter<String> lensStringAdapter = moshi.adapter(String.class, Failure3.noAnnotations, "lensId");
    this.lensStringAdapter = lensStringAdapter;
    JsonAdapter<ControlRange> controlRangeAdapter = moshi.adapter(ControlRange.class, Failure3.noAnnotations, "zoomRange");
    this.controlRangeAdapter = controlRangeAdapter;
    JsonAdapter<AdaptiveBitrateStatus> adaptiveBitrateAdapter = moshi.adapter(AdaptiveBitrateStatus.class, Failure3.noAnnotations, "adaptiveBitrate");
    this.adaptiveBitrateAdapter = adaptiveBitrateAdapter;
    JsonAdapter<ConnectionQualityStatus> connectionQualityAdapter = moshi.adapter(ConnectionQualityStatus.class, Failure3.noAnnotations, "connectionQuality");
    this.connectionQualityAdapter = connectionQualityAdapter;
    JsonAdapter<WatchdogStatus> watchdogAdapter = moshi.adapter(WatchdogStatus.class, Failure3.noAnnotations, "watchdog");
    this.watchdogAdapter = watchdogAdapter;
    JsonAdapter<Integer> integerAdapter = moshi.adapter(Integer.class, Failure3.noAnnotations, "encodedVideoBitrate");
    this.integerAdapter = integerAdapter;
  }

  @Override
  public String toString() {
    return BackCallbackSupport.describeAdapter(34, "GeneratedJsonAdapter(DeviceStatus)");
  }

  @Override
  public DeviceStatus fromJson(JsonReader reader) throws IOException {
    try {
      // Every local starts null, including the boxed torchOn, sirenActive and zoomRatio, so a
      // required property that never appears is still null after the loop and is caught there.
      StreamingStatus streaming = null;
      String thermal = null;
      BatteryStatus battery = null;
      String camera = null;
      Boolean torchOn = null;
      Boolean sirenActive = null;
      Boolean cameraBlockedByLock = null;
      Double zoomRatio = null;
      String lensId = null;
      String lensLabel = null;
      ControlRange zoomRange = null;
      ControlRange exposureCompensationRange = null;
      ControlRange isoRange = null;
      AdaptiveBitrateStatus adaptiveBitrate = null;
      ConnectionQualityStatus connectionQuality = null;
      WatchdogStatus watchdog = null;
      Integer encodedVideoBitrate = null;
      Integer illuminanceLux = null;
      Boolean lightSensorAvailable = null;
      // Only the twelve optional properties touch this mask; required ones are checked for null
      // instead. A bit left set marks an optional property absent from the JSON.
      int mask0 = -1;
      reader.beginObject();
      while (reader.hasNext()) {
        int index = reader.selectName(options);
        switch (index) {
          // Unknown names and their values are both skipped, so extra members do not fail parsing.
          case -1:
          reader.skipName();
          reader.skipValue();
          continue;
          case 0:
          StreamingStatus streamingValue = this.streamingAdapter.fromJson(reader);
          // A required property present with a JSON null fails here with unexpectedNull, before
          // the rest of the object is read.
          if (streamingValue == null) {
            throw JsonUtils.unexpectedNull("streaming", "streaming", reader);
          } else {
            streaming = streamingValue;
          }
          continue;
          case 1:
          String thermalValue = this.stringAdapter.fromJson(reader);
          if (thermalValue == null) {
            throw JsonUtils.unexpectedNull("thermal", "thermal", reader);
          } else {
            thermal = thermalValue;
          }
          continue;
          case 2:
          BatteryStatus batteryValue = this.batteryAdapter.fromJson(reader);
          if (batteryValue == null) {
            throw JsonUtils.unexpectedNull("battery", "battery", reader);
          } else {
            battery = batteryValue;
          }
          continue;
          case 3:
          String cameraValue = this.stringAdapter.fromJson(reader);
          if (cameraValue == null) {
            throw JsonUtils.unexpectedNull("camera", "camera", reader);
          } else {
            camera = cameraValue;
          }
          continue;
          case 4:
          // torchOn and sirenActive share booleanAdapter; their locals stay boxed until the
          // constructor call unboxes them.
          Boolean torchOnValue = this.booleanAdapter.fromJson(reader);
          if (torchOnValue == null) {
            throw JsonUtils.unexpectedNull("torchOn", "torchOn", reader);
          } else {
            torchOn = Boolean.valueOf(torchOnValue).booleanValue();
          }
          continue;
          case 5:
          Boolean sirenActiveValue = this.booleanAdapter.fromJson(reader);
          if (sirenActiveValue == null) {
            throw JsonUtils.unexpectedNull("sirenActive", "sirenActive", reader);
          } else {
            sirenActive = Boolean.valueOf(sirenActiveValue).booleanValue();
          }
          continue;
          case 6:
          // Optional properties accept an explicit null and still clear their bit, so an explicit
          // null is treated differently from an absent property.
          cameraBlockedByLock = this.nullableBooleanAdapter.fromJson(reader);
          mask0 = mask0 & (~64);
          continue;
          case 7:
          Double zoomRatioValue = this.doubleAdapter.fromJson(reader);
          if (zoomRatioValue == null) {
            throw JsonUtils.unexpectedNull("zoomRatio", "zoomRatio", reader);
          } else {
            zoomRatio = Double.valueOf(zoomRatioValue).doubleValue();
          }
          continue;
          case 8:
          lensId = this.lensStringAdapter.fromJson(reader);
          mask0 = mask0 & (~256);
          continue;
          case 9:
          lensLabel = this.lensStringAdapter.fromJson(reader);
          mask0 = mask0 & (~512);
          continue;
          case 10:
          zoomRange = this.controlRangeAdapter.fromJson(reader);
          mask0 = mask0 & (~1024);
          continue;
          case 11:
          exposureCompensationRange = this.controlRangeAdapter.fromJson(reader);
          mask0 = mask0 & (~2048);
          continue;
          case 12:
          isoRange = this.controlRangeAdapter.fromJson(reader);
          mask0 = mask0 & (~4096);
          continue;
          case 13:
          adaptiveBitrate = this.adaptiveBitrateAdapter.fromJson(reader);
          mask0 = mask0 & (~8192);
          continue;
          case 14:
          connectionQuality = this.connectionQualityAdapter.fromJson(reader);
          mask0 = mask0 & (~16384);
          continue;
          case 15:
          watchdog = this.watchdogAdapter.fromJson(reader);
          mask0 = mask0 & (~32768);
          continue;
          case 16:
          encodedVideoBitrate = this.integerAdapter.fromJson(reader);
          mask0 = mask0 & (~65536);
          continue;
          case 17:
          illuminanceLux = this.integerAdapter.fromJson(reader);
          mask0 = mask0 & (~131072);
          continue;
          case 18:
          lightSensorAvailable = this.nullableBooleanAdapter.fromJson(reader);
          mask0 = mask0 & (~262144);
          continue;
        }
      }
      reader.endObject();
      // -524097 is -1 with bits 6 and 8 through 18 cleared: 64 + (2^19 - 2^8) = 524096, and -1 -
      // 524096 = -524097. This means every optional property appeared, so the full constructor can
      // be called directly.
      if (mask0 == -524097) {
        // Required properties are checked in declaration order, so when several are missing only
        // the first is reported, streaming before thermal and so on.
        if (streaming == null) {
          throw JsonUtils.missingProperty("streaming", "streaming", reader);
        } else if (thermal == null) {
          throw JsonUtils.missingProperty("thermal", "thermal", reader);
        } else if (battery == null) {
          throw JsonUtils.missingProperty("battery", "battery", reader);
        } else if (camera == null) {
          throw JsonUtils.missingProperty("camera", "camera", reader);
        } else if (torchOn == null) {
          throw JsonUtils.missingProperty("torchOn", "torchOn", reader);
        } else if (sirenActive == null) {
          throw JsonUtils.missingProperty("sirenActive", "sirenActive", reader);
        } else if (zoomRatio == null) {
          throw JsonUtils.missingProperty("zoomRatio", "zoomRatio", reader);
        } else {
          // Primitive parameters receive unboxed values here; the null checks above ensure none of
          // these unboxings meets null.
          return new DeviceStatus(streaming, thermal, battery, camera, Boolean.valueOf(torchOn).booleanValue(), Boolean.valueOf(sirenActive).booleanValue(), cameraBlockedByLock, Double.valueOf(zoomRatio).doubleValue(), lensId, lensLabel, zoomRange, exposureCompensationRange, isoRange, adaptiveBitrate, connectionQuality, watchdog, encodedVideoBitrate, illuminanceLux, lightSensorAvailable);
        }
      } else {
        // At least one optional property was absent; the wider constructor takes the 19 values
        // plus the mask and a marker argument.
        Constructor<DeviceStatus> constructor = this.constructor;
        // The lookup runs before the required-property checks, so even a read that then fails for
        // a missing property resolves and caches the constructor.
        if (constructor == null) {
          constructor = DeviceStatus.class.getDeclaredConstructor(new Class[]{StreamingStatus.class, String.class, BatteryStatus.class, String.class, boolean.class, boolean.class, Boolean.class, double.class, String.class, String.class, ControlRange.class, ControlRange.class, ControlRange.class, AdaptiveBitrateStatus.class, ConnectionQualityStatus.class, WatchdogStatus.class, Integer.class, Integer.class, Boolean.class, int.class, JsonUtils.markerClass});
          this.constructor = constructor;
        }
        if (streaming == null) {
          throw JsonUtils.missingProperty("streaming", "streaming", reader);
        } else if (thermal == null) {
          throw JsonUtils.missingProperty("thermal", "thermal", reader);
        } else if (battery == null) {
          throw JsonUtils.missingProperty("battery", "battery", reader);
        } else if (camera == null) {
          throw JsonUtils.missingProperty("camera", "camera", reader);
        } else if (torchOn == null) {
          throw JsonUtils.missingProperty("torchOn", "torchOn", reader);
        } else if (sirenActive == null) {
          throw JsonUtils.missingProperty("sirenActive", "sirenActive", reader);
        } else if (zoomRatio == null) {
          throw JsonUtils.missingProperty("zoomRatio", "zoomRatio", reader);
        } else {
          // newInstance takes Objects, so the primitives are passed boxed; mask0 records which
          // optional arguments were absent, and the trailing null fills the marker parameter.
          Object value = constructor.newInstance(streaming, thermal, battery, camera, Boolean.valueOf(torchOn), Boolean.valueOf(sirenActive), cameraBlockedByLock, Double.valueOf(zoomRatio), lensId, lensLabel, zoomRange, exposureCompensationRange, isoRange, adaptiveBitrate, connectionQuality, watchdog, encodedVideoBitrate, illuminanceLux, lightSensorAvailable, mask0, null);
          return (DeviceStatus)value;
        }
      }
    } catch (Throwable thrown) {
      // Exceptions from the adapters or from reflection are rethrown as they are, without
      // wrapping.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, DeviceStatus value) throws IOException {
    if (value != null) {
      // Calls name for all 19 properties in options order and passes null optional values to their
      // adapters unchanged.
      writer.beginObject();
      writer.name("streaming");
      this.streamingAdapter.toJson(writer, value.getStreaming());
      writer.name("thermal");
      this.stringAdapter.toJson(writer, value.getThermal());
      writer.name("battery");
      this.batteryAdapter.toJson(writer, value.getBattery());
      writer.name("camera");
      this.stringAdapter.toJson(writer, value.getCamera());
      writer.name("torchOn");
      // No name call sits between these helpers, so each must write its value and then the
      // following name: torchOn's value then "sirenActive", sirenActive's value then
      // "cameraBlockedByLock".
      BackCallbackSupport.writeField(Boolean.valueOf(value.getTorchOn()), this.booleanAdapter, writer, "sirenActive");
      BackCallbackSupport.writeField(Boolean.valueOf(value.getSirenActive()), this.booleanAdapter, writer, "cameraBlockedByLock");
      this.nullableBooleanAdapter.toJson(writer, value.getCameraBlockedByLock());
      writer.name("zoomRatio");
      // Same pattern: the zoom ratio value is followed by the "lensId" name, whose value the next
      // line writes.
      CameraUtils.writeDoubleField(Double.valueOf(value.getZoomRatio()), this.doubleAdapter, writer, "lensId");
      this.lensStringAdapter.toJson(writer, value.getLensId());
      writer.name("lensLabel");
      this.lensStringAdapter.toJson(writer, value.getLensLabel());
      writer.name("zoomRange");
      this.controlRangeAdapter.toJson(writer, value.getZoomRange());
      writer.name("exposureCompensationRange");
      this.controlRangeAdapter.toJson(writer, value.getExposureCompensationRange());
      writer.name("isoRange");
      this.controlRangeAdapter.toJson(writer, value.getIsoRange());
      writer.name("adaptiveBitrate");
      this.adaptiveBitrateAdapter.toJson(writer, value.getAdaptiveBitrate());
      writer.name("connectionQuality");
      this.connectionQualityAdapter.toJson(writer, value.getConnectionQuality());
      writer.name("watchdog");
      this.watchdogAdapter.toJson(writer, value.getWatchdog());
      writer.name("encodedVideoBitrate");
      this.integerAdapter.toJson(writer, value.getEncodedVideoBitrate());
      writer.name("illuminanceLux");
      this.integerAdapter.toJson(writer, value.getIlluminanceLux());
      writer.name("lightSensorAvailable");
      this.nullableBooleanAdapter.toJson(writer, value.getLightSensorAvailable());
      writer.endObject();
    } else {
      // A null DeviceStatus is passed to throwNullMessage instead of being written; nullable
      // values need the nullSafe() wrapper named in the message.
      MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
  }

  // Rethrows checked reflection exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Throws the argument as it is; the unchecked cast only satisfies the compiler's
    // checked-exception rule.
    throw (T) thrown;
  }
}
