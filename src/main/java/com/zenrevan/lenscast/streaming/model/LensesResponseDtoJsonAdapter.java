/*
 * Reads and writes LensesResponseDto as a JSON object with a lenses array and an integer
 * selectedIndex. The constructor builds the List<LensDto> type, so Moshi returns a list delegate
 * that handles each lens element. fromJson requires both properties to be present and non-null
 * before it calls the constructor. toJson writes them in the order lenses, selectedIndex.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

import unnamed.BackCallbackSupport;
import unnamed.json.CodecUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import com.squareup.moshi.internal.Util.ParameterizedTypeImpl;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class LensesResponseDtoJsonAdapter extends JsonAdapter<LensesResponseDto> {
    /**
     * Names in the order lenses, selectedIndex; their positions 0 and 1 are the case numbers in
     * fromJson.
     */
    public final JsonReader.Options options;
    public final JsonAdapter lensesAdapter;
    public final JsonAdapter selectedIndexAdapter;

    public LensesResponseDtoJsonAdapter(Moshi moshi) {
        // Parameterized type List<LensDto>, needed because List.class alone would carry no element
        // type for Moshi to resolve.
        ParameterizedTypeImpl lensListType = CodecUtils.newParameterized(List.class, LensDto.class);
        Failure3 annotations = Failure3.annotations;
        this.options = StateHolder.ofStrings("lenses", "selectedIndex");
        this.lensesAdapter = moshi.adapter(lensListType, annotations, "lenses");
        this.selectedIndexAdapter = moshi.adapter(Integer.TYPE, annotations, "selectedIndex");
    }

    @Override
    public String toString() {
        return BackCallbackSupport.describeAdapter(39, "GeneratedJsonAdapter(LensesResponseDto)");
    }

    @Override
    public LensesResponseDto fromJson(JsonReader reader) throws IOException {
        reader.getClass();
        reader.beginObject();
        List lenses = null;
        Integer selectedIndex = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // The list delegate parses the whole array and reads each element as a
                    // LensDto; a JSON null for the array is rejected below.
                    lenses = (List) this.lensesAdapter.fromJson(reader);
                    if (lenses == null) {
                        throw JsonUtils.unexpectedNull("lenses", "lenses", reader);
                    }
                    break;
                case 1:
                    selectedIndex = (Integer) this.selectedIndexAdapter.fromJson(reader);
                    if (selectedIndex == null) {
                        throw JsonUtils.unexpectedNull("selectedIndex", "selectedIndex", reader);
                    }
            }
        }

        reader.endObject();
        // lenses is checked before selectedIndex, so when both are missing only lenses is
        // reported.
        if (lenses == null) {
            throw JsonUtils.missingProperty("lenses", "lenses", reader);
        } else if (selectedIndex == null) {
            throw JsonUtils.missingProperty("selectedIndex", "selectedIndex", reader);
        } else {
            return new LensesResponseDto(lenses, selectedIndex);
        }
    }

    @Override
    public void toJson(JsonWriter writer, LensesResponseDto dto) throws IOException {
        writer.getClass();
        if (dto != null) {
            writer.beginObject();
            writer.name("lenses");
            this.lensesAdapter.toJson(writer, dto.lenses);
            writer.name("selectedIndex");
            BackCallbackSupport.writeIntValue(dto.selectedIndex, this.selectedIndexAdapter, writer);
        } else {
            // A null response is not written; the nullSafe() message goes to the helper instead.
            MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }
}
