/*
 * Converts SystemInfoResponseDto to and from a JSON object with sixteen named properties, using
 * one Moshi adapter per value type, all obtained from the given Moshi instance in the constructor.
 * fromJson reads keys in any order into local variables and rejects JSON null for the required
 * properties. It also records in a bitmask which of the four nullable properties
 * (torchStrengthMaxLevel, canScheduleExactAlarms, crashRelaunch, heartbeat) appeared. If all four
 * appeared it calls the public constructor directly; otherwise it looks up a constructor that also
 * takes the mask and a marker, caches it, and lets it fill defaults for the absent ones. toJson
 * writes every property in the order of the read options.
 */
package com.zenrevan.lenscast.streaming.model;

import static com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER;
import static com.squareup.moshi.internal.Util.missingProperty;
import static com.squareup.moshi.internal.Util.unexpectedNull;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.Collections;

/** Generated JSON adapter for SystemInfoResponseDto. */
public final class SystemInfoResponseDtoJsonAdapter extends JsonAdapter<SystemInfoResponseDto> {
  /** Property names recognized while reading JSON. */
  public final JsonReader.Options options =
      JsonReader.Options.of(
          "appVersion",
          "deviceModel",
          "deviceManufacturer",
          "androidVersion",
          "sdkInt",
          "osUptimeMs",
          "processUptimeMs",
          "battery",
          "storage",
          "torchStrengthMaxLevel",
          "canScheduleExactAlarms",
          "isIgnoringBatteryOptimizations",
          "isDeviceInDozeMode",
          "batteryOptimizationState",
          "crashRelaunch",
          "heartbeat");

  /** JsonAdapter that handles the non-null String properties. */
  public final JsonAdapter<String> stringAdapter;

  /** JsonAdapter that handles non-null Int on sdkInt. */
  public final JsonAdapter<Integer> intAdapter;

  /** JsonAdapter that handles non-null Long on osUptimeMs and processUptimeMs. */
  public final JsonAdapter<Long> longAdapter;

  /** JsonAdapter that handles non-null BatteryDetailDto object on battery. */
  public final JsonAdapter<BatteryDetailDto> batteryDetailAdapter;

  /** JsonAdapter that handles non-null StorageInfoDto object on storage. */
  public final JsonAdapter<StorageInfoDto> storageInfoAdapter;

  /** JsonAdapter that handles nullable Int on torchStrengthMaxLevel. */
  public final JsonAdapter<Integer> torchStrengthMaxLevelAdapter;

  /** JsonAdapter that handles nullable Boolean on canScheduleExactAlarms. */
  public final JsonAdapter<Boolean> nullableBooleanAdapter;

  /** JsonAdapter that handles non-null Boolean on isIgnoringBatteryOptimizations and isDeviceInDozeMode. */
  public final JsonAdapter<Boolean> booleanAdapter;

  /** JsonAdapter that handles nullable CrashRelaunchTelemetryDto object on crashRelaunch. */
  public final JsonAdapter<CrashRelaunchTelemetryDto> crashRelaunchAdapter;

  /** JsonAdapter that handles nullable HeartbeatTelemetryDto object on heartbeat. */
  public final JsonAdapter<HeartbeatTelemetryDto> heartbeatAdapter;

  /** Cached defaults constructor, used when some properties with defaults are absent. */
  public volatile Constructor<SystemInfoResponseDto> cachedConstructor;

