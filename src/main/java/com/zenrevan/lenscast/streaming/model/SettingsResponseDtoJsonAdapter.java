/*
 * Converts SettingsResponseDto to and from a JSON object whose camera and streaming keys are both
 * required and non-null. Reading fills two locals from the delegate adapters and skips unknown
 * keys. After the closing brace it checks that both keys were seen, then calls the constructor.
 * Writing emits camera and then streaming.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.AdapterSupport;
import unnamed.Checks;
import unnamed.JsonOptions;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.Sets;
import unnamed.Util;
import java.io.IOException;

/**
 * JSON adapter for {@link SettingsResponseDto}.
 * Handles: camera, streaming — both non-null.
 */
public final class SettingsResponseDtoJsonAdapter extends JsonAdapter<SettingsResponseDto> {

    /**
     * Index 0 is camera and index 1 is streaming, matching the switch cases in fromJson.
     */
    public final JsonReader.Options options = JsonOptions.of(
        "camera", "streaming"
    );

    public final JsonAdapter<CameraSettingsDto> cameraAdapter;
    public final JsonAdapter<StreamingSettingsDto> streamingAdapter;

    public SettingsResponseDtoJsonAdapter(Moshi moshi) {
        this.cameraAdapter = moshi.adapter(CameraSettingsDto.class, Sets.EMPTY, "camera");
        this.streamingAdapter = moshi.adapter(StreamingSettingsDto.class, Sets.EMPTY, "streaming");
    }

    @Override
    public final SettingsResponseDto fromJson(JsonReader reader) throws IOException {
        CameraSettingsDto camera = null;
        StreamingSettingsDto streaming = null;

        reader.beginObject();
        while (reader.hasNext()) {
            int selection = reader.selectName(options);
            switch (selection) {
                case 0:
                    // An explicit null fails at once with unexpectedNull; a repeated key replaces
                    // the earlier value.
                    camera = cameraAdapter.fromJson(reader);
                    if (camera == null) throw Util.unexpectedNull("camera", "camera", reader);
                    break;
                case 1:
                    streaming = streamingAdapter.fromJson(reader);
                    if (streaming == null) throw Util.unexpectedNull("streaming", "streaming", reader);
                    break;
                // For an unknown name, the name and its value (nested objects included) are
                // skipped, so reading resumes at the next key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // A key that was never seen leaves its local null, which is reported as missingProperty
        // rather than the explicit-null error above. Example: {"camera":{...}} ends with streaming
        // null and fails on the next check.
        if (camera == null) throw Util.missingProperty("camera", "camera", reader);
        if (streaming == null) throw Util.missingProperty("streaming", "streaming", reader);
        return new SettingsResponseDto(camera, streaming);
    }

    @Override
    public final void toJson(JsonWriter writer, SettingsResponseDto value) throws IOException {
        // A null value is rejected through Checks.fail instead of being written.
        if (value == null) {
            Checks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        writer.name("camera"); cameraAdapter.toJson(writer, value.camera);
        writer.name("streaming"); streamingAdapter.toJson(writer, value.streaming);
        writer.endObject();
    }

    @Override
    public final String toString() { return AdapterSupport.buildString(41, "GeneratedJsonAdapter(SettingsResponseDto)"); }
}
