/*
 * Converts DetectionAlert values to and from JSON objects with seven properties: kind, value and
 * timestampMs are required, while zones, labels, batteryPercent and snapshotJpegBase64 have
 * defaults. fromJson reads keys in any order, skips unknown ones, rejects explicit nulls for
 * non-nullable properties and records in a bit mask which defaulted properties appeared. When all
 * four appeared it calls the public constructor; otherwise it calls a cached reflective
 * constructor that also takes the mask. toJson writes the public fields in the options order.
 */
package com.zenrevan.lenscast.core;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.DetectionKind;
import unnamed.EmptySet;
import unnamed.Failures;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.NumberOutlines;
import com.squareup.moshi.JsonReader.Options;
import unnamed.SharedOutlines;
import com.squareup.moshi.Types;
import unnamed.Util;
import java.io.IOException;

public final class DetectionAlertJsonAdapter extends JsonAdapter<DetectionAlert> {

    /**
     * Mask-taking constructor, looked up on first need and reused; volatile for cross-thread
     * visibility.
     */
    public volatile Constructor constructorRef;

    /**
     * Indices double as parameter positions and mask bits: zones is bit 2, labels bit 3,
     * batteryPercent bit 4 and snapshotJpegBase64 bit 5.
     */
    public final Options options;

    public final JsonAdapter kindAdapter;

    public final JsonAdapter doubleAdapter;

    /**
     * A single List<String> adapter, built from a parameterized type, serves both zones and
     * labels.
     */
    public final JsonAdapter listAdapter;

    /**
     * Boxed Integer so that batteryPercent may be null.
     */
    public final JsonAdapter nullableIntAdapter;

    public final JsonAdapter nullableStringAdapter;

    public final JsonAdapter longAdapter;