  /**
   * Each adapter is fetched once here and reused for every read and write; the third argument is
   * the property name Moshi reports if no adapter can be built. The String adapter serves all five
   * string properties and the Boolean.TYPE adapter serves two. Primitive types request adapters
   * for non-null values, while the boxed Integer and Boolean classes request adapters that also
   * accept JSON null for torchStrengthMaxLevel and canScheduleExactAlarms.
   */
  public SystemInfoResponseDtoJsonAdapter(Moshi moshi) {
    Type nullableStringType = String.class;
    Type nullableBatteryDetailDtoType = BatteryDetailDto.class;
    Type nullableStorageInfoDtoType = StorageInfoDto.class;
    Type nullableIntegerType = Integer.class;
    Type nullableBooleanType = Boolean.class;
    Type nullableCrashRelaunchDtoType = CrashRelaunchTelemetryDto.class;
    Type heartbeatDtoType = HeartbeatTelemetryDto.class;
    this.stringAdapter =
        moshi.adapter(nullableStringType, Collections.emptySet(), "appVersion");
    this.intAdapter =
        moshi.adapter(Integer.TYPE, Collections.emptySet(), "sdkInt");
    this.longAdapter =
        moshi.adapter(Long.TYPE, Collections.emptySet(), "osUptimeMs");
    this.batteryDetailAdapter =
        moshi.adapter(nullableBatteryDetailDtoType, Collections.emptySet(), "battery");
    this.storageInfoAdapter =
        moshi.adapter(nullableStorageInfoDtoType, Collections.emptySet(), "storage");
    this.torchStrengthMaxLevelAdapter =
        moshi.adapter(nullableIntegerType, Collections.emptySet(), "torchStrengthMaxLevel");
    this.nullableBooleanAdapter =
        moshi.adapter(nullableBooleanType, Collections.emptySet(), "canScheduleExactAlarms");
    this.booleanAdapter =
        moshi.adapter(Boolean.TYPE, Collections.emptySet(), "isIgnoringBatteryOptimizations");
    this.crashRelaunchAdapter =
        moshi.adapter(nullableCrashRelaunchDtoType, Collections.emptySet(), "crashRelaunch");
    this.heartbeatAdapter =
        moshi.adapter(heartbeatDtoType, Collections.emptySet(), "heartbeat");
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(SystemInfoResponseDto)";
  }

