/*
 * Reads and writes AutomationCatalogTriggerDto as a JSON object with id, params, group and icon.
 * fromJson walks the object's keys, decoding strings through one shared adapter and params as a
 * list of AutomationCatalogParamDto, and marks each key seen by clearing a mask bit. With all four
 * present it calls the DTO constructor directly. With any key absent it calls a reflectively
 * obtained constructor that also receives the mask, looked up once and stored in a volatile field.
 * toJson emits the four keys in a fixed order.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import unnamed.json.CodecUtils;
import unnamed.ErrorHelper;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.SharedCalls;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class AutomationCatalogTriggerDtoJsonAdapter extends JsonAdapter<AutomationCatalogTriggerDto> {
    /**
     * selectName returns a key's position in this table, which is the case label below.
     */
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter paramListAdapter;
    /**
     * Set on the first object missing a key; volatile so threads see the stored constructor once
     * it is written.
     */
    public volatile Constructor constructor;

    public AutomationCatalogTriggerDtoJsonAdapter(Moshi moshi) {
        super();
        this.options = StateHolder.ofStrings("id", "params", "group", "icon");
        this.stringAdapter = moshi.adapter(String.class, Failure3.INSTANCE, "id");
        this.paramListAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, AutomationCatalogParamDto.class), Failure3.INSTANCE, "params");
    }

    @Override
    public final AutomationCatalogTriggerDto fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            String id = null;
            List params = null;
            String group = null;
            String icon = null;

            // -1 sets every bit; reading id, params, group or icon clears bit 0, 1, 2 or 3.
            int mask = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Keys not in options are skipped with their values.
                    case -1 -> {
                        reader.skipName();
                        reader.skipValue();
                    }
                    case 0 -> {
                        id = (String) this.stringAdapter.fromJson(reader);
                        if (id == null) {
                            throw JsonUtils.missingProperty("id", "id", reader);
                        }

                        mask &= -2;
                    }
                    case 1 -> {
                        params = (List) this.paramListAdapter.fromJson(reader);
                        // Null is refused for a present key, while an absent params stays null for
                        // the reflective path.
                        if (params == null) {
                            throw JsonUtils.missingProperty("params", "params", reader);
                        }

                        mask &= -3;
                    }
                    case 2 -> {
                        group = (String) this.stringAdapter.fromJson(reader);
                        if (group == null) {
                            throw JsonUtils.missingProperty("group", "group", reader);
                        }

                        mask &= -5;
                    }
                    case 3 -> {
                        icon = (String) this.stringAdapter.fromJson(reader);
                        if (icon == null) {
                            throw JsonUtils.missingProperty("icon", "icon", reader);
                        }

                        mask &= -9;
                    }
                    default -> {
                    }
                }
            }

            reader.endObject();
            // -16 has bits 0 to 3 clear. For example, an object with only id and params leaves
            // bits 2 and 3 set, so mask = -16 + 4 + 8 = -4, and group and icon reach the
            // reflective constructor as null.
            if (mask == -16) {
                return new AutomationCatalogTriggerDto(Objects.requireNonNull(id), Objects.requireNonNull(params), Objects.requireNonNull(group), Objects.requireNonNull(icon));
            } else {
                Constructor cached = this.constructor;
                if (cached == null) {
                    // Parameters are the four DTO fields, the int mask, then the
                    // JsonUtils.CONSTRUCTOR_MARKER type.
                    cached = AutomationCatalogTriggerDto.class.getDeclaredConstructor(String.class, List.class, String.class, String.class, Integer.TYPE, JsonUtils.CONSTRUCTOR_MARKER);
                    this.constructor = cached;
                }

                // null fills the marker slot.
                Object result = cached.newInstance(id, params, group, icon, mask, (Object) null);
                return (AutomationCatalogTriggerDto) result;
            }
        } catch (Throwable thrown) {
            // Exceptions leave unwrapped via sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, AutomationCatalogTriggerDto value) throws IOException {
        AutomationCatalogTriggerDto dto = value;
        if (dto == null) {
            // A null DTO is refused, not written as null.
            ErrorHelper.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("id");
            // The same string adapter writes id, group and icon.
            JsonAdapter stringAdapter = this.stringAdapter;
            stringAdapter.toJson(writer, dto.getId());
            writer.name("params");
            this.paramListAdapter.toJson(writer, dto.getParams());
            writer.name("group");
            stringAdapter.toJson(writer, dto.getGroup());
            writer.name("icon");
            stringAdapter.toJson(writer, dto.getIcon());
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        // Fixed label naming the handled DTO.
        return SharedCalls.buildString(49, "GeneratedJsonAdapter(AutomationCatalogTriggerDto)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // An unchecked, erased cast: the Throwable is thrown as is, and the return type exists so
        // callers can write throw.
        throw (T) thrown;
    }
}
