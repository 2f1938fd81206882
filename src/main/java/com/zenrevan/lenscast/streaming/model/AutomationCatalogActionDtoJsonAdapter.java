/*
 * Converts AutomationCatalogActionDto to and from a JSON object keyed id, params, catchUp,
 * interruptsStream, group and icon. fromJson matches each key against the options table and
 * decodes its value with one of three child adapters taken from Moshi in the constructor. It
 * tracks the keys it has seen in a bit mask. If all six appear it calls the DTO's plain
 * constructor; otherwise it calls a reflectively found constructor that also takes the mask,
 * cached in a volatile field. toJson writes the six keys in a fixed order.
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

public final class AutomationCatalogActionDtoJsonAdapter extends JsonAdapter<AutomationCatalogActionDto> {
    /**
     * Key order fixes the index selectName returns, id as 0 through icon as 5, so reordering it
     * means reordering the switch cases and the mask bits too.
     */
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter paramListAdapter;
    public final JsonAdapter booleanAdapter;
    /**
     * Set the first time an object lacks a key. Threads racing on that first lookup may each do
     * it, and any stored value is an equivalent constructor.
     */
    public volatile Constructor constructor;

    public AutomationCatalogActionDtoJsonAdapter(Moshi moshi) {
        super();
        this.options = StateHolder.ofStrings("id", "params", "catchUp", "interruptsStream", "group", "icon");
        this.stringAdapter = moshi.adapter(String.class, Failure3.INSTANCE, "id");
        this.paramListAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, AutomationCatalogParamDto.class), Failure3.INSTANCE, "params");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, Failure3.INSTANCE, "interruptsStream");
    }

    @Override
    public final AutomationCatalogActionDto fromJson(JsonReader reader) throws IOException {
        try {
            // Starts as FALSE, not null, because the reflective path passes it to a primitive
            // boolean parameter and reflection rejects null there.
            Boolean interruptsStream = Boolean.FALSE;
            reader.beginObject();
            String id = null;
            List params = null;
            String catchUp = null;
            String group = null;
            String icon = null;

            // Starts with all bits set, and each key read clears its own bit, from id at bit 0 up
            // to icon at bit 5. Low bits still set mark absent keys, and a repeated key overwrites
            // the value and clears the same bit again.
            int mask = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unknown keys are skipped together with their values.
                    case -1 -> {
                        reader.skipName();
                        reader.skipValue();
                    }
                    case 0 -> {
                        id = (String) this.stringAdapter.fromJson(reader);
                        // An explicit JSON null is refused for each key here, whereas an absent
                        // key only leaves its bit set.
                        if (id == null) {
                            throw JsonUtils.missingProperty("id", "id", reader);
                        }

                        // -2 is ~1, clearing bit 0; the later cases use -3, -5, -9, -17 and -33
                        // for bits 1 to 5.
                        mask &= -2;
                    }
                    case 1 -> {
                        params = (List) this.paramListAdapter.fromJson(reader);
                        if (params == null) {
                            throw JsonUtils.missingProperty("params", "params", reader);
                        }

                        mask &= -3;
                    }
                    case 2 -> {
                        catchUp = (String) this.stringAdapter.fromJson(reader);
                        if (catchUp == null) {
                            throw JsonUtils.missingProperty("catchUp", "catchUp", reader);
                        }

                        mask &= -5;
                    }
                    case 3 -> {
                        interruptsStream = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (interruptsStream == null) {
                            throw JsonUtils.missingProperty("interruptsStream", "interruptsStream", reader);
                        }

                        mask &= -9;
                    }
                    case 4 -> {
                        group = (String) this.stringAdapter.fromJson(reader);
                        if (group == null) {
                            throw JsonUtils.missingProperty("group", "group", reader);
                        }

                        mask &= -17;
                    }
                    case 5 -> {
                        icon = (String) this.stringAdapter.fromJson(reader);
                        if (icon == null) {
                            throw JsonUtils.missingProperty("icon", "icon", reader);
                        }

                        mask &= -33;
                    }
                    default -> {
                    }
                }
            }

            reader.endObject();
            // -64 is -1 with bits 0 to 5 cleared, so every key was read and the requireNonNull
            // calls cannot fail. Missing only interruptsStream gives -1 & ~55 = -56, which takes
            // the reflective path.
            if (mask == -64) {
                return new AutomationCatalogActionDto(Objects.requireNonNull(id), Objects.requireNonNull(params), Objects.requireNonNull(catchUp), interruptsStream.booleanValue(), Objects.requireNonNull(group), Objects.requireNonNull(icon));
            } else {
                Constructor cached = this.constructor;
                if (cached == null) {
                    // Takes the six DTO parameters, then an int for the mask and a
                    // JsonUtils.CONSTRUCTOR_MARKER slot that receives null below.
                    cached = AutomationCatalogActionDto.class.getDeclaredConstructor(String.class, List.class, String.class, Boolean.TYPE, String.class, String.class, Integer.TYPE, JsonUtils.CONSTRUCTOR_MARKER);
                    this.constructor = cached;
                }

                // Absent keys arrive as null, or as FALSE for interruptsStream, and the mask's set
                // bits mark them as never read.
                Object result = cached.newInstance(id, params, catchUp, interruptsStream, group, icon, mask, (Object) null);
                return (AutomationCatalogActionDto) result;
            }
        } catch (Throwable thrown) {
            // Rethrows IOException and reflection failures as they are, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, AutomationCatalogActionDto value) throws IOException {
        AutomationCatalogActionDto dto = value;
        // A null DTO is refused, not written as JSON null.
        if (dto == null) {
            ErrorHelper.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("id");
            JsonAdapter stringAdapter = this.stringAdapter;
            stringAdapter.toJson(writer, dto.getId());
            writer.name("params");
            this.paramListAdapter.toJson(writer, dto.getParams());
            writer.name("catchUp");
            stringAdapter.toJson(writer, dto.getCatchUp());
            writer.name("interruptsStream");
            // This call is handed the next key, group, and no separate name call for group comes
            // before the group value is written.
            SharedCalls.writeBooleanThenName(dto.getInterruptsStream(), this.booleanAdapter, writer, "group");
            stringAdapter.toJson(writer, dto.getGroup());
            writer.name("icon");
            stringAdapter.toJson(writer, dto.getIcon());
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        // Returns a fixed label naming the DTO this adapter handles.
        return SharedCalls.buildString(48, "GeneratedJsonAdapter(AutomationCatalogActionDto)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