  @Override
  public SystemInfoResponseDto fromJson(JsonReader reader) throws IOException {
    try {
      // Fails before any property is read if the next token is not a JSON object.
      reader.beginObject();
      // One bit per property; a cleared bit marks a property with a default as read.
      int nullableMask = -1;
      // Temporary values for constructor properties.
      String appVersion = null, deviceModel = null, deviceManufacturer = null;
      // Every local starts as null, so after the loop a null required value can only mean its key
      // never appeared, because an explicit JSON null for a required key throws inside the loop.
      String androidVersion = null;
      Integer sdkInt = null;
      Long osUptimeMs = null;
      Long processUptimeMs = null;
      BatteryDetailDto battery = null;
      StorageInfoDto storage = null;
      Integer torchStrengthMaxLevel = null;
      Boolean canScheduleExactAlarms = null;
      Boolean isIgnoringBatteryOptimizations = null;
      Boolean isDeviceInDozeMode = null;
      String batteryOptimizationState = null;
      CrashRelaunchTelemetryDto crashRelaunch = null;
      HeartbeatTelemetryDto heartbeat = null;

      // Keys may arrive in any order; if a key repeats, the later value overwrites the earlier
      // one, and for a nullable key its mask bit simply stays cleared.
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          case -1:
            // selectName returns -1 for any name not in options; the name and its whole value,
            // nested objects or arrays included, are skipped so extra fields do not fail the
            // parse.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            // Required property: a JSON null throws here at once with the property name, instead
            // of reaching the missing-property checks after the loop.
            appVersion = stringAdapter.fromJson(reader);
            if (appVersion == null) {
              throw unexpectedNull("appVersion", "appVersion", reader);
            }
            break;
          case 1:
            deviceModel = stringAdapter.fromJson(reader);
            if (deviceModel == null) {
              throw unexpectedNull("deviceModel", "deviceModel", reader);
            }
            break;
          case 2:
            deviceManufacturer = stringAdapter.fromJson(reader);
            if (deviceManufacturer == null) {
              throw unexpectedNull("deviceManufacturer", "deviceManufacturer", reader);
            }
            break;
          case 3:
            androidVersion = stringAdapter.fromJson(reader);
            if (androidVersion == null) {
              throw unexpectedNull("androidVersion", "androidVersion", reader);
            }
            break;
          case 4:
            // Case 4 maps to sdkInt because it is the fifth name in options; every case number
            // must stay in step with the position of its name there.
            sdkInt = intAdapter.fromJson(reader);
            if (sdkInt == null) {
              throw unexpectedNull("sdkInt", "sdkInt", reader);
            }
            break;
          case 5:
            osUptimeMs = longAdapter.fromJson(reader);
            if (osUptimeMs == null) {
              throw unexpectedNull("osUptimeMs", "osUptimeMs", reader);
            }
            break;
          case 6:
            processUptimeMs = longAdapter.fromJson(reader);
            if (processUptimeMs == null) {
              throw unexpectedNull("processUptimeMs", "processUptimeMs", reader);
            }
            break;
          case 7:
            battery = batteryDetailAdapter.fromJson(reader);
            if (battery == null) {
              throw unexpectedNull("battery", "battery", reader);
            }
            break;
          case 8:
            storage = storageInfoAdapter.fromJson(reader);
            if (storage == null) {
              throw unexpectedNull("storage", "storage", reader);
            }
            break;
          case 9:
            // Nullable Int at index 9; clearing its bit keeps the defaults
            // constructor from replacing the parsed value.
            torchStrengthMaxLevel = torchStrengthMaxLevelAdapter.fromJson(reader);
            nullableMask &= ~(1 << 9);
            break;
          case 10:
            // Nullable Boolean at index 10; clearing its bit keeps the defaults
            // constructor from replacing the parsed value.
            canScheduleExactAlarms = nullableBooleanAdapter.fromJson(reader);
            nullableMask &= ~(1 << 10);
            break;
          case 11:
            isIgnoringBatteryOptimizations = booleanAdapter.fromJson(reader);
            if (isIgnoringBatteryOptimizations == null) {
              throw unexpectedNull("isIgnoringBatteryOptimizations", "isIgnoringBatteryOptimizations", reader);
            }
            break;
          case 12:
            isDeviceInDozeMode = booleanAdapter.fromJson(reader);
            if (isDeviceInDozeMode == null) {
              throw unexpectedNull("isDeviceInDozeMode", "isDeviceInDozeMode", reader);
            }
            break;
          case 13:
            // batteryOptimizationState shares the String adapter and, unlike the nullable
            // properties, has no mask bit, so it must be present and non-null.
            batteryOptimizationState = stringAdapter.fromJson(reader);
            if (batteryOptimizationState == null) {
              throw unexpectedNull("batteryOptimizationState", "batteryOptimizationState", reader);
            }
            break;
          case 14:
            // Nullable CrashRelaunchTelemetryDto at index 14.
            crashRelaunch = crashRelaunchAdapter.fromJson(reader);
            // The bit is cleared even when the value read is JSON null, so an explicit null
            // reaches the constructor as null instead of being replaced by a default.
            nullableMask &= ~(1 << 14);
            break;
          case 15:
            // Nullable HeartbeatTelemetryDto at index 15.
            heartbeat = heartbeatAdapter.fromJson(reader);
            // Same rule as case 14: once bit 15 is cleared, heartbeat counts as read whether its
            // value is null or not.
            nullableMask &= ~(1 << 15);
            break;
          // Not reached with these options, since selectName returns either -1 or an index from 0
          // to 15.
          default:
            break;
        }
      }
      // Consumes the closing brace so the reader is left just after this object for any enclosing
      // parse.
      reader.endObject();

