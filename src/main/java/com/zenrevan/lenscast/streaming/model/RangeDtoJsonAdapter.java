/*
 * Converts RangeDto to and from a JSON object with keys "min" and "max". Reading fills boxed
 * locals, rejects null or missing values and then constructs the DTO. Writing emits min, then max,
 * through the same double adapter.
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

public final class RangeDtoJsonAdapter extends JsonAdapter<RangeDto> {

    public final JsonReader.Options options = StateHolder.ofStrings("min", "max");

    /**
     * A single double adapter serves both min and max; "min" is only the name passed at lookup.
     */
    public final JsonAdapter doubleAdapter;

    public RangeDtoJsonAdapter(Moshi moshi) {
        this.doubleAdapter = moshi.adapter(Double.TYPE, Failure3.NO_ANNOTATIONS, "min");
    }

    @Override
    public RangeDto fromJson(JsonReader reader) throws IOException {
        // Boxed so an absent key stays null and is reported by the missingProperty checks after
        // the loop.
        Double min = null;
        Double max = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    min = (Double) doubleAdapter.fromJson(reader);
                    if (min == null) {
                        throw JsonUtils.unexpectedNull("min", "min", reader);
                    }
                    break;

                case 1:
                    max = (Double) doubleAdapter.fromJson(reader);
                    if (max == null) {
                        throw JsonUtils.unexpectedNull("max", "max", reader);
                    }
                    break;

                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;

            }
        }
        reader.endObject();

        if (min == null) throw JsonUtils.missingProperty("min", "min", reader);
        if (max == null) throw JsonUtils.missingProperty("max", "max", reader);
        // The bounds are not compared, so {"min":5,"max":1} yields RangeDto(5.0, 1.0) as given.
        return new RangeDto(min, max);
    }

    @Override
    public void toJson(JsonWriter writer, RangeDto value) throws IOException {
        if (value == null) {
            // Null is rejected rather than serialized; nullSafe is required to write nullable
            // values.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();
        writer.name("min");
        doubleAdapter.toJson(writer, value.min);
        writer.name("max");
        doubleAdapter.toJson(writer, value.max);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(" + "RangeDto" + ")";
    }
}
