/*
 * Converts DetectionEventWire to and from JSON with Moshi. The constructor resolves the delegate
 * adapters once and reuses them: one String adapter serves type and source, another serves
 * snapshotJpeg and url, and one list adapter serves zones and labels. toJson writes all nine
 * properties in a fixed order. fromJson accepts properties in any order, rejects null for the six
 * required ones and skips unknown names. It then picks a constructor depending on whether url
 * appeared, and any Throwable raised along the way is rethrown as is.
 */
package com.zenrevan.lenscast.core;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.AdapterHelpers;
import unnamed.Checks;
import unnamed.json.CommonUtils;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import unnamed.NoAnnotations;
import unnamed.json.TaggedHolder;
import java.io.IOException;

public final class DetectionEventWireJsonAdapter extends JsonAdapter<DetectionEventWire> {
    /**
     * selectName returns indexes in this order, 0 for type through 8 for url, and the case numbers
     * in fromJson rely on it.
     */
    public final JsonReader.Options options;

    public final JsonAdapter typeAdapter;

    public final JsonAdapter valueAdapter;

    public final JsonAdapter timestampAdapter;

    public final JsonAdapter listAdapter;

    public final JsonAdapter batteryPercentAdapter;

    public final JsonAdapter snapshotAdapter;

    /**
     * Filled on the first fromJson call that lacks url. It is volatile so other threads see the
     * stored reference, and if two threads race, each performs the same lookup and stores an
     * equivalent constructor.
     */
    public volatile Constructor cachedConstructor;

    public DetectionEventWireJsonAdapter(Moshi moshi) {
        super();
        this.options = TaggedHolder.fromStrings("type", "value", "timestampMs", "source", "zones", "labels", "batteryPercent", "snapshotJpeg", "url");
        JsonAdapter<String> adapter = moshi.adapter(String.class, NoAnnotations.INSTANCE, "type");
        this.typeAdapter = adapter;
        this.valueAdapter = moshi.adapter(Double.TYPE, NoAnnotations.INSTANCE, "value");
        JsonAdapter<Long> adapter2 = moshi.adapter(Long.TYPE, NoAnnotations.INSTANCE, "timestampMs");
        this.timestampAdapter = adapter2;
        // The parameterized List<String> type makes the delegate decode string elements, and the
        // same adapter is used for both zones and labels.
        JsonAdapter<List> adapter3 = moshi.adapter(CommonUtils.newParameterizedType(List.class, String.class), NoAnnotations.INSTANCE, "zones");
        this.listAdapter = adapter3;
        this.batteryPercentAdapter = moshi.adapter(Integer.class, NoAnnotations.INSTANCE, "batteryPercent");
        JsonAdapter<String> adapter5 = moshi.adapter(String.class, NoAnnotations.INSTANCE, "snapshotJpeg");
        this.snapshotAdapter = adapter5;
    }