      // All four properties with defaults were read, so the primary constructor is used.
      if (nullableMask == -50689) {
        // Required properties are not tracked in the mask, so they are checked here by null; the
        // same checks repeat on the reflective path because either path can be reached with a
        // required property missing.
        if (appVersion == null) {
          throw missingProperty("appVersion", "appVersion", reader);
        }
        if (deviceModel == null) {
          throw missingProperty("deviceModel", "deviceModel", reader);
        }
        if (deviceManufacturer == null) {
          throw missingProperty("deviceManufacturer", "deviceManufacturer", reader);
        }
        if (androidVersion == null) {
          throw missingProperty("androidVersion", "androidVersion", reader);
        }
        if (sdkInt == null) {
          throw missingProperty("sdkInt", "sdkInt", reader);
        }
        if (osUptimeMs == null) {
          throw missingProperty("osUptimeMs", "osUptimeMs", reader);
        }
        if (processUptimeMs == null) {
          throw missingProperty("processUptimeMs", "processUptimeMs", reader);
        }
        if (battery == null) {
          throw missingProperty("battery", "battery", reader);
        }
        if (storage == null) {
          throw missingProperty("storage", "storage", reader);
        }
        if (isIgnoringBatteryOptimizations == null) {
          throw missingProperty("isIgnoringBatteryOptimizations", "isIgnoringBatteryOptimizations", reader);
        }
        if (isDeviceInDozeMode == null) {
          throw missingProperty("isDeviceInDozeMode", "isDeviceInDozeMode", reader);
        }
        if (batteryOptimizationState == null) {
          throw missingProperty("batteryOptimizationState", "batteryOptimizationState", reader);
        }
        SystemInfoResponseDto localResult =
            new SystemInfoResponseDto(
                appVersion,
                deviceModel,
                deviceManufacturer,
                androidVersion,
                sdkInt,
                osUptimeMs,
                processUptimeMs,
                battery,
                storage,
                torchStrengthMaxLevel,
                canScheduleExactAlarms,
                isIgnoringBatteryOptimizations,
                isDeviceInDozeMode,
                batteryOptimizationState,
                crashRelaunch,
                heartbeat
            );
        return localResult;
      }

      // Reflectively reference the constructor for default properties.
      Constructor<SystemInfoResponseDto> localConstructor = cachedConstructor;
      // The volatile field is read once into a local. If two threads both find it null, each
      // performs the lookup and stores a constructor for the same signature, and the later write
      // replaces the earlier one.
      if (localConstructor == null) {
        Class<SystemInfoResponseDto> localClass = SystemInfoResponseDto.class;
        Class<?> nullableStringClass = String.class;
        Class<?> nullableBatteryDetailDtoClass = BatteryDetailDto.class;
        Class<?> nullableStorageInfoDtoClass = StorageInfoDto.class;
        Class<?> nullableIntegerClass = Integer.class;
        Class<?> nullableBooleanClass = Boolean.class;
        Class<?> nullableCrashRelaunchDtoClass = CrashRelaunchTelemetryDto.class;
        Class<?> heartbeatDtoClass = HeartbeatTelemetryDto.class;
        // Parameter types must match the target constructor exactly: the sixteen properties in
        // declaration order, with primitive types where the property is a non-null number or
        // boolean, then the int mask and the marker class. A mismatch makes getDeclaredConstructor
        // throw NoSuchMethodException, which the catch below rethrows.
        cachedConstructor = localConstructor =
            localClass.getDeclaredConstructor(
                nullableStringClass,
                nullableStringClass,
                nullableStringClass,
                nullableStringClass,
                Integer.TYPE,
                Long.TYPE,
                Long.TYPE,
                nullableBatteryDetailDtoClass,
                nullableStorageInfoDtoClass,
                nullableIntegerClass,
                nullableBooleanClass,
                Boolean.TYPE,
                Boolean.TYPE,
                nullableStringClass,
                nullableCrashRelaunchDtoClass,
                heartbeatDtoClass,
                Integer.TYPE,
                DEFAULT_CONSTRUCTOR_MARKER);
      }

