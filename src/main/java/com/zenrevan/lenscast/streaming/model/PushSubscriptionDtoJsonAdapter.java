/*
 * Converts PushSubscriptionDto to and from a JSON object with the keys "endpoint" and
 * "createdAtMs". Reading walks the object once and matches each key against the prepared options.
 * Each value goes to an adapter that the constructor obtained from the Moshi instance. The DTO is
 * built only after both keys were seen with non-null values. Writing emits both keys in a fixed
 * order.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class PushSubscriptionDtoJsonAdapter extends JsonAdapter<PushSubscriptionDto> {

    /**
     * The index of each name here is the case number selectName returns in fromJson, so this order
     * must match the switch.
     */
    public final JsonReader.Options options = StateHolder.ofStrings("endpoint", "createdAtMs");

    public final JsonAdapter stringAdapter;
    public final JsonAdapter longAdapter;

    public PushSubscriptionDtoJsonAdapter(Moshi moshi) {
        this.stringAdapter = moshi.adapter(String.class, Failure3.NO_ANNOTATIONS, "endpoint");
        this.longAdapter = moshi.adapter(long.class, Failure3.NO_ANNOTATIONS, "createdAtMs");
    }

    @Override
    public PushSubscriptionDto fromJson(JsonReader reader) throws IOException {
        // Both locals are boxed and start null so an absent key can be told apart from a read
        // value; a primitive long has no unset state.
        String endpoint = null;
        Long createdAtMs = null;

        reader.beginObject();
        while (reader.hasNext()) {
            // If a key repeats in the object, each occurrence is read again and the later value
            // overwrites the earlier one.
            switch (reader.selectName(options)) {
                case 0:
                    endpoint = (String) stringAdapter.fromJson(reader);
                    if (endpoint == null) {
                        // A JSON null for a required key fails at once, before the rest of the
                        // object is read.
                        throw JsonUtils.unexpectedNull("endpoint", "endpoint", reader);
                    }
                    break;
                case 1:
                    createdAtMs = (Long) longAdapter.fromJson(reader);
                    if (createdAtMs == null) {
                        throw JsonUtils.unexpectedNull("createdAtMs", "createdAtMs", reader);
                    }
                    break;
                case -1:
                    // Keys not in options come back as -1. Their name and value are skipped, so
                    // extra fields from the server do not break parsing.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // These checks run only after endObject, so a missing key fails once the whole object is
        // consumed. For example, {"endpoint":"x"} throws for createdAtMs.
        if (endpoint == null) throw JsonUtils.missingProperty("endpoint", "endpoint", reader);
        if (createdAtMs == null) throw JsonUtils.missingProperty("createdAtMs", "createdAtMs", reader);
        return new PushSubscriptionDto(endpoint, createdAtMs);
    }

    @Override
    public void toJson(JsonWriter writer, PushSubscriptionDto value) throws IOException {
        if (value == null) {
            // A null value is rejected rather than written as JSON null; callers needing null
            // output must wrap the adapter with nullSafe.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();
        writer.name("endpoint");
        stringAdapter.toJson(writer, value.endpoint);
        writer.name("createdAtMs");
        longAdapter.toJson(writer, value.createdAtMs);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(" + "PushSubscriptionDto" + ")";
    }
}