    @Override
    public final void toJson(JsonWriter writer, DetectionEventWire value_) throws IOException {
        DetectionEventWire it = value_;
        // A null value is not written as JSON null; it goes to Checks.failNullValue with a message
        // pointing to nullSafe().
        if (it != null) {
            writer.beginObject();
            writer.name("type");
            this.typeAdapter.toJson(writer, it.type);
            writer.name("value");
            this.valueAdapter.toJson(writer, it.value);
            writer.name("timestampMs");
            // The "source" name is handed to this helper instead of a writer.name call, so the
            // source value on the next line depends on the helper writing that name after the
            // timestamp.
            AdapterHelpers.writeLongAndName(it.timestampMs, this.timestampAdapter, writer, "source");
            this.typeAdapter.toJson(writer, it.source);
            writer.name("zones");
            this.listAdapter.toJson(writer, it.zones);
            writer.name("labels");
            this.listAdapter.toJson(writer, it.labels);
            writer.name("batteryPercent");
            // batteryPercent, snapshotJpeg and url may be null and are handed to their delegates
            // without a check.
            this.batteryPercentAdapter.toJson(writer, it.batteryPercent);
            writer.name("snapshotJpeg");
            this.snapshotAdapter.toJson(writer, it.snapshotJpeg);
            writer.name("url");
            this.snapshotAdapter.toJson(writer, it.url);
            writer.endObject();
            return;
        }
        Checks.failNullValue("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final DetectionEventWire fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // All bits start set, and only bit 8 is ever cleared, when url is read, so the mask
            // ends as either -1 or -257.
            int mask = -1;
            Object typeInternal = null;
            Object valueInternal = null;

            Object timestampInternal = null;

            Object sourceInternal = null;

            Object zonesInternal = null;

            Object labelsInternal = null;

            Object batteryPercentInternal = null;

            Object snapshotInternal = null;

            Object urlInternal = null;
            while (reader.hasNext()) {

                // Index -1 means a name not in options, and that name is skipped together with its
                // value.
                switch (reader.selectName(this.options)) {
                    case -1: {
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }
                    case 0: {
                        // A JSON null for a required property fails at once with missingProperty,
                        // whereas a property that never appears is caught after the loop with
                        // missingRequired.
                        typeInternal = this.typeAdapter.fromJson(reader);
                        if (typeInternal == null) {
                            throw JsonUtils.missingProperty("type", "type", reader);
                        }
                        break;
                    }
                    case 1: {
                        valueInternal = this.valueAdapter.fromJson(reader);
                        if (valueInternal == null) {
                            throw JsonUtils.missingProperty("value__", "value", reader);
                        }
                        break;
                    }
                    case 2: {
                        timestampInternal = this.timestampAdapter.fromJson(reader);
                        if (timestampInternal == null) {
                            throw JsonUtils.missingProperty("timestampMs", "timestampMs", reader);
                        }
                        break;
                    }
                    case 3: {
                        sourceInternal = this.typeAdapter.fromJson(reader);
                        if (sourceInternal == null) {
                            throw JsonUtils.missingProperty("source", "source", reader);
                        }
                        // Here continue has the same effect as break, since nothing follows the
                        // switch in the loop body.
                        continue;
                    }
                    case 4: {
                        zonesInternal = this.listAdapter.fromJson(reader);
                        if (zonesInternal == null) {
                            throw JsonUtils.missingProperty("zones", "zones", reader);
                        }
                        break;
                    }
                    case 5: {
                        labelsInternal = this.listAdapter.fromJson(reader);
                        if (labelsInternal == null) {
                            throw JsonUtils.missingProperty("labels", "labels", reader);
                        }
                        break;
                    }
                    case 6: {
                        // batteryPercent and snapshotJpeg accept both null and absence, and
                        // neither touches the mask, so both end up null when missing.
                        batteryPercentInternal = this.batteryPercentAdapter.fromJson(reader);
                        break;
                    }
                    case 7: {
                        snapshotInternal = this.snapshotAdapter.fromJson(reader);
                        break;
                    }
                    case 8: {
                        urlInternal = this.snapshotAdapter.fromJson(reader);
                        // Marks url as supplied even when its value was JSON null: -1 & ~256 =
                        // -257.
                        mask = mask & ~(1 << 8);
                        continue;
                    }
                }
            }
            reader.endObject();
            // The defaulted url property was present, so the primary constructor can be used.
            if (mask == -257) {
                Object lazyHolder = DetectionEventWire.LAZY_HOLDER;
                // Required properties that never appeared in the object are reported here, in
                // declaration order.
                if (typeInternal == null) {
                    throw JsonUtils.missingRequired("type", "type", reader);
                }
                if (valueInternal == null) {
                    throw JsonUtils.missingRequired("value__", "value", reader);
                }
                // The casts unbox value and timestamp to the primitives the primary constructor
                // takes.
                double value = ((Number) valueInternal).doubleValue();
                if (timestampInternal == null) {
                    throw JsonUtils.missingRequired("timestampMs", "timestampMs", reader);
                }
                long timestampMs = ((Number) timestampInternal).longValue();
                if (sourceInternal == null) {
                    throw JsonUtils.missingRequired("source", "source", reader);
                }
                if (zonesInternal == null) {
                    throw JsonUtils.missingRequired("zones", "zones", reader);
                }
                if (labelsInternal == null) {
                    throw JsonUtils.missingRequired("labels", "labels", reader);
                }
                return new DetectionEventWire((String) typeInternal, value, timestampMs, (String) sourceInternal, (List) zonesInternal, (List) labelsInternal, (Integer) batteryPercentInternal, (String) snapshotInternal, (String) urlInternal);
            }
            // Reached only when url was absent and the mask is still -1, so the mask constructor
            // sets url to null from bit 0x100.
            Constructor constructor = this.cachedConstructor;
            if (constructor == null) {
                // These parameter types must match DetectionEventWire's mask constructor exactly:
                // the nine property types, an int mask and the marker type.
                constructor = DetectionEventWire.class.getDeclaredConstructor(String.class, Double.TYPE, Long.TYPE, String.class, List.class, List.class, Integer.class, String.class, String.class, Integer.TYPE, JsonUtils.MARKER_TYPE);
                this.cachedConstructor = constructor;
            }
            if (typeInternal == null) {
                throw JsonUtils.missingRequired("type", "type", reader);
            }
            if (valueInternal == null) {
                throw JsonUtils.missingRequired("value__", "value", reader);
            }
            if (timestampInternal == null) {
                throw JsonUtils.missingRequired("timestampMs", "timestampMs", reader);
            }
            if (sourceInternal == null) {
                throw JsonUtils.missingRequired("source", "source", reader);
            }
            if (zonesInternal == null) {
                throw JsonUtils.missingRequired("zones", "zones", reader);
            }
            if (labelsInternal == null) {
                throw JsonUtils.missingRequired("labels", "labels", reader);
            }
            // Reflection unboxes the Double and Long for the primitive parameters, and the marker
            // argument is null. Example:
            // {"type":"a","value":1,"timestampMs":2,"source":"s","zones":[],"labels":[]} leaves
            // the mask at -1 and yields url null.
            Object instance = constructor.newInstance(typeInternal, valueInternal, timestampInternal, sourceInternal, zonesInternal, labelsInternal, batteryPercentInternal, snapshotInternal, urlInternal, mask, null);

            return (DetectionEventWire) instance;
        } catch (Throwable thrown) {
            // Exceptions from the missingProperty and missingRequired helpers, I/O errors and
            // reflective errors such as InvocationTargetException are all rethrown as they are,
            // not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return AdapterHelpers.buildString(40, "GeneratedJsonAdapter(DetectionEventWire)");
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable object is what gets thrown, and the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