      // Check required parameters.
      if (appVersion == null) {
        throw missingProperty("appVersion", "appVersion", reader);
      }
      if (deviceModel == null) {
        throw missingProperty("deviceModel", "deviceModel", reader);
      }
      if (deviceManufacturer == null) {
        throw missingProperty("deviceManufacturer", "deviceManufacturer", reader);
      }
      if (androidVersion == null) {
        throw missingProperty("androidVersion", "androidVersion", reader);
      }
      // These checks run before newInstance so that no null reaches a primitive parameter such as
      // sdkInt, osUptimeMs, processUptimeMs or the two booleans, where reflective unboxing would
      // fail with an IllegalArgumentException instead of a named missing-property error.
      if (sdkInt == null) {
        throw missingProperty("sdkInt", "sdkInt", reader);
      }
      if (osUptimeMs == null) {
        throw missingProperty("osUptimeMs", "osUptimeMs", reader);
      }
      if (processUptimeMs == null) {
        throw missingProperty("processUptimeMs", "processUptimeMs", reader);
      }
      if (battery == null) {
        throw missingProperty("battery", "battery", reader);
      }
      if (storage == null) {
        throw missingProperty("storage", "storage", reader);
      }
      if (isIgnoringBatteryOptimizations == null) {
        throw missingProperty("isIgnoringBatteryOptimizations", "isIgnoringBatteryOptimizations", reader);
      }
      if (isDeviceInDozeMode == null) {
        throw missingProperty("isDeviceInDozeMode", "isDeviceInDozeMode", reader);
      }
      if (batteryOptimizationState == null) {
        throw missingProperty("batteryOptimizationState", "batteryOptimizationState", reader);
      }
      // Call the constructor using defaults for any non-required constructor parameters.
      SystemInfoResponseDto localResult =
          localConstructor.newInstance(
              appVersion,
              deviceModel,
              deviceManufacturer,
              androidVersion,
              sdkInt,
              osUptimeMs,
              processUptimeMs,
              battery,
              storage,
              torchStrengthMaxLevel,
              canScheduleExactAlarms,
              isIgnoringBatteryOptimizations,
              isDeviceInDozeMode,
              batteryOptimizationState,
              crashRelaunch,
              heartbeat,
              nullableMask,
              null // Marker Parameter.
              );
      // Reached only when at least one of bits 9, 10, 14 or 15 was still set; the constructor uses
      // those set bits to substitute defaults for the matching arguments, and the trailing null
      // fills the marker parameter.
      return localResult;
    } catch (Throwable thrown) {
      // sneakyThrow lets IOException, the JsonDataException from the null checks and the checked
      // reflection exceptions leave unwrapped, although the method declares only IOException. A
      // failure inside the constructor arrives already wrapped in InvocationTargetException by
      // newInstance and is passed on as is.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, SystemInfoResponseDto value) throws IOException {
    // A null value is rejected before beginObject, so nothing is written for it.
    if (value == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    // Keys are written under the same names and in the same order as the options table used for
    // reading.
    writer.beginObject();
    writer.name("appVersion");
    stringAdapter.toJson(writer, value.getAppVersion());
    writer.name("deviceModel");
    stringAdapter.toJson(writer, value.getDeviceModel());
    writer.name("deviceManufacturer");
    stringAdapter.toJson(writer, value.getDeviceManufacturer());
    writer.name("androidVersion");
    stringAdapter.toJson(writer, value.getAndroidVersion());
    writer.name("sdkInt");
    intAdapter.toJson(writer, value.getSdkInt());
    writer.name("osUptimeMs");
    longAdapter.toJson(writer, value.getOsUptimeMs());
    writer.name("processUptimeMs");
    longAdapter.toJson(writer, value.getProcessUptimeMs());
    writer.name("battery");
    batteryDetailAdapter.toJson(writer, value.getBattery());
    writer.name("storage");
    storageInfoAdapter.toJson(writer, value.getStorage());
    writer.name("torchStrengthMaxLevel");
    // torchStrengthMaxLevel may be null; the boxed Integer adapter writes it as JSON null, which
    // the writer keeps or drops according to its serializeNulls setting.
    torchStrengthMaxLevelAdapter.toJson(writer, value.getTorchStrengthMaxLevel());
    writer.name("canScheduleExactAlarms");
    nullableBooleanAdapter.toJson(writer, value.getCanScheduleExactAlarms());
    writer.name("isIgnoringBatteryOptimizations");
    booleanAdapter.toJson(writer, value.isIgnoringBatteryOptimizations());
    writer.name("isDeviceInDozeMode");
    booleanAdapter.toJson(writer, value.isDeviceInDozeMode());
    writer.name("batteryOptimizationState");
    stringAdapter.toJson(writer, value.getBatteryOptimizationState());
    writer.name("crashRelaunch");
    crashRelaunchAdapter.toJson(writer, value.getCrashRelaunch());
    writer.name("heartbeat");
    heartbeatAdapter.toJson(writer, value.getHeartbeat());
    writer.endObject();
  }

  /** Rethrows any throwable, including checked reflection exceptions, unchanged. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to the type parameter T is not checked at runtime, so the original throwable
    // propagates unchanged while the caller need not declare it; the RuntimeException return type
    // only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
