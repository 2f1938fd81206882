/*
 * Converts GalleryItemDto values to and from JSON objects with ten keys. It uses Moshi adapters
 * for String, long and boolean values, obtained once in the constructor. fromJson matches each key
 * by its position in the options list, rejects explicit nulls and missing required keys, and then
 * builds the object in one of two ways. If favorite was present it calls the ten-argument
 * constructor; otherwise it calls a reflectively found constructor that also takes a bit mask.
 * toJson writes all ten keys in a fixed order, and the cached reflective constructor is the only
 * mutable field.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class GalleryItemDtoJsonAdapter extends JsonAdapter<GalleryItemDto> {

    /**
     * The adapter for the type of the {@code fileName} property.
     */
    public final JsonAdapter<String> stringAdapter;

    /**
     * The adapter for the type of the {@code timestamp} property.
     */
    public final JsonAdapter<Long> longAdapter;

    /**
     * The adapter for the type of the {@code favorite} property.
     */
    public final JsonAdapter<Boolean> booleanAdapter;

    /**
     * Options used for parsing the JSON response.
     */
    public final JsonReader.Options options = StateHolder.ofStrings("id", "type", "fileName", "timestamp", "fileSizeBytes", "durationMs", "favorite", "thumbnailUrl", "url", "downloadUrl");

    /**
     * The constructor used to create specific type instance.
     */
    public volatile Constructor<GalleryItemDto> cachedConstructor;

    /**
     * One String adapter serves all six text keys and one long adapter serves all three numeric
     * keys, whatever property name is passed in the lookup.
     */
    public GalleryItemDtoJsonAdapter(Moshi moshi) {
        Failure3 emptySet = Failure3.NO_ANNOTATIONS;
        stringAdapter = moshi.adapter(String.class, emptySet, "id");
        longAdapter = moshi.adapter(Long.TYPE, emptySet, "timestamp");
        booleanAdapter = moshi.adapter(Boolean.TYPE, emptySet, "favorite");
    }

    @Override
    public final GalleryItemDto fromJson(JsonReader reader) throws IOException {
        // The whole body, including the reflective lookup and instantiation, sits in this try, so
        // any Throwable leaves through rethrow without being wrapped.
        try {
            reader.beginObject();

            // Boxed for nullability checking
            Long timestamp = null;
            Long fileSizeBytes = null;
            Long durationMs = null;
            String id = null;
            String type = null;
            String fileName = null;
            // favorite starts at false rather than null because it is the one optional key. When
            // it is absent this placeholder is still passed on the reflective path, with its mask
            // bit left set.
            Boolean favorite = false;
            String thumbnailUrl = null;
            String url = null;
            String downloadUrl = null;
            // All 32 bits start set, and a bit is cleared only when an optional key is read. Here
            // only bit 6, favorite's position in the parameter list, is ever cleared.
            int mask = -1;
            while (reader.hasNext()) {
                // selectName returns the index of the matching name in options, or -1 for an
                // unrecognized key. That key is skipped along with its value, so extra fields are
                // tolerated.
                switch (reader.selectName(options)) {
                    case -1 -> {
                        reader.skipName();
                        reader.skipValue();
                    }
                    case 0 -> {
                        // A repeated key overwrites the earlier value, and an explicit JSON null
                        // fails at once instead of counting as absent.
                        id = stringAdapter.fromJson(reader);
                        if (id == null) {
                            throw JsonUtils.UnexpectedNull("id", "id", reader);
                        }
                    }
                    case 1 -> {
                        type = stringAdapter.fromJson(reader);
                        if (type == null) {
                            throw JsonUtils.UnexpectedNull("type", "type", reader);
                        }
                    }
                    case 2 -> {
                        fileName = stringAdapter.fromJson(reader);
                        if (fileName == null) {
                            throw JsonUtils.UnexpectedNull("fileName", "fileName", reader);
                        }
                    }
                    case 3 -> {
                        timestamp = longAdapter.fromJson(reader);
                        if (timestamp == null) {
                            throw JsonUtils.UnexpectedNull("timestamp", "timestamp", reader);
                        }
                    }
                    case 4 -> {
                        fileSizeBytes = longAdapter.fromJson(reader);
                        if (fileSizeBytes == null) {
                            throw JsonUtils.UnexpectedNull("fileSizeBytes", "fileSizeBytes", reader);
                        }
                    }
                    case 5 -> {
                        durationMs = longAdapter.fromJson(reader);
                        if (durationMs == null) {
                            throw JsonUtils.UnexpectedNull("durationMs", "durationMs", reader);
                        }
                    }
                    case 6 -> {
                        favorite = booleanAdapter.fromJson(reader);
                        if (favorite == null) {
                            throw JsonUtils.UnexpectedNull("favorite", "favorite", reader);
                        }

                        // 0xffffffbf is -1 with bit 6 (value 64) cleared, marking favorite as
                        // supplied.
                        mask &= 0xffffffbf;
                    }
                    case 7 -> {
                        thumbnailUrl = stringAdapter.fromJson(reader);
                        if (thumbnailUrl == null) {
                            throw JsonUtils.UnexpectedNull("thumbnailUrl", "thumbnailUrl", reader);
                        }
                    }
                    case 8 -> {
                        url = stringAdapter.fromJson(reader);
                        if (url == null) {
                            throw JsonUtils.UnexpectedNull("url", "url", reader);
                        }
                    }
                    case 9 -> {
                        downloadUrl = stringAdapter.fromJson(reader);
                        if (downloadUrl == null) {
                            throw JsonUtils.UnexpectedNull("downloadUrl", "downloadUrl", reader);
                        }
                    }
                    default -> {
                    }
                }
            }
            reader.endObject();
            // The mask equals this value exactly when favorite was read, since no other case
            // clears a bit. In that case the plain constructor can take every value directly.
            if (mask == 0xffffffbf) {
                // All parameters with reflection defaults are provided.
                if (id == null) {
                    throw JsonUtils.Missing("id", "id", reader);
                }
                if (type == null) {
                    throw JsonUtils.Missing("type", "type", reader);
                }
                if (fileName == null) {
                    throw JsonUtils.Missing("fileName", "fileName", reader);
                }
                if (timestamp == null) {
                    throw JsonUtils.Missing("timestamp", "timestamp", reader);
                }
                // Each number is unboxed only after its null check, so a missing key raises the
                // Missing error instead of a NullPointerException.
                long timestamp1 = timestamp;
                if (fileSizeBytes == null) {
                    throw JsonUtils.Missing("fileSizeBytes", "fileSizeBytes", reader);
                }
                long fileSizeBytes1 = fileSizeBytes;
                if (durationMs == null) {
                    throw JsonUtils.Missing("durationMs", "durationMs", reader);
                }
                long durationMs1 = durationMs;
                // favorite cannot be null here, because it started as false and a null read throws
                // above.
                boolean favorite1 = favorite;
                if (thumbnailUrl == null) {
                    throw JsonUtils.Missing("thumbnailUrl", "thumbnailUrl", reader);
                }
                if (url == null) {
                    throw JsonUtils.Missing("url", "url", reader);
                }
                if (downloadUrl == null) {
                    throw JsonUtils.Missing("downloadUrl", "downloadUrl", reader);
                }
                return new GalleryItemDto(id, type, fileName, timestamp1, fileSizeBytes1, durationMs1, favorite1, thumbnailUrl, url, downloadUrl);
            }
            // Reaching this point means favorite was absent. The constructor with the extra int
            // and marker parameters is looked up once and kept in the volatile field; two racing
            // threads may both look it up, and either result works.
            Constructor<GalleryItemDto> constructor = this.cachedConstructor;
            if (constructor == null) {
                constructor = GalleryItemDto.class.getDeclaredConstructor(String.class, String.class, String.class, Long.TYPE, Long.TYPE, Long.TYPE, Boolean.TYPE, String.class, String.class, String.class, Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
                this.cachedConstructor = constructor;
            }
            // Required keys are still checked on this path, because only favorite may be missing.
            if (id == null) {
                throw JsonUtils.Missing("id", "id", reader);
            }
            if (type == null) {
                throw JsonUtils.Missing("type", "type", reader);
            }
            if (fileName == null) {
                throw JsonUtils.Missing("fileName", "fileName", reader);
            }
            if (timestamp == null) {
                throw JsonUtils.Missing("timestamp", "timestamp", reader);
            }
            if (fileSizeBytes == null) {
                throw JsonUtils.Missing("fileSizeBytes", "fileSizeBytes", reader);
            }
            if (durationMs == null) {
                throw JsonUtils.Missing("durationMs", "durationMs", reader);
            }
            if (thumbnailUrl == null) {
                throw JsonUtils.Missing("thumbnailUrl", "thumbnailUrl", reader);
            }
            if (url == null) {
                throw JsonUtils.Missing("url", "url", reader);
            }
            if (downloadUrl == null) {
                throw JsonUtils.Missing("downloadUrl", "downloadUrl", reader);
            }
            // The mask and the trailing null fill the synthetic default-arguments parameters.
            return constructor.newInstance(id, type, fileName, timestamp, fileSizeBytes, durationMs, favorite, thumbnailUrl, url, downloadUrl, mask, null);
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword here only satisfies the compiler's
            // flow analysis.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, GalleryItemDto value_) throws IOException {
        // toJson needs a non-null value; writing nullable values is left to the nullSafe wrapper
        // named in the message.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Every key is always written, favorite included, so output read back by fromJson takes
        // the plain-constructor path.
        writer.beginObject();
        writer.name("id");
        stringAdapter.toJson(writer, value_.id);
        writer.name("type");
        stringAdapter.toJson(writer, value_.type);
        writer.name("fileName");
        stringAdapter.toJson(writer, value_.fileName);
        writer.name("timestamp");
        longAdapter.toJson(writer, value_.timestamp);
        writer.name("fileSizeBytes");
        longAdapter.toJson(writer, value_.fileSizeBytes);
        writer.name("durationMs");
        longAdapter.toJson(writer, value_.durationMs);
        writer.name("favorite");
        booleanAdapter.toJson(writer, value_.favorite);
        writer.name("thumbnailUrl");
        stringAdapter.toJson(writer, value_.thumbnailUrl);
        writer.name("url");
        stringAdapter.toJson(writer, value_.url);
        writer.name("downloadUrl");
        stringAdapter.toJson(writer, value_.downloadUrl);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(" + "GalleryItemDto" + ")";
    }

    // Rethrows checked reflection exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable object is thrown as is. At the call
        // sites T is inferred as RuntimeException, so checked exceptions such as IOException need
        // no throws clause or wrapping.
        throw (T) thrown;
    }
}
