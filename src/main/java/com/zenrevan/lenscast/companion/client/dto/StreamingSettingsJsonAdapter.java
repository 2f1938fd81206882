/*
 * Maps StreamingSettings to and from a JSON object by reflecting over the class's instance fields,
 * so each property's name, value adapter and constructor slot share one index. The constructor
 * gathers the fields, asks Moshi for an adapter per field type and finds the defaults constructor
 * whose parameters are the field types, then the int masks, then a marker. fromJson fills an
 * argument array with placeholders and all-set masks, overwrites the slots the JSON supplies while
 * clearing their bits, and calls that constructor. toJson writes every field by name through its
 * own adapter.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.JsonUtils;

/**
 * Reads and writes StreamingSettings, the adapter Moshi looks up for its
 * {@code @JsonClass(generateAdapter = true)}. Every property is optional on input: an absent one
 * takes the data class's own default through its defaults constructor (bit n % 32 of mask n / 32
 * for property n); a JSON null is an error and unknown names are skipped. The properties are the
 * class's fields, in its constructor's order.
 */
public final class StreamingSettingsJsonAdapter extends JsonAdapter<StreamingSettings> {
    /**
     * fields, adapters and the names given to options grow together in one loop, so list index i
     * is property i everywhere.
     */
    private final List<Field> fields = new ArrayList<>();
    private final List<JsonAdapter<Object>> adapters = new ArrayList<>();
    private final JsonReader.Options options;
    private final Constructor<StreamingSettings> constructor;

    @SuppressWarnings("unchecked")
    public StreamingSettingsJsonAdapter(Moshi moshi) throws NoSuchMethodException {
        List<String> names = new ArrayList<>();
        for (Field field : StreamingSettings.class.getDeclaredFields()) {
            // Static fields are no properties and get no name, adapter or constructor slot.
            if (Modifier.isStatic(field.getModifiers())) continue;
            field.setAccessible(true);
            fields.add(field);
            names.add(field.getName());
            adapters.add(moshi.adapter(field.getGenericType(), Collections.emptySet(), field.getName()));
        }
        // Built from names in field order, so selectName returns the field index, or -1 for a name
        // not listed.
        options = JsonReader.Options.of(names.toArray(new String[0]));
        // One int mask per 32 properties, rounded up: 16 fields need 1 mask, 33 need 2.
        int masks = (fields.size() + 31) / 32;
        Class<?>[] types = new Class<?>[fields.size() + masks + 1];
        // Slots 0 to n-1 take the field types; the slots after them are the int masks.
        for (int i = 0; i < types.length - 1; i++) types[i] = i < fields.size() ? fields.get(i).getType() : Integer.TYPE;
        types[types.length - 1] = JsonUtils.markerClass;
        constructor = StreamingSettings.class.getDeclaredConstructor(types);
    }

    @Override
    public StreamingSettings fromJson(JsonReader reader) throws IOException {
        int n = fields.size();
        Object[] args = new Object[constructor.getParameterCount()];
        for (int i = 0; i < n; i++) {
            // Absent primitives carry a placeholder; their mask bit makes the constructor take the default.
            Class<?> type = fields.get(i).getType();
            args[i] = type == Integer.TYPE ? (Object) 0 : type == Boolean.TYPE ? (Object) false : type == Double.TYPE ? (Object) 0.0 : null;
        }
        // Every mask starts with all bits set (-1), meaning every property takes its default until
        // the JSON supplies it.
        for (int i = n; i < args.length - 1; i++) args[i] = -1;
        reader.beginObject();
        while (reader.hasNext()) {
            int index = reader.selectName(options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
                continue;
            }
            Object value = adapters.get(index).fromJson(reader);
            // The field name goes in as both the property and the JSON name.
            if (value == null) throw JsonUtils.unexpectedNull(fields.get(index).getName(), fields.get(index).getName(), reader);
            args[index] = value;
            // Clears bit index % 32 of mask index / 32: property 33 clears bit 1 of the second
            // mask, so the constructor keeps the read value.
            args[n + index / 32] = (Integer) args[n + index / 32] & ~(1 << (index % 32));
        }
        reader.endObject();
        try {
            return constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            // Unwraps what the data class's constructor threw, so its own exception is the cause.
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, StreamingSettings value) throws IOException {
        // A null instance is rejected; writing a nullable value needs the nullSafe() wrapper.
        if (value == null) throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        try {
            for (int i = 0; i < fields.size(); i++) {
                writer.name(fields.get(i).getName());
                adapters.get(i).toJson(writer, fields.get(i).get(value));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        writer.endObject();
    }
}
