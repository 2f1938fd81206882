/*
 * Converts GalleryResponseDto values to and from JSON with the keys items, total, page, pageSize
 * and hasMore. items is read through a list adapter built for List of GalleryItemDto, so each
 * element is decoded by the adapter Moshi supplies for that element type. items and total are
 * required, while page, pageSize and hasMore are optional. A bit mask records which optional keys
 * arrived, which decides between the plain constructor and a reflectively found one.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import unnamed.json.CodecUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.internal.Util.ParameterizedTypeImpl;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class GalleryResponseDtoJsonAdapter extends JsonAdapter<GalleryResponseDto> {

    /**
     * The adapter for the type of the {@code items} property.
     */
    public final JsonAdapter<List<GalleryItemDto>> itemsAdapter;

    /**
     * The adapter for the type of the {@code total} property.
     */
    public final JsonAdapter<Integer> intAdapter;

    /**
     * The adapter for the type of the {@code hasMore} property.
     */
    public final JsonAdapter<Boolean> booleanAdapter;

    /**
     * Options used for parsing the JSON response.
     */
    public final JsonReader.Options options = StateHolder.ofStrings("items", "total", "page", "pageSize", "hasMore");

    /**
     * The constructor used to create specific type instance.
     */
    public volatile Constructor<GalleryResponseDto> cachedConstructor;

    public GalleryResponseDtoJsonAdapter(Moshi moshi) {
        // The parameterized type makes Moshi pick a list adapter that decodes GalleryItemDto
        // elements rather than treating the list as raw.
        ParameterizedTypeImpl listOfGalleryItemDtoType = CodecUtils.newParameterized(List.class, GalleryItemDto.class);
        Failure3 emptySet = Failure3.NO_ANNOTATIONS;
        itemsAdapter = moshi.adapter(listOfGalleryItemDtoType, emptySet, "items");
        // The same int adapter is reused for total, page and pageSize.
        intAdapter = moshi.adapter(Integer.TYPE, emptySet, "total");
        booleanAdapter = moshi.adapter(Boolean.TYPE, emptySet, "hasMore");
    }

    @Override
    public final GalleryResponseDto fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();

            // Boxed for nullability checking
            List<GalleryItemDto> items = null;
            Integer total = null;
            // The optional ints and the boolean start at 0 and false. These placeholders are
            // passed on the reflective path when a key is absent, with its mask bit still set.
            Integer page = 0;
            Integer pageSize = 0;
            Boolean hasMore = false;
            // Bits 2, 3 and 4 match the parameter positions of page, pageSize and hasMore, and
            // each is cleared when its key is read.
            int mask = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1 -> {
                        reader.skipName();
                        reader.skipValue();
                    }
                    case 0 -> {
                        items = itemsAdapter.fromJson(reader);
                        if (items == null) {
                            throw JsonUtils.UnexpectedNull("items", "items", reader);
                        }
                    }
                    case 1 -> {
                        total = intAdapter.fromJson(reader);
                        if (total == null) {
                            throw JsonUtils.UnexpectedNull("total", "total", reader);
                        }
                    }
                    case 2 -> {
                        page = intAdapter.fromJson(reader);
                        if (page == null) {
                            throw JsonUtils.UnexpectedNull("page", "page", reader);
                        }

                        // 0xfffffffb clears bit 2 (value 4).
                        mask &= 0xfffffffb;
                    }
                    case 3 -> {
                        pageSize = intAdapter.fromJson(reader);
                        if (pageSize == null) {
                            throw JsonUtils.UnexpectedNull("pageSize", "pageSize", reader);
                        }

                        // 0xfffffff7 clears bit 3 (value 8).
                        mask &= 0xfffffff7;
                    }
                    case 4 -> {
                        hasMore = booleanAdapter.fromJson(reader);
                        if (hasMore == null) {
                            throw JsonUtils.UnexpectedNull("hasMore", "hasMore", reader);
                        }

                        // 0xffffffef clears bit 4 (value 16).
                        mask &= 0xffffffef;
                    }
                    default -> {
                    }
                }
            }
            reader.endObject();
            // 0xffffffe3 is -1 with 4, 8 and 16 removed, so it is reached only when all three
            // optional keys were read. For example, input with page and pageSize but no hasMore
            // leaves 0xfffffff3 and goes the reflective way.
            if (mask == 0xffffffe3) {
                // All parameters with reflection defaults are provided.
                if (items == null) {
                    throw JsonUtils.Missing("items", "items", reader);
                }
                if (total == null) {
                    throw JsonUtils.Missing("total", "total", reader);
                }
                // Unboxing total, page, pageSize and hasMore cannot throw here, since each is
                // non-null by this point.
                return new GalleryResponseDto(items, total, page, pageSize, hasMore);
            }
            // This constructor takes the five values plus an int mask and the marker type, and it
            // is cached after the first lookup.
            Constructor<GalleryResponseDto> constructor = this.cachedConstructor;
            if (constructor == null) {
                constructor = GalleryResponseDto.class.getDeclaredConstructor(List.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
                this.cachedConstructor = constructor;
            }
            if (items == null) {
                throw JsonUtils.Missing("items", "items", reader);
            }
            if (total == null) {
                throw JsonUtils.Missing("total", "total", reader);
            }
            // The mask and the trailing null fill the synthetic default-arguments parameters.
            return constructor.newInstance(items, total, page, pageSize, hasMore, mask, null);
        } catch (Throwable thrown) {
            // rethrow throws the caught object unchanged, including IOException from the reader
            // and reflective exceptions.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, GalleryResponseDto value_) throws IOException {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // All five keys are written, so a round trip through fromJson always takes the
        // plain-constructor path.
        writer.beginObject();
        writer.name("items");
        itemsAdapter.toJson(writer, value_.items);
        writer.name("total");
        intAdapter.toJson(writer, value_.total);
        writer.name("page");
        intAdapter.toJson(writer, value_.page);
        writer.name("pageSize");
        intAdapter.toJson(writer, value_.pageSize);
        writer.name("hasMore");
        booleanAdapter.toJson(writer, value_.hasMore);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(" + "GalleryResponseDto" + ")";
    }

    // Rethrows checked reflection exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
