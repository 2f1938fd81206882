/*
 * Moshi adapter for AllSettings that hands each half to the adapters Moshi provides for
 * RemoteCameraSettings and StreamingSettings. fromJson collects the two properties in any order,
 * skips unrecognised keys and requires both to be present and non-null. toJson writes camera, then
 * streaming, and closes the object.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.BackCallbackSupport;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class AllSettingsJsonAdapter extends JsonAdapter<AllSettings> {
    public final JsonAdapter cameraAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter streamingAdapter;

    public AllSettingsJsonAdapter(Moshi moshi) {
        // Index 0 is camera and index 1 is streaming in the switch below.
        JsonReader.Options options = StateHolder.ofStrings("camera", "streaming");
        this.options = options;
        MultiAdapter emptySet = MultiAdapter.INSTANCE;
        // The nested adapters are obtained once here and reused on every call, so each half
        // follows its own type's JSON rules.
        JsonAdapter cameraAdapter = moshi.adapter(RemoteCameraSettings.class, emptySet, "camera");
        this.cameraAdapter = cameraAdapter;
        JsonAdapter streamingAdapter = moshi.adapter(StreamingSettings.class, emptySet, "streaming");
        this.streamingAdapter = streamingAdapter;
    }

    @Override
    public String toString() {
        return BackCallbackSupport.buildString(33, "GeneratedJsonAdapter(AllSettings)");
    }

    @Override
    public AllSettings fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        RemoteCameraSettings remoteCameraSettings = null;
        StreamingSettings streamingSettings = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // Keys other than camera and streaming are skipped along with their values.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    remoteCameraSettings = (RemoteCameraSettings) this.cameraAdapter.fromJson(reader);
                    // A property that is present but null fails at once, before the rest of the
                    // object is read.
                    if (remoteCameraSettings == null) {
                        throw JsonUtils.unexpectedNull("camera", "camera", reader);
                    }
                    break;
                case 1:
                    streamingSettings = (StreamingSettings) this.streamingAdapter.fromJson(reader);
                    if (streamingSettings == null) {
                        throw JsonUtils.unexpectedNull("streaming", "streaming", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // Checked after endObject so the whole object is consumed first; camera is checked before
        // streaming, so an empty object {} reports camera as missing.
        if (remoteCameraSettings == null) {
            throw JsonUtils.missingProperty("camera", "camera", reader);
        }
        // Success path when both halves were read; a missing streaming property falls through to
        // the error below.
        if (streamingSettings != null) {
            return new AllSettings(remoteCameraSettings, streamingSettings);
        }
        throw JsonUtils.missingProperty("streaming", "streaming", reader);
    }

    @Override
    public void toJson(JsonWriter writer, AllSettings value) throws IOException {
        // Null is refused rather than written as JSON null; the message names nullSafe() as the
        // route for nullable values.
        if (value == null) {
            Failure3.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        // Output order is fixed as camera then streaming, whatever order the properties were read
        // in.
        writer.beginObject();
        writer.name("camera");
        this.cameraAdapter.toJson(writer, value.camera);
        writer.name("streaming");
        this.streamingAdapter.toJson(writer, value.streaming);
        writer.endObject();
    }
}
