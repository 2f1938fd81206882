/*
 * Converts IntervalCaptureStatusDto to and from a JSON object with the keys isRunning and
 * completedCaptures. Both keys are required and may not be null, so fromJson needs no mask or
 * reflection and always ends in the two-argument constructor. toJson writes the same two keys in
 * the same order.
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

public final class IntervalCaptureStatusDtoJsonAdapter extends JsonAdapter<IntervalCaptureStatusDto> {

    /**
     * The adapter for the type of the {@code isRunning} property.
     */
    public final JsonAdapter<Boolean> booleanAdapter;

    /**
     * The adapter for the type of the {@code completedCaptures} property.
     */
    public final JsonAdapter<Integer> intAdapter;

    /**
     * Options used for parsing the JSON response.
     */
    public final JsonReader.Options options = StateHolder.ofStrings("isRunning", "completedCaptures");

    public IntervalCaptureStatusDtoJsonAdapter(Moshi moshi) {
        Failure3 emptySet = Failure3.NO_ANNOTATIONS;
        // The JSON key isRunning maps to the field running.
        booleanAdapter = moshi.adapter(Boolean.TYPE, emptySet, "isRunning");
        intAdapter = moshi.adapter(Integer.TYPE, emptySet, "completedCaptures");
    }

    @Override
    public final IntervalCaptureStatusDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();

        // Boxed for nullability checking
        Boolean running = null;
        Integer completedCaptures = null;
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values.
            switch (reader.selectName(options)) {
                case -1 -> {
                    reader.skipName();
                    reader.skipValue();
                }
                case 0 -> {
                    running = booleanAdapter.fromJson(reader);
                    if (running == null) {
                        throw JsonUtils.UnexpectedNull("isRunning", "isRunning", reader);
                    }
                }
                case 1 -> {
                    completedCaptures = intAdapter.fromJson(reader);
                    if (completedCaptures == null) {
                        throw JsonUtils.UnexpectedNull("completedCaptures", "completedCaptures", reader);
                    }
                }
                default -> {
                }
            }
        }
        // Presence is checked only after the whole object is consumed, so key order in the input
        // does not matter and a repeated key keeps its last value.
        reader.endObject();
        if (running == null) {
            throw JsonUtils.Missing("isRunning", "isRunning", reader);
        }
        // Unboxing comes after the check, so a missing key raises the Missing error instead of a
        // NullPointerException.
        boolean running1 = running;
        if (completedCaptures == null) {
            throw JsonUtils.Missing("completedCaptures", "completedCaptures", reader);
        }
        int completedCaptures1 = completedCaptures;
        return new IntervalCaptureStatusDto(running1, completedCaptures1);
    }

    @Override
    public final void toJson(JsonWriter writer, IntervalCaptureStatusDto value_) throws IOException {
        // A null value is refused; writing nullable values is left to the nullSafe wrapper.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("isRunning");
        booleanAdapter.toJson(writer, value_.running);
        writer.name("completedCaptures");
        intAdapter.toJson(writer, value_.completedCaptures);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(" + "IntervalCaptureStatusDto" + ")";
    }
}
