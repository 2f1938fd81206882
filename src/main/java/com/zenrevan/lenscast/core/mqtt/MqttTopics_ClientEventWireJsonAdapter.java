/*
 * Moshi JsonAdapter that turns a JSON object into MqttTopics$ClientEventWire and back. fromJson
 * reads members in any order, skips unknown names, and rejects both explicit nulls and missing
 * members for all four fields, then calls the plain constructor. toJson writes the fields in the
 * fixed order kind, event, count, timestampMs. The delegate adapters are looked up once in the
 * constructor and reused for every call.
 */
package com.zenrevan.lenscast.core.mqtt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.Annotations;
import unnamed.Checks;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.StringJoiner;
import unnamed.json.TaggedHolder;
import unnamed.Util;
import java.io.IOException;

public final class MqttTopics_ClientEventWireJsonAdapter extends JsonAdapter<MqttTopics$ClientEventWire> {
    /**
     * Name table for selectName. Positions 0 to 3 are the indices that fromJson branches on, so
     * the order here must match those branches.
     */
    public final JsonReader.Options options;

    /**
     * Used for both kind and event, since both are Strings. It is looked up with the field name
     * "kind" only.
     */
    public final JsonAdapter<String> kindAdapter;

    /**
     * Delegate for the primitive int type, which Moshi returns boxed as Integer.
     */
    public final JsonAdapter<Integer> countAdapter;

    /**
     * Delegate for the primitive long type, returned boxed as Long.
     */
    public final JsonAdapter<Long> timestampMsAdapter;

    /**
     * Three delegates cover the four fields because kind and event share the String adapter.
     */
    public MqttTopics_ClientEventWireJsonAdapter(Moshi moshi) {
        super();
        this.options = TaggedHolder.fromStrings("kind", "event", "count", "timestampMs");
        Class<String> javaClass = String.class;
        Annotations annotations = Annotations.NO_ANNOTATIONS;
        kindAdapter = moshi.adapter(javaClass, annotations, "kind");
        Class javaClass3 = Integer.TYPE;
        this.countAdapter = moshi.adapter(javaClass3, annotations, "count");
        Class javaClass2 = Long.TYPE;
        this.timestampMsAdapter = moshi.adapter(javaClass2, annotations, "timestampMs");
    }

    @Override
    public final String toString() {
        return StringJoiner.describe(48, "GeneratedJsonAdapter(MqttTopics.ClientEventWire)");
    }

    @Override
    public final MqttTopics$ClientEventWire fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // The locals start as null to mean "not seen yet". This is also why count and timestampMs
        // are boxed instead of primitive.
        Integer count = null;
        Long timestampMs = null;
        String kind = null;
        String event = null;
        while (reader.hasNext()) {
            // Returns the member's position in options, or -1 if the name is not in it.
            int index = reader.selectName(options);
            if (index == -1) {
                // Unknown property: skip its name and value.
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                // If a name repeats, each occurrence overwrites the earlier value, so the last one
                // wins. An explicit JSON null throws unexpectedNull at once rather than waiting
                // for the missing check.
                kind = kindAdapter.fromJson(reader);
                if (kind == null) {
                    throw Util.unexpectedNull("kind", "kind", reader);
                }
            } else if (index == 1) {
                event = kindAdapter.fromJson(reader);
                if (event == null) {
                    throw Util.unexpectedNull("event", "event", reader);
                }
            } else if (index == 2) {
                count = countAdapter.fromJson(reader);
                if (count == null) {
                    throw Util.unexpectedNull("count", "count", reader);
                }
            } else if (index == 3) {
                timestampMs = timestampMsAdapter.fromJson(reader);
                if (timestampMs == null) {
                    throw Util.unexpectedNull("timestampMs", "timestampMs", reader);
                }
            }
        }
        reader.endObject();
        // Missing members are checked only after the whole object is consumed, in the order kind,
        // event, count, timestampMs. When several are absent, the error names the first of those.
        if (kind == null) {
            throw Util.missingProperty("kind", "kind", reader);
        }
        if (event == null) {
            throw Util.missingProperty("event", "event", reader);
        }
        if (count == null) {
            throw Util.missingProperty("count", "count", reader);
        }
        // Unboxing happens only after the null check, so it cannot throw NullPointerException.
        int countValue = count;
        if (timestampMs == null) {
            throw Util.missingProperty("timestampMs", "timestampMs", reader);
        }
        long timestampMsValue = timestampMs;
        return new MqttTopics$ClientEventWire(kind, event, countValue, timestampMsValue);
    }

    @Override
    public final void toJson(JsonWriter writer, MqttTopics$ClientEventWire value_) throws IOException {
        Long l;
        if (value_ == null) {
            Checks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        writer.name("kind");
        JsonAdapter<String> jsonAdapter = this.kindAdapter;
        jsonAdapter.toJson(writer, value_.kind);
        writer.name("event");
        // Same String delegate as for kind.
        JsonAdapter<String> jsonAdapter2 = this.kindAdapter;
        jsonAdapter2.toJson(writer, value_.event);
        writer.name("count");
        // Writes the count value, then the "timestampMs" name.
        StringJoiner.writeValueAndName(value_.count, this.countAdapter, writer, "timestampMs");
        JsonAdapter<Long> jsonAdapter4 = this.timestampMsAdapter;
        l = value_.timestampMs;
        jsonAdapter4.toJson(writer, l);
        writer.endObject();
    }
}
