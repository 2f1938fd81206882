/*
 * Converts AutomationCatalogParamDto to and from a JSON object with eight keys: name, kind, min,
 * max, optional, defaultValue, autoAtZero and values. fromJson decodes each recognised key with a
 * string, boxed-double, primitive-boolean or string-list adapter and clears that key's bit in a
 * mask. Name, kind, optional, defaultValue and autoAtZero reject a JSON null, while min, max and
 * values accept one. When all eight keys appear the plain constructor is used; otherwise a
 * reflectively found constructor taking the mask is looked up once and cached. toJson passes every
 * field to its adapter in a fixed order, even null ones.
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

public final class AutomationCatalogParamDtoJsonAdapter extends JsonAdapter<AutomationCatalogParamDto> {
    public final JsonReader.Options options;
    /**
     * Shared by name, kind and defaultValue.
     */
    public final JsonAdapter stringAdapter;
    /**
     * Built for boxed Double; whatever it returns for min and max is stored without a null check.
     */
    public final JsonAdapter doubleAdapter;
    /**
     * Serves both optional and autoAtZero.
     */
    public final JsonAdapter booleanAdapter;
    public final JsonAdapter stringListAdapter;
    public volatile Constructor constructor;

    public AutomationCatalogParamDtoJsonAdapter(Moshi moshi) {
        super();
        this.options = StateHolder.ofStrings("name", "kind", "min", "max", "optional", "defaultValue", "autoAtZero", "values");
        this.stringAdapter = moshi.adapter(String.class, Failure3.INSTANCE, "name");
        this.doubleAdapter = moshi.adapter(Double.class, Failure3.INSTANCE, "min");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, Failure3.INSTANCE, "optional");
        this.stringListAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, String.class), Failure3.INSTANCE, "values");
    }

    @Override
    public final AutomationCatalogParamDto fromJson(JsonReader reader) throws IOException {
        try {
            // Both booleans start as FALSE because the reflective call passes them to primitive
            // boolean parameters, where reflection rejects null; autoAtZero takes this same FALSE
            // at its declaration.
            Boolean optional = Boolean.FALSE;
            reader.beginObject();
            String name = null;
            String kind = null;
            Double min = null;
            Double max = null;
            String defaultValue = null;
            List values = null;
            Boolean autoAtZero = optional;

            // Bits 0 to 7 follow the key order in options: name 0, kind 1, min 2, max 3, optional
            // 4, defaultValue 5, autoAtZero 6, values 7.
            int mask = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unknown keys are skipped with their values.
                    case -1 -> {
                        reader.skipName();
                        reader.skipValue();
                    }
                    case 0 -> {
                        name = (String) this.stringAdapter.fromJson(reader);
                        if (name == null) {
                            throw JsonUtils.missingProperty("name", "name", reader);
                        }

                        mask &= -2;
                    }
                    case 1 -> {
                        kind = (String) this.stringAdapter.fromJson(reader);
                        if (kind == null) {
                            throw JsonUtils.missingProperty("kind", "kind", reader);
                        }

                        mask &= -3;
                    }
                    case 2 -> {
                        // There is no null check here, so a JSON null min still clears bit 2, and
                        // the plain constructor can receive null for min or max.
                        min = (Double) this.doubleAdapter.fromJson(reader);
                        mask &= -5;
                    }
                    case 3 -> {
                        max = (Double) this.doubleAdapter.fromJson(reader);
                        mask &= -9;
                    }
                    case 4 -> {
                        optional = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (optional == null) {
                            throw JsonUtils.missingProperty("optional", "optional", reader);
                        }

                        mask &= -17;
                    }
                    case 5 -> {
                        defaultValue = (String) this.stringAdapter.fromJson(reader);
                        if (defaultValue == null) {
                            throw JsonUtils.missingProperty("defaultValue", "defaultValue", reader);
                        }

                        mask &= -33;
                    }
                    case 6 -> {
                        autoAtZero = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (autoAtZero == null) {
                            throw JsonUtils.missingProperty("autoAtZero", "autoAtZero", reader);
                        }

                        mask &= -65;
                    }
                    case 7 -> {
                        // Like min and max, values may be null yet still counts as present.
                        values = (List) this.stringListAdapter.fromJson(reader);
                        mask &= -129;
                    }
                    default -> {
                    }
                }
            }

            reader.endObject();
            // -256 is -1 with bits 0 to 7 clear. For example, an object holding only name, kind,
            // optional and defaultValue leaves bits 2, 3, 6 and 7 set. Then mask = -256 + 4 + 8 +
            // 64 + 128 = -52, and the reflective branch runs with min, max and values null and
            // autoAtZero FALSE.
            if (mask == -256) {
                return new AutomationCatalogParamDto(Objects.requireNonNull(name), Objects.requireNonNull(kind), min, max, optional.booleanValue(), Objects.requireNonNull(defaultValue), autoAtZero.booleanValue(), values);
            } else {
                Constructor cached = this.constructor;
                if (cached == null) {
                    // Ten types: the eight DTO parameters in constructor order, the int mask, then
                    // the JsonUtils.CONSTRUCTOR_MARKER type.
                    Class[] parameterTypes = new Class[10];
                    parameterTypes[0] = String.class;
                    parameterTypes[1] = String.class;
                    parameterTypes[2] = Double.class;
                    parameterTypes[3] = Double.class;
                    parameterTypes[4] = Boolean.TYPE;
                    parameterTypes[5] = String.class;
                    parameterTypes[6] = Boolean.TYPE;
                    parameterTypes[7] = List.class;
                    parameterTypes[8] = Integer.TYPE;
                    parameterTypes[9] = JsonUtils.CONSTRUCTOR_MARKER;
                    cached = AutomationCatalogParamDto.class.getDeclaredConstructor(parameterTypes);
                    this.constructor = cached;
                }

                // Argument order must match parameterTypes; the marker slot receives null, and the
                // mask tells which keys were read.
                Object result = cached.newInstance(name, kind, min, max, optional, defaultValue, autoAtZero, values, mask, (Object) null);
                return (AutomationCatalogParamDto) result;
            }
        } catch (Throwable thrown) {
            // Rethrows any caught exception unchanged, checked ones included.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, AutomationCatalogParamDto value) throws IOException {
        AutomationCatalogParamDto dto = value;
        // A null DTO is refused outright.
        if (dto == null) {
            ErrorHelper.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("name");
            JsonAdapter stringAdapter = this.stringAdapter;
            stringAdapter.toJson(writer, dto.getName());
            writer.name("kind");
            stringAdapter.toJson(writer, dto.getKind());
            writer.name("min");
            JsonAdapter doubleAdapter = this.doubleAdapter;
            doubleAdapter.toJson(writer, dto.getMin());
            writer.name("max");
            doubleAdapter.toJson(writer, dto.getMax());
            writer.name("optional");
            JsonAdapter booleanAdapter = this.booleanAdapter;
            // This call is given the next key, defaultValue, so no separate name call precedes
            // that value; the autoAtZero call below does the same for values.
            SharedCalls.writeBooleanThenName(dto.getOptional(), booleanAdapter, writer, "defaultValue");
            stringAdapter.toJson(writer, dto.getDefaultValue());
            writer.name("autoAtZero");
            SharedCalls.writeBooleanThenName(dto.getAutoAtZero(), booleanAdapter, writer, "values");
            this.stringListAdapter.toJson(writer, dto.getValues());
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        // Fixed label naming the handled DTO.
        return SharedCalls.buildString(47, "GeneratedJsonAdapter(AutomationCatalogParamDto)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // An erased, unchecked cast: the Throwable leaves unchanged, and the return type only
        // enables throw at call sites.
        throw (T) thrown;
    }
}