    public DetectionAlertJsonAdapter(Moshi moshi) {
        super();
        EmptySet emptySet = EmptySet.INSTANCE;
        Options of = Options.of("kind", "value", "zones", "labels", "batteryPercent", "snapshotJpegBase64", "timestampMs");
        this.options = of;
        this.kindAdapter = moshi.adapter(DetectionKind.class, emptySet, "kind");
        this.doubleAdapter = moshi.adapter(Double.TYPE, emptySet, "value");
        this.listAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), emptySet, "zones");
        this.nullableIntAdapter = moshi.adapter(Integer.class, emptySet, "batteryPercent");
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "snapshotJpegBase64");
        this.longAdapter = moshi.adapter(Long.TYPE, emptySet, "timestampMs");
    }

    @Override
    public final DetectionAlert fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // Required properties start as null so that absence can be detected after the loop;
            // defaulted ones start as null placeholders passed with their bits still set.
            DetectionKind kind = null;
            Double value = null;
            List zones = null;
            List labels = null;
            Integer batteryPercent = null;
            String snapshotJpegBase64 = null;
            Long timestampMs = null;
            // Bits of properties with defaults are cleared once they are read.
            int mask0 = -1;
            while (reader.hasNext()) {
                Options stateHolder = this.options;
                int selected = reader.selectName(stateHolder);
                switch (selected) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        kind = (DetectionKind) this.kindAdapter.fromJson(reader);
                        if (kind == null) {
                            throw Util.unexpectedNull("kind", "kind", reader);
                        }
                        break;
                    case 1:
                        value = (Double) this.doubleAdapter.fromJson(reader);
                        if (value == null) {
                            throw Util.unexpectedNull("value__", "value", reader);
                        }
                        break;
                    case 2:
                        zones = (List) this.listAdapter.fromJson(reader);
                        if (zones == null) {
                            // zones and labels have defaults yet still reject an explicit null;
                            // only an absent key brings in the default.
                            throw Util.unexpectedNull("zones", "zones", reader);
                        }
                        mask0 &= -5;
                        break;
                    case 3:
                        labels = (List) this.listAdapter.fromJson(reader);
                        if (labels == null) {
                            throw Util.unexpectedNull("labels", "labels", reader);
                        }
                        mask0 &= -9;
                        break;
                    case 4:
                        // batteryPercent and snapshotJpegBase64 accept null, and a null still
                        // clears their bit, counting as present.
                        batteryPercent = (Integer) this.nullableIntAdapter.fromJson(reader);
                        mask0 &= -17;
                        break;
                    case 5:
                        snapshotJpegBase64 = (String) this.nullableStringAdapter.fromJson(reader);
                        mask0 &= -33;
                        break;
                    case 6:
                        timestampMs = (Long) this.longAdapter.fromJson(reader);
                        if (timestampMs == null) {
                            throw Util.unexpectedNull("timestampMs", "timestampMs", reader);
                        }
                        break;
                }
            }
            reader.endObject();
            // Every defaulted property was present, so the primary constructor applies.
            if (mask0 == -61) {
                // Required properties are checked in declaration order, so the first absent one in
                // that order is reported.
                if (kind == null) {
                    throw Util.missingProperty("kind", "kind", reader);
                }
                if (value == null) {
                    throw Util.missingProperty("value__", "value", reader);
                }
                if (timestampMs == null) {
                    throw Util.missingProperty("timestampMs", "timestampMs", reader);
                }
                // value and timestampMs are unboxed only after their null checks; zones and labels
                // are passed as the lists the shared adapter returned.
                DetectionAlert detectionAlert = new DetectionAlert(kind, value.doubleValue(), zones, labels, batteryPercent, snapshotJpegBase64, timestampMs.longValue());
                return detectionAlert;
            } else {
                // Otherwise the synthetic constructor fills in defaults according to the mask.
                Constructor<DetectionAlert> constructor = this.constructorRef;
                if (constructor == null) {
                    // Exact parameter types are required: the seven property types, an int mask
                    // and the marker type, matching DetectionAlert's declaration.
                    Constructor<DetectionAlert> declaredConstructor = DetectionAlert.class.getDeclaredConstructor(DetectionKind.class, Double.TYPE, List.class, List.class, Integer.class, String.class, Long.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = declaredConstructor;
                    constructor = declaredConstructor;
                }
                // The same required checks repeat on this path, since the defaults cover only the
                // four masked properties.
                if (kind == null) {
                    throw Util.missingProperty("kind", "kind", reader);
                } else if (value == null) {
                    throw Util.missingProperty("value__", "value", reader);
                } else if (timestampMs != null) {
                    // Arguments follow the looked-up parameter order, with value and timestampMs
                    // boxed for reflection and null filling the marker slot.
                    DetectionAlert newInstance = constructor.newInstance(kind, value, zones, labels, batteryPercent, snapshotJpegBase64, timestampMs, Integer.valueOf(mask0), null);
                    return newInstance;
                } else {
                    throw Util.missingProperty("timestampMs", "timestampMs", reader);
                }
            }
        } catch (Throwable throwable) {
            // Exceptions, including reflection failures, propagate unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, DetectionAlert value) throws IOException {
        // Properties are written in the options order, with nulls handed to the nullable adapters
        // rather than skipped here.
        if (value != null) {
            writer.beginObject();
            writer.name("kind");
            this.kindAdapter.toJson(writer, value.kind);
            writer.name("value");
            // The helper is given the next key, "zones", so no separate writer.name call precedes
            // that list.
            NumberOutlines.writeDoubleThenName(value.value, this.doubleAdapter, writer, "zones");
            this.listAdapter.toJson(writer, value.zones);
            writer.name("labels");
            this.listAdapter.toJson(writer, value.labels);
            writer.name("batteryPercent");
            this.nullableIntAdapter.toJson(writer, value.batteryPercent);
            writer.name("snapshotJpegBase64");
            this.nullableStringAdapter.toJson(writer, value.snapshotJpegBase64);
            writer.name("timestampMs");
            // timestampMs is a primitive long field, boxed here for the Long adapter.
            this.longAdapter.toJson(writer, Long.valueOf(value.timestampMs));
            writer.endObject();
            return;
        }
        // A null value goes to Failures.nullValue with a message pointing to nullSafe(), and
        // nothing is written for it.
        Failures.nullValue("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 36 equals the length of the literal.
        return SharedOutlines.sizedString(36, "GeneratedJsonAdapter(DetectionAlert)");
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased unchecked cast lets any throwable pass through as is, while the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
