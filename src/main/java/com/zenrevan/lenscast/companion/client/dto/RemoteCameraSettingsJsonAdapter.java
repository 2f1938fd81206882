/*
 * Converts RemoteCameraSettings to and from a JSON object of sixteen keys covering exposure, ISO,
 * focus, white balance, zoom, frame rate, resolution, stabilization, HDR, scene, night vision and
 * orientation. Eight Moshi adapters built once in the constructor are shared across keys by value
 * type; for instance, one String adapter serves five keys. Reading fills one local per key and
 * clears one bit of a mask for each key read. If all sixteen keys appeared, it calls the plain
 * constructor; otherwise it uses a cached reflective constructor that takes the mask. Writing
 * emits every key in the same order as the options list and rejects a null settings object.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.BackCallbackSupport;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class RemoteCameraSettingsJsonAdapter extends JsonAdapter<RemoteCameraSettings> {
    /**
     * Key order here fixes the indexes selectName returns, so case N in fromJson handles the Nth
     * name; inserting or reordering names means renumbering the switch and the mask bits.
     */
    public final JsonReader.Options options;
    /**
     * Primitive int adapter shared by exposureCompensation, frameRate and outputRotation; fromJson
     * rejects a null read through it for all three keys.
     */
    public final JsonAdapter exposureCompensationAdapter;
    /**
     * Boxed Integer adapter for iso and colorTemperature, the two integer keys that fromJson
     * accepts as null.
     */
    public final JsonAdapter isoAdapter;
    /**
     * Boxed Long adapter, so exposureTime may read as null.
     */
    public final JsonAdapter exposureTimeAdapter;
    /**
     * Shared by focusMode, whiteBalance, resolution, hdrMode and nightVisionMode, each of which
     * fromJson rejects when it reads as null.
     */
    public final JsonAdapter stringAdapter;
    /**
     * Boxed Double adapter, so focusDistance may read as null, unlike zoomRatio.
     */
    public final JsonAdapter focusDistanceAdapter;
    public final JsonAdapter zoomRatioAdapter;
    /**
     * Primitive boolean adapter shared by stabilization and orientationLocked.
     */
    public final JsonAdapter booleanAdapter;
    /**
     * A separate String adapter for sceneMode, the one String key that fromJson leaves nullable.
     */
    public final JsonAdapter sceneModeAdapter;
    /**
     * Null until the first read that lacks a key; concurrent first reads may each look the
     * constructor up and store it, and each gets the same declared constructor.
     */
    public volatile Constructor constructorRef;

    public RemoteCameraSettingsJsonAdapter(final Moshi moshi) {
        super();
        this.options = StateHolder.ofStrings("exposureCompensation", "iso", "exposureTime", "focusMode", "focusDistance", "whiteBalance", "colorTemperature", "zoomRatio", "frameRate", "resolution", "stabilization", "hdrMode", "sceneMode", "nightVisionMode", "outputRotation", "orientationLocked");
        Class<Integer> classesToken2 = Integer.TYPE;
        this.exposureCompensationAdapter = moshi.adapter(classesToken2, Failure3.INSTANCE, "exposureCompensation");
        this.isoAdapter = moshi.adapter(Integer.class, Failure3.INSTANCE, "iso");
        this.exposureTimeAdapter = moshi.adapter(Long.class, Failure3.INSTANCE, "exposureTime");
        this.stringAdapter = moshi.adapter(String.class, Failure3.INSTANCE, "focusMode");
        this.focusDistanceAdapter = moshi.adapter(Double.class, Failure3.INSTANCE, "focusDistance");
        this.zoomRatioAdapter = moshi.adapter(Double.TYPE, Failure3.INSTANCE, "zoomRatio");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, Failure3.INSTANCE, "stabilization");
        this.sceneModeAdapter = moshi.adapter(String.class, Failure3.INSTANCE, "sceneMode");
    }

    @Override
    public final RemoteCameraSettings fromJson(final JsonReader jsonReader) throws IOException {
        try {
            // getClass dereferences the reader, so a null reader fails here with a
            // NullPointerException before any parsing starts.
            jsonReader.getClass();
            // Initial values for keys that never appear: value, value7, value8 and value9 start at
            // 0, value2 at 0.0, b and value4 at false, and the nullable keys at null. They reach
            // only the mask-taking constructor, because the plain one runs only after every key
            // was read.
            Integer value = 0;
            Double value2 = 0.0;
            Boolean value3 = false;
            jsonReader.beginObject();
            Boolean b = value3;
            String s = null;
            String s7 = null;
            Boolean value4 = value3;
            Double value5 = null;
            Integer integer2 = null;
            String s2 = null;
            Long value6 = null;
            String s3 = null;
            Integer value7 = value;
            Integer value8 = value7;
            String s4 = null;
            String s5 = null;
            Integer value9 = value8;
            // Each set bit marks a property that was absent and takes its default value.
            int n2 = -1;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    case 0: {
                        // exposureCompensation maps to a primitive int parameter, so a null read
                        // is rejected right away.
                        value = (Integer) this.exposureCompensationAdapter.fromJson(jsonReader);
                        if (value == null) {
                            throw JsonUtils.missingProperty("exposureCompensation", "exposureCompensation", jsonReader);
                        }
                        // The int cast of 4294967294 is -2, clearing bit 0; each later case clears
                        // the bit equal to its case index, e.g. case 5 uses -33 to clear bit 5.
                        n2 &= (int) 4294967294L;
                        continue;
                    }
                    case 1: {
                        // iso may be null, so no check precedes clearing bit 1, and an explicit
                        // null still counts as present.
                        integer2 = (Integer) this.isoAdapter.fromJson(jsonReader);
                        n2 &= (int) 4294967293L;
                        continue;
                    }
                    case 2: {
                        value6 = (Long) this.exposureTimeAdapter.fromJson(jsonReader);
                        n2 &= (int) 4294967291L;
                        continue;
                    }
                    case 3: {
                        s3 = (String) this.stringAdapter.fromJson(jsonReader);
                        if (s3 == null) {
                            throw JsonUtils.missingProperty("focusMode", "focusMode", jsonReader);
                        }
                        n2 &= (int) 4294967287L;
                        continue;
                    }
                    case 4: {
                        value5 = (Double) this.focusDistanceAdapter.fromJson(jsonReader);
                        n2 &= (int) 4294967279L;
                        continue;
                    }
                    case 5: {
                        s2 = (String) this.stringAdapter.fromJson(jsonReader);
                        if (s2 == null) {
                            throw JsonUtils.missingProperty("whiteBalance", "whiteBalance", jsonReader);
                        }
                        n2 &= (int) 4294967263L;
                        continue;
                    }
                    case 6: {
                        // colorTemperature reuses the nullable Integer adapter, so null is kept
                        // and bit 6 is cleared.
                        value7 = (Integer) this.isoAdapter.fromJson(jsonReader);
                        n2 &= (int) 4294967231L;
                        continue;
                    }
                    case 7: {
                        value2 = (Double) this.zoomRatioAdapter.fromJson(jsonReader);
                        if (value2 == null) {
                            throw JsonUtils.missingProperty("zoomRatio", "zoomRatio", jsonReader);
                        }
                        n2 &= (int) 4294967167L;
                        continue;
                    }
                    case 8: {
                        // frameRate is read through the primitive int adapter and must not be
                        // null.
                        value8 = (Integer) this.exposureCompensationAdapter.fromJson(jsonReader);
                        if (value8 == null) {
                            throw JsonUtils.missingProperty("frameRate", "frameRate", jsonReader);
                        }
                        n2 &= (int) 4294967039L;
                        continue;
                    }
                    case 9: {
                        s5 = (String) this.stringAdapter.fromJson(jsonReader);
                        if (s5 == null) {
                            throw JsonUtils.missingProperty("resolution", "resolution", jsonReader);
                        }
                        n2 &= (int) 4294966783L;
                        continue;
                    }
                    case 10: {
                        // stabilization maps to a primitive boolean parameter, so a null read is
                        // rejected.
                        b = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                        if (b == null) {
                            throw JsonUtils.missingProperty("stabilization", "stabilization", jsonReader);
                        }
                        n2 &= (int) 4294966271L;
                        continue;
                    }
                    case 11: {
                        s = (String) this.stringAdapter.fromJson(jsonReader);
                        if (s == null) {
                            throw JsonUtils.missingProperty("hdrMode", "hdrMode", jsonReader);
                        }
                        n2 &= (int) 4294965247L;
                        continue;
                    }
                    case 12: {
                        // sceneMode accepts null and clears bit 12 either way.
                        s4 = (String) this.sceneModeAdapter.fromJson(jsonReader);
                        n2 &= (int) 4294963199L;
                        continue;
                    }
                    case 13: {
                        s7 = (String) this.stringAdapter.fromJson(jsonReader);
                        if (s7 == null) {
                            throw JsonUtils.missingProperty("nightVisionMode", "nightVisionMode", jsonReader);
                        }
                        n2 &= (int) 4294959103L;
                        continue;
                    }
                    case 14: {
                        // outputRotation is read as a primitive int and must not be null.
                        value9 = (Integer) this.exposureCompensationAdapter.fromJson(jsonReader);
                        if (value9 == null) {
                            throw JsonUtils.missingProperty("outputRotation", "outputRotation", jsonReader);
                        }
                        n2 &= (int) 4294950911L;
                        continue;
                    }
                    case 15: {
                        value4 = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                        if (value4 == null) {
                            throw JsonUtils.missingProperty("orientationLocked", "orientationLocked", jsonReader);
                        }
                        n2 &= (int) 4294934527L;
                        continue;
                    }
                    case -1: {
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            jsonReader.endObject();
            // -1 with bits 0 through 15 cleared is -65536 (0xFFFF0000), so only a read of all
            // sixteen keys takes the plain constructor; JSON carrying only zoomRatio leaves n2 at
            // -129 and takes the reflective path.
            final boolean b2 = n2 == -65536;
            final String s6 = s3;
            final Integer value10 = integer2;
            if (b2) {
                // Each String key's bit is cleared only after a non-null read, so every value
                // wrapped in requireNonNull is non-null on this path.
                return new RemoteCameraSettings(value, value10, value6, (String)Objects.requireNonNull((Object)s6), value5, (String)Objects.requireNonNull((Object)s2), value7, value2, value8, (String)Objects.requireNonNull((Object)s5), b, (String)Objects.requireNonNull((Object)s), s4, (String)Objects.requireNonNull((Object)s7), value9, value4);
            }
            Constructor<?> declaredConstructor;
            if ((declaredConstructor = this.constructorRef) == null) {
                // The parameters mirror the sixteen properties in key order, with primitive types
                // for exactly the numeric and boolean keys that reject null, then the int mask and
                // a trailing marker parameter.
                declaredConstructor = RemoteCameraSettings.class.getDeclaredConstructor(Integer.TYPE, Integer.class, Long.class, String.class, Double.class, String.class, Integer.class, Double.TYPE, Integer.TYPE, String.class, Boolean.TYPE, String.class, String.class, String.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE, JsonUtils.defaultConstructorMarker);
                this.constructorRef = declaredConstructor;
                declaredConstructor.getClass();
            }
            // newInstance unboxes the boxed locals for primitive parameters; any key that never
            // appeared passes its initial value, and its bit is still set in n2.
            final Object instance = declaredConstructor.newInstance(value, value10, value6, s6, value5, s2, value7, value2, value8, s5, b, s, s4, s7, value9, value4, n2, null);
            instance.getClass();
            return (RemoteCameraSettings)instance;
        } catch (Throwable thrown) {
            // Reflection exceptions and the exceptions thrown above for null values propagate as
            // they are through rethrow instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(final JsonWriter jsonWriter, final RemoteCameraSettings remoteCameraSettings) throws IOException {
        jsonWriter.getClass();
        if (remoteCameraSettings != null) {
            jsonWriter.beginObject();
            jsonWriter.name("exposureCompensation");
            // The helper is handed the next key, iso, which this method never writes itself, so
            // the iso value below follows the name the helper emits.
            BackCallbackSupport.writeIntField(remoteCameraSettings.exposureCompensation, this.exposureCompensationAdapter, jsonWriter, "iso");
            this.isoAdapter.toJson(jsonWriter, remoteCameraSettings.iso);
            jsonWriter.name("exposureTime");
            this.exposureTimeAdapter.toJson(jsonWriter, remoteCameraSettings.exposureTime);
            jsonWriter.name("focusMode");
            this.stringAdapter.toJson(jsonWriter, remoteCameraSettings.focusMode);
            jsonWriter.name("focusDistance");
            this.focusDistanceAdapter.toJson(jsonWriter, remoteCameraSettings.focusDistance);
            jsonWriter.name("whiteBalance");
            this.stringAdapter.toJson(jsonWriter, remoteCameraSettings.whiteBalance);
            jsonWriter.name("colorTemperature");
            this.isoAdapter.toJson(jsonWriter, remoteCameraSettings.colorTemperature);
            jsonWriter.name("zoomRatio");
            // zoomRatio and frameRate are chained this way, as are stabilization and
            // outputRotation: each helper is handed the following key, which is why no name call
            // appears for frameRate, resolution, hdrMode or orientationLocked.
            CameraUtils.writeDoubleField(remoteCameraSettings.zoomRatio, this.zoomRatioAdapter, jsonWriter, "frameRate");
            BackCallbackSupport.writeIntField(remoteCameraSettings.frameRate, this.exposureCompensationAdapter, jsonWriter, "resolution");
            this.stringAdapter.toJson(jsonWriter, remoteCameraSettings.resolution);
            jsonWriter.name("stabilization");
            BackCallbackSupport.writeBooleanField(remoteCameraSettings.stabilization, this.booleanAdapter, jsonWriter, "hdrMode");
            this.stringAdapter.toJson(jsonWriter, remoteCameraSettings.hdrMode);
            jsonWriter.name("sceneMode");
            this.sceneModeAdapter.toJson(jsonWriter, remoteCameraSettings.sceneMode);
            jsonWriter.name("nightVisionMode");
            this.stringAdapter.toJson(jsonWriter, remoteCameraSettings.nightVisionMode);
            jsonWriter.name("outputRotation");
            BackCallbackSupport.writeIntField(remoteCameraSettings.outputRotation, this.exposureCompensationAdapter, jsonWriter, "orientationLocked");
            // orientationLocked is the final property, so unlike the other helper calls this one
            // gets no following key.
            CameraUtils.writeBooleanField(remoteCameraSettings.orientationLocked, this.booleanAdapter, jsonWriter);
            return;
        }
        // A null settings object is never written as JSON null; it goes to the helper with a
        // message pointing to nullSafe.
        MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 42 is the length of the descriptor text passed with it.
        return BackCallbackSupport.formatDescriptor(42, "GeneratedJsonAdapter(RemoteCameraSettings)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast does no check and the original throwable escapes unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
