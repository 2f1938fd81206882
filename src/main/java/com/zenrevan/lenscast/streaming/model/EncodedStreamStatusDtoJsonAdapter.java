/*
 * Converts EncodedStreamStatusDto to and from JSON through Moshi, using the keys
 * measuredBitrateKbps, fps, targetBitrateKbps, codec, width and height. One int adapter serves all
 * four integer fields, with separate adapters for the double fps and the string codec. fromJson
 * keeps each value in a nullable local and fails on an explicit null as it is read. It also fails
 * on any absent key once the object closes, then unboxes the values and constructs the object.
 * toJson writes all six keys in declared order.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.BackCallbackSupport;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class EncodedStreamStatusDtoJsonAdapter extends JsonAdapter<EncodedStreamStatusDto> {

    public final JsonReader.Options options;

    public final JsonAdapter intAdapter;

    public final JsonAdapter doubleAdapter;

    public final JsonAdapter stringAdapter;

    public EncodedStreamStatusDtoJsonAdapter(Moshi moshi) {
        // A null moshi fails here with NullPointerException.
        moshi.getClass();
        // The index of each key in this array is what selectName returns, and the case labels in
        // fromJson are tied to those indices.
        this.options = StateHolder.ofStrings(new String[]{"measuredBitrateKbps", "fps", "targetBitrateKbps", "codec", "width", "height"});
        Failure3 failure3 = Failure3.INSTANCE;
        // "measuredBitrateKbps" is the only name given to this adapter, even though
        // targetBitrateKbps, width and height use it too.
        this.intAdapter = moshi.adapter(Integer.TYPE, failure3, "measuredBitrateKbps");
        this.doubleAdapter = moshi.adapter(Double.TYPE, failure3, "fps");
        this.stringAdapter = moshi.adapter(String.class, failure3, "codec");
    }

    @Override
    public final EncodedStreamStatusDto fromJson(JsonReader reader) throws IOException {
        reader.getClass();
        reader.beginObject();
        // Boxed locals tell "not seen" (null) apart from a real 0 or 0.0, which primitives could
        // not do.
        Integer num = null;
        Double d = null;
        Integer num2 = null;
        Integer num3 = null;
        Integer num4 = null;
        String str = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown keys are skipped together with their values.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated key overwrites the earlier value, so the last one wins.
                    Integer num5 = (Integer) this.intAdapter.fromJson(reader);
                    if (num5 != null) {
                        num = num5;
                        break;
                    } else {
                        throw JsonUtils.unexpectedNull("measuredBitrateKbps", "measuredBitrateKbps", reader);
                    }
                case 1:
                    Double d2 = (Double) this.doubleAdapter.fromJson(reader);
                    if (d2 != null) {
                        d = d2;
                        break;
                    } else {
                        throw JsonUtils.unexpectedNull("fps", "fps", reader);
                    }
                case 2:
                    Integer num6 = (Integer) this.intAdapter.fromJson(reader);
                    if (num6 != null) {
                        num2 = num6;
                        break;
                    } else {
                        throw JsonUtils.unexpectedNull("targetBitrateKbps", "targetBitrateKbps", reader);
                    }
                case 3:
                    String str2 = (String) this.stringAdapter.fromJson(reader);
                    if (str2 != null) {
                        str = str2;
                        break;
                    } else {
                        throw JsonUtils.unexpectedNull("codec", "codec", reader);
                    }
                case 4:
                    Integer num7 = (Integer) this.intAdapter.fromJson(reader);
                    if (num7 != null) {
                        num3 = num7;
                        break;
                    } else {
                        throw JsonUtils.unexpectedNull("width", "width", reader);
                    }
                case 5:
                    Integer num8 = (Integer) this.intAdapter.fromJson(reader);
                    if (num8 != null) {
                        num4 = num8;
                        break;
                    } else {
                        throw JsonUtils.unexpectedNull("height", "height", reader);
                    }
                default:
                    break;
            }
        }
        reader.endObject();
        // Required keys are checked in declaration order, and each is unboxed right after its
        // check. The first absent key is the one reported: with codec and height both missing, the
        // error names codec.
        if (num == null) {
            throw JsonUtils.missingProperty("measuredBitrateKbps", "measuredBitrateKbps", reader);
        }
        int intValue = num.intValue();
        if (d == null) {
            throw JsonUtils.missingProperty("fps", "fps", reader);
        }
        double doubleValue = d.doubleValue();
        if (num2 == null) {
            throw JsonUtils.missingProperty("targetBitrateKbps", "targetBitrateKbps", reader);
        }
        int intValue2 = num2.intValue();
        if (str == null) {
            throw JsonUtils.missingProperty("codec", "codec", reader);
        }
        if (num3 == null) {
            throw JsonUtils.missingProperty("width", "width", reader);
        }
        int intValue3 = num3.intValue();
        // height is the last check; once it passes, all six values are known.
        if (num4 != null) {
            return new EncodedStreamStatusDto(intValue, doubleValue, intValue2, str, intValue3, num4.intValue());
        }
        throw JsonUtils.missingProperty("height", "height", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, EncodedStreamStatusDto dto) throws IOException {
        writer.getClass();
        if (dto != null) {
            writer.beginObject();
            writer.name("measuredBitrateKbps");
            // From here each helper gets a value and the key that follows it, so fps,
            // targetBitrateKbps, codec and height are never named through writer.name in this
            // method.
            BackCallbackSupport.writeIntAndName(dto.measuredBitrateKbps, this.intAdapter, writer, "fps");
            CameraUtils.writeDoubleAndName(dto.fps, this.doubleAdapter, writer, "targetBitrateKbps");
            BackCallbackSupport.writeIntAndName(dto.targetBitrateKbps, this.intAdapter, writer, "codec");
            // codec is written directly, and then width is named explicitly.
            this.stringAdapter.toJson(writer, dto.codec);
            writer.name("width");
            BackCallbackSupport.writeIntAndName(dto.width, this.intAdapter, writer, "height");
            // No writer.endObject() call follows in this method; the last call is
            // writeIntAndEndObject with height.
            BackCallbackSupport.writeIntAndEndObject(dto.height, this.intAdapter, writer);
            return;
        }
        // A null dto writes nothing and goes to throwNullMessage.
        MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return BackCallbackSupport.buildString(44, "GeneratedJsonAdapter(EncodedStreamStatusDto)");
    }
}
