/*
 * Converts SystemInfo to and from a JSON object with ten keys, using child adapters that Moshi
 * supplies once in the constructor. Reading walks the object once and matches each key by its
 * position in options. It rejects explicit nulls on the nine required keys, skips unknown keys,
 * and after the object closes reports any required key that never appeared. Whether
 * canScheduleExactAlarms was seen decides between SystemInfo's direct constructor and a defaults
 * constructor found by reflection and cached in cachedConstructor. Writing emits the same keys in
 * the same order, partly through shared helper calls.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import java.io.IOException;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.BackCallbackSupport;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;

/**
 * JsonAdapter for SystemInfo.
 */
public final class SystemInfoJsonAdapter extends JsonAdapter<SystemInfo> {

    /**
     * Shared by the four text keys: it is requested once with the name appVersion and then also
     * reads deviceModel, deviceManufacturer and androidVersion.
     */
    public final JsonAdapter stringAdapter;
    public final JsonAdapter intAdapter;
    /**
     * Serves both osUptimeMs and processUptimeMs.
     */
    public final JsonAdapter longAdapter;
    public final JsonAdapter batteryDetailAdapter;
    public final JsonAdapter storageInfoAdapter;
    /**
     * Unlike the other keys, whatever this adapter returns for canScheduleExactAlarms, null
     * included, is stored without a check.
     */
    public final JsonAdapter booleanAdapter;
    /**
     * fromJson treats the index returned by selectName as a position in this list, so case 0 is
     * appVersion and case 9 is canScheduleExactAlarms; reordering the names means renumbering
     * those cases.
     */
    public final JsonReader.Options options =
            StateHolder.of(
                    "appVersion",
                    "deviceModel",
                    "deviceManufacturer",
                    "androidVersion",
                    "sdkInt",
                    "osUptimeMs",
                    "processUptimeMs",
                    "battery",
                    "storage",
                    "canScheduleExactAlarms");

