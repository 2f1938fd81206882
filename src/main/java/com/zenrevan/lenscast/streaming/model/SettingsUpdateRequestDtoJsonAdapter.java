/*
 * Converts SettingsUpdateRequestDto to and from a JSON object in which camera and streaming are
 * both optional and may be null. Reading records which keys appeared in a mask. With both keys
 * present it calls the two-argument constructor directly. Otherwise it calls the mask-taking
 * constructor, which is found by reflection and cached. Writing emits both names.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.AdapterSupport;
import unnamed.Checks;
import unnamed.JsonOptions;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.Sets;
import unnamed.Util;
import java.io.IOException;

/**
 * JSON adapter for {@link SettingsUpdateRequestDto}.
 * Handles: camera (nullable), streaming (nullable).
 */
public final class SettingsUpdateRequestDtoJsonAdapter extends JsonAdapter<SettingsUpdateRequestDto> {

    public final JsonReader.Options options = JsonOptions.of(
        "camera", "streaming"
    );

    public final JsonAdapter<CameraSettingsDto> cameraAdapter;
    public final JsonAdapter<StreamingSettingsDto> streamingAdapter;

    /**
     * Cached on the first read that lacks a key; volatile so that other threads see the stored
     * reference.
     */
    public volatile Constructor<SettingsUpdateRequestDto> constructorRef;

    public SettingsUpdateRequestDtoJsonAdapter(Moshi moshi) {
        this.cameraAdapter = moshi.adapter(CameraSettingsDto.class, Sets.EMPTY, "camera");
        this.streamingAdapter = moshi.adapter(StreamingSettingsDto.class, Sets.EMPTY, "streaming");
    }

    @Override
    public final SettingsUpdateRequestDto fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            CameraSettingsDto camera = null;
            StreamingSettingsDto streaming = null;
            int mask = -1;

            while (reader.hasNext()) {
                int selection = reader.selectName(options);
                switch (selection) {
                    case 0:
                        // There is no null check here: an explicit null is kept and still clears
                        // the bit, so "camera": null and an absent camera both end as null.
                        camera = cameraAdapter.fromJson(reader);
                        mask &= ~0x1;
                        break;
                    case 1:
                        streaming = streamingAdapter.fromJson(reader);
                        mask &= ~0x2;
                        break;
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();

            // 0xFFFFFFFC means bits 0x1 and 0x2 were both cleared, so both keys were read.
            // Example: {} leaves the mask at -1 with both bits set, so the reflective constructor
            // nulls both fields.
            if (mask == 0xFFFFFFFC) {
                return new SettingsUpdateRequestDto(camera, streaming);
            }

            Constructor<SettingsUpdateRequestDto> constructor = constructorRef;
            if (constructor == null) {
                // The lookup must match SettingsUpdateRequestDto(CameraSettingsDto,
                // StreamingSettingsDto, int, DefaultConstructorMarker) exactly;
                // Util.DEFAULT_CONSTRUCTOR_MARKER supplies the last parameter type.
                constructor = SettingsUpdateRequestDto.class.getDeclaredConstructor(
                    CameraSettingsDto.class, StreamingSettingsDto.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                );
                constructorRef = constructor;
            }
            // The upper 30 bits of the mask stay set but have no effect, because that constructor
            // tests only bits 0x1 and 0x2.
            return constructor.newInstance(camera, streaming, mask, null);
        } catch (Throwable thrown) {
            // Rethrows anything caught, such as IOException or reflection errors, unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, SettingsUpdateRequestDto value) throws IOException {
        // A null value is rejected through Checks.fail and is not written as JSON null.
        if (value == null) {
            Checks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        writer.name("camera"); cameraAdapter.toJson(writer, value.getCamera());
        writer.name("streaming"); streamingAdapter.toJson(writer, value.getStreaming());
        writer.endObject();
    }

    @Override
    public final String toString() { return AdapterSupport.buildString(46, "GeneratedJsonAdapter(SettingsUpdateRequestDto)"); }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is rethrown as it is.
        throw (T) thrown;
    }
}
