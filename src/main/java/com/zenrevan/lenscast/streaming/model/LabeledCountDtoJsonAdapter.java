/*
 * Converts LabeledCountDto to and from a JSON object with the keys label and count, both required
 * and non-null. fromJson reads keys in any order, skips unknown ones, and then builds the object
 * with its two-argument constructor. toJson writes label and then count.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class LabeledCountDtoJsonAdapter extends JsonAdapter<LabeledCountDto> {

    /**
     * The adapter for the type of the {@code label} property.
     */
    public final JsonAdapter<String> stringAdapter;

    /**
     * The adapter for the type of the {@code count} property.
     */
    public final JsonAdapter<Integer> intAdapter;

    /**
     * Options used for parsing the JSON response.
     */
    public final JsonReader.Options options = StateHolder.ofStrings("label", "count");

    public LabeledCountDtoJsonAdapter(Moshi moshi) {
        Failure3 emptySet = Failure3.NO_ANNOTATIONS;
        stringAdapter = moshi.adapter(String.class, emptySet, "label");
        intAdapter = moshi.adapter(Integer.TYPE, emptySet, "count");
    }

    @Override
    public final LabeledCountDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();

        // Boxed for nullability checking
        String label = null;
        Integer count = null;
        while (reader.hasNext()) {
            // Each pass consumes one name and its value, and an unknown name is skipped together
            // with its whole value, even a nested one.
            switch (reader.selectName(options)) {
                case -1 -> {
                    reader.skipName();
                    reader.skipValue();
                }
                case 0 -> {
                    label = stringAdapter.fromJson(reader);
                    if (label == null) {
                        throw JsonUtils.UnexpectedNull("label", "label", reader);
                    }
                }
                case 1 -> {
                    count = intAdapter.fromJson(reader);
                    if (count == null) {
                        throw JsonUtils.UnexpectedNull("count", "count", reader);
                    }
                }
                default -> {
                }
            }
        }
        reader.endObject();
        // The Missing checks run after endObject, so an absent key is reported only once the
        // object has been fully read.
        if (label == null) {
            throw JsonUtils.Missing("label", "label", reader);
        }
        if (count == null) {
            throw JsonUtils.Missing("count", "count", reader);
        }
        // count is unboxed into the int parameter, and it is non-null after the check above.
        return new LabeledCountDto(label, count);
    }

    @Override
    public final void toJson(JsonWriter writer, LabeledCountDto value_) throws IOException {
        // A null value is refused; writing nullable values is left to the nullSafe wrapper.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("label");
        stringAdapter.toJson(writer, value_.label);
        writer.name("count");
        intAdapter.toJson(writer, value_.count);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(" + "LabeledCountDto" + ")";
    }
}