    public SystemInfoJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Failure3.INSTANCE, "appVersion");
        intAdapter = moshi.adapter(int.class, Failure3.INSTANCE, "sdkInt");
        longAdapter = moshi.adapter(long.class, Failure3.INSTANCE, "osUptimeMs");
        batteryDetailAdapter = moshi.adapter(BatteryDetail.class, Failure3.INSTANCE, "battery");
        storageInfoAdapter = moshi.adapter(StorageInfo.class, Failure3.INSTANCE, "storage");
        booleanAdapter = moshi.adapter(Boolean.class, Failure3.INSTANCE, "canScheduleExactAlarms");
    }

    /**
     * Found by reflection the first time a read lacks canScheduleExactAlarms, then reused. It is
     * volatile so a value stored by one thread is seen by others, and threads racing on the first
     * lookup may each look it up and store one.
     */
    public volatile Constructor cachedConstructor;

    @Override
    public SystemInfo fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // Every bit starts set, and the only change is clearing bit 9 (value 512) when
            // canScheduleExactAlarms is read. The mask is therefore either -1 or -1 & ~512 = -513,
            // and bit 9 matches that key's index in the constructor parameters.
            int mask = -1;

            String appVersion = null;
            String deviceModel = null;
            String deviceManufacturer = null;
            String androidVersion = null;
            Integer sdkInt = null;
            Long osUptimeMs = null;
            Long processUptimeMs = null;
            BatteryDetail battery = null;
            StorageInfo storage = null;
            Boolean canScheduleExactAlarms = null;

            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // A key not in options is skipped together with its value, however nested, so
                    // extra keys do not stop the read.
                    case -1 -> {
                        reader.skipName();
                        reader.skipValue();
                    }
                    // An explicit JSON null on a required key fails here at once, while a key that
                    // never appears is caught only after endObject; a repeated key overwrites the
                    // earlier value.
                    case 0 -> {
                        appVersion = (String) stringAdapter.fromJson(reader);
                        if (appVersion == null) {
                            throw JsonUtils.unexpectedNull("appVersion", "appVersion", reader);
                        }
                    }
                    case 1 -> {
                        deviceModel = (String) stringAdapter.fromJson(reader);
                        if (deviceModel == null) {
                            throw JsonUtils.unexpectedNull("deviceModel", "deviceModel", reader);
                        }
                    }
                    case 2 -> {
                        deviceManufacturer = (String) stringAdapter.fromJson(reader);
                        if (deviceManufacturer == null) {
                            throw JsonUtils.unexpectedNull("deviceManufacturer", "deviceManufacturer", reader);
                        }
                    }
                    case 3 -> {
                        androidVersion = (String) stringAdapter.fromJson(reader);
                        if (androidVersion == null) {
                            throw JsonUtils.unexpectedNull("androidVersion", "androidVersion", reader);
                        }
                    }
                    case 4 -> {
                        sdkInt = (Integer) intAdapter.fromJson(reader);
                        if (sdkInt == null) {
                            throw JsonUtils.unexpectedNull("sdkInt", "sdkInt", reader);
                        }
                    }
                    case 5 -> {
                        osUptimeMs = (Long) longAdapter.fromJson(reader);
                        if (osUptimeMs == null) {
                            throw JsonUtils.unexpectedNull("osUptimeMs", "osUptimeMs", reader);
                        }
                    }
                    case 6 -> {
                        processUptimeMs = (Long) longAdapter.fromJson(reader);
                        if (processUptimeMs == null) {
                            throw JsonUtils.unexpectedNull("processUptimeMs", "processUptimeMs", reader);
                        }
                    }
                    case 7 -> {
                        battery = (BatteryDetail) batteryDetailAdapter.fromJson(reader);
                        if (battery == null) {
                            throw JsonUtils.unexpectedNull("battery", "battery", reader);
                        }
                    }
                    case 8 -> {
                        storage = (StorageInfo) storageInfoAdapter.fromJson(reader);
                        if (storage == null) {
                            throw JsonUtils.unexpectedNull("storage", "storage", reader);
                        }
                    }
                    case 9 -> {
                        canScheduleExactAlarms = (Boolean) booleanAdapter.fromJson(reader);
                        // Set even when the value read is null, so {"canScheduleExactAlarms":
                        // null} still takes the direct constructor with a null argument.
                        mask = -513;
                    }
                }
            }
            reader.endObject();

            // The optional field was present, so the primary constructor can be used.
            if (mask == -513) {
                // Checked in declaration order, so when several keys are missing the error names
                // the earliest, appVersion first; each branch repeats the nine checks because each
                // builds the object itself.
                if (appVersion == null) throw JsonUtils.missingProperty("appVersion", "appVersion", reader);
                if (deviceModel == null) throw JsonUtils.missingProperty("deviceModel", "deviceModel", reader);
                if (deviceManufacturer == null) throw JsonUtils.missingProperty("deviceManufacturer", "deviceManufacturer", reader);
                if (androidVersion == null) throw JsonUtils.missingProperty("androidVersion", "androidVersion", reader);
                if (sdkInt == null) throw JsonUtils.missingProperty("sdkInt", "sdkInt", reader);
                if (osUptimeMs == null) throw JsonUtils.missingProperty("osUptimeMs", "osUptimeMs", reader);
                if (processUptimeMs == null) throw JsonUtils.missingProperty("processUptimeMs", "processUptimeMs", reader);
                if (battery == null) throw JsonUtils.missingProperty("battery", "battery", reader);
                if (storage == null) throw JsonUtils.missingProperty("storage", "storage", reader);
                return new SystemInfo(
                        appVersion, deviceModel, deviceManufacturer, androidVersion, sdkInt,
                        osUptimeMs, processUptimeMs, battery, storage, canScheduleExactAlarms);
            } else {
                // Otherwise go through the defaults constructor, which takes the mask and a marker.
                Constructor<SystemInfo> localConstructor = this.cachedConstructor;
                if (localConstructor == null) {
                    // The parameter list is the ten property types followed by the int mask and
                    // the marker class. It must match SystemInfo's declared constructor exactly,
                    // or NoSuchMethodException is passed on by the catch below.
                    localConstructor = SystemInfo.class.getDeclaredConstructor(
                            String.class, String.class, String.class, String.class, int.class,
                            long.class, long.class, BatteryDetail.class, StorageInfo.class,
                            Boolean.class, int.class, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
                    this.cachedConstructor = localConstructor;
                }
                if (appVersion == null) throw JsonUtils.missingProperty("appVersion", "appVersion", reader);
                if (deviceModel == null) throw JsonUtils.missingProperty("deviceModel", "deviceModel", reader);
                if (deviceManufacturer == null) throw JsonUtils.missingProperty("deviceManufacturer", "deviceManufacturer", reader);
                if (androidVersion == null) throw JsonUtils.missingProperty("androidVersion", "androidVersion", reader);
                if (sdkInt == null) throw JsonUtils.missingProperty("sdkInt", "sdkInt", reader);
                if (osUptimeMs == null) throw JsonUtils.missingProperty("osUptimeMs", "osUptimeMs", reader);
                if (processUptimeMs == null) throw JsonUtils.missingProperty("processUptimeMs", "processUptimeMs", reader);
                if (battery == null) throw JsonUtils.missingProperty("battery", "battery", reader);
                if (storage == null) throw JsonUtils.missingProperty("storage", "storage", reader);

                // Reached only when canScheduleExactAlarms never appeared, so that argument is
                // null and mask is -1. Reflection unboxes the int and long values to primitive
                // parameters, and the trailing null fills the marker slot.
                return localConstructor.newInstance(
                        appVersion, deviceModel, deviceManufacturer, androidVersion, sdkInt,
                        osUptimeMs, processUptimeMs, battery, storage, canScheduleExactAlarms,
                        mask, null);
            }
        } catch (Throwable thrown) {
            // JSON errors from JsonUtils, reflection failures and the InvocationTargetException
            // that newInstance uses for constructor failures all leave unwrapped and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SystemInfo body) throws IOException {
        // The message points callers to nullSafe(), the Moshi wrapper that handles null before
        // delegating; the return means nothing is written if this call comes back.
        if (body == null) {
            MultiAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        writer.name("appVersion");
        stringAdapter.toJson(writer, body.getAppVersion());
        writer.name("deviceModel");
        stringAdapter.toJson(writer, body.getDeviceModel());
        writer.name("deviceManufacturer");
        stringAdapter.toJson(writer, body.getDeviceManufacturer());
        writer.name("androidVersion");
        stringAdapter.toJson(writer, body.getAndroidVersion());
        writer.name("sdkInt");
        // From here, osUptimeMs, processUptimeMs and battery are not written through writer.name.
        // Each is the last argument of the helper for the preceding value, so the emitted key
        // order rests on this call sequence.
        BackCallbackSupport.writeIntAndName(body.getSdkInt(), intAdapter, writer, "osUptimeMs");
        CameraUtils.writeLongAndName(body.getOsUptimeMs(), longAdapter, writer, "processUptimeMs");
        CameraUtils.writeLongAndName(body.getProcessUptimeMs(), longAdapter, writer, "battery");
        batteryDetailAdapter.toJson(writer, body.getBattery());
        writer.name("storage");
        storageInfoAdapter.toJson(writer, body.getStorage());
        writer.name("canScheduleExactAlarms");
        // Passed through as is, so a null canScheduleExactAlarms goes to the adapter rather than
        // being left out.
        booleanAdapter.toJson(writer, body.getCanScheduleExactAlarms());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 32 matches the literal's character count: 20 for GeneratedJsonAdapter plus 12 for the
        // class name in parentheses.
        return BackCallbackSupport.buildString(32, "GeneratedJsonAdapter(SystemInfo)");
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure removes any runtime check on the cast to T, and at the call site T is inferred
        // as RuntimeException, so checked exceptions escape without a throws clause. The return
        // type lets callers write throw sneakyThrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
