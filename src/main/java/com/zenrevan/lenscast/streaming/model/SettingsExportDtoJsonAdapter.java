/*
 * Converts SettingsExportDto to and from a JSON object with the keys schemaVersion, exportedAtMs,
 * app and settings. Reading walks the object once and stores each known value in a local. It also
 * clears one mask bit for each key it reads and skips unknown keys. When all four keys appeared,
 * the public four-argument constructor is called. Otherwise the locals and the mask go to a
 * six-argument constructor, which is found by reflection on the first such read and cached in
 * constructorRef. Writing emits the four properties in a fixed order.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.AdapterSupport;
import unnamed.Checks;
import unnamed.JsonOptions;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.Sets;
import unnamed.Util;
import java.io.IOException;

/**
 * JSON adapter for {@link SettingsExportDto}.
 * Handles: schemaVersion, exportedAtMs, app, settings (nullable).
 */
public final class SettingsExportDtoJsonAdapter extends JsonAdapter<SettingsExportDto> {

    /**
     * The order fixes the indexes selectName returns (0 schemaVersion, 1 exportedAtMs, 2 app, 3
     * settings), and the switch in fromJson depends on that order.
     */
    public final JsonReader.Options options = JsonOptions.of(
        "schemaVersion", "exportedAtMs", "app", "settings"
    );

    public final JsonAdapter<Integer> schemaVersionAdapter;
    public final JsonAdapter<Long> exportedAtMsAdapter;
    public final JsonAdapter<String> appAdapter;
    public final JsonAdapter<SettingsResponseDto> settingsAdapter;

    /**
     * Filled lazily on the first read that lacks a key. It is volatile so that a reference stored
     * by one thread is seen by others; concurrent first reads may each do the lookup and store it.
     */
    public volatile Constructor<SettingsExportDto> constructorRef;

    /**
     * Delegate adapters are fetched from Moshi once here and reused on every call; the two numeric
     * properties use the primitive types Integer.TYPE and Long.TYPE.
     */
    public SettingsExportDtoJsonAdapter(Moshi moshi) {
        this.schemaVersionAdapter = moshi.adapter(Integer.TYPE, Sets.EMPTY, "schemaVersion");
        this.exportedAtMsAdapter = moshi.adapter(Long.TYPE, Sets.EMPTY, "exportedAtMs");
        this.appAdapter = moshi.adapter(String.class, Sets.EMPTY, "app");
        this.settingsAdapter = moshi.adapter(SettingsResponseDto.class, Sets.EMPTY, "settings");
    }

    @Override
    public final SettingsExportDto fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();

            // These locals reach the public constructor directly only when every key was read;
            // otherwise they go to the reflective constructor along with the mask, whose set bits
            // mark the keys that were never read.
            int schemaVersion = 0;
            long exportedAtMs = 0L;
            String app = null;
            SettingsResponseDto settings = null;
            // All 32 bits start set; bits 0x1 to 0x8 are cleared as their keys are read, and the
            // upper 28 bits stay set.
            int mask = -1;

            while (reader.hasNext()) {
                int selection = reader.selectName(options);
                switch (selection) {
                    case 0:
                        Integer sv = schemaVersionAdapter.fromJson(reader);
                        // An explicit JSON null is rejected for this property, for exportedAtMs
                        // and for app, unlike settings; the error is raised inside the try block
                        // and rethrown unchanged.
                        if (sv == null) throw Util.unexpectedNull("schemaVersion", "schemaVersion", reader);
                        schemaVersion = sv;
                        mask &= ~0x1;
                        break;
                    case 1:
                        Long ea = exportedAtMsAdapter.fromJson(reader);
                        if (ea == null) throw Util.unexpectedNull("exportedAtMs", "exportedAtMs", reader);
                        exportedAtMs = ea;
                        mask &= ~0x2;
                        break;
                    case 2:
                        String a = appAdapter.fromJson(reader);
                        if (a == null) throw Util.unexpectedNull("app", "app", reader);
                        app = a;
                        mask &= ~0x4;
                        break;
                    case 3:
                        // settings accepts null, so reading "settings": null still clears bit 0x8
                        // and takes the same path as a present value.
                        settings = settingsAdapter.fromJson(reader);
                        mask &= ~0x8;
                        break;
                    // Names outside options give -1; the name and its whole value are skipped so
                    // that hasNext moves on to the next key. A repeated known key simply
                    // overwrites its local.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();

            // 0xFFFFFFF0 means the low four bits were all cleared, so every key appeared. Example:
            // reading only schemaVersion and app gives -1 & ~0x1 & ~0x4 = 0xFFFFFFFA; bits 0x2 and
            // 0x8 remain set, so the reflective path below is taken.
            if (mask == 0xFFFFFFF0) {
                return new SettingsExportDto(schemaVersion, exportedAtMs, Objects.requireNonNull(app), settings);
            }

            Constructor<SettingsExportDto> constructor = constructorRef;
            if (constructor == null) {
                // The parameter list is the four properties followed by the int mask and the
                // marker type. It must match a declared constructor exactly, or
                // getDeclaredConstructor throws NoSuchMethodException, which the catch block
                // rethrows.
                constructor = SettingsExportDto.class.getDeclaredConstructor(
                    Integer.TYPE, Long.TYPE, String.class, SettingsResponseDto.class,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                );
                constructorRef = constructor;
            }
            // The trailing null fills the marker parameter. Reflection wraps any exception thrown
            // by the constructor in InvocationTargetException.
            return constructor.newInstance(schemaVersion, exportedAtMs, app, settings, mask, null);
        } catch (Throwable thrown) {
            // Catching Throwable covers IOException and the checked reflection exceptions;
            // sneakyThrow lets them escape unwrapped without fromJson declaring them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, SettingsExportDto value) throws IOException {
        // A null value is not written as JSON null; Checks.fail is called instead and nothing is
        // written.
        if (value == null) {
            Checks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        // Each helper writes the value through its adapter, then the next property's name.
        writer.name("schemaVersion"); AdapterSupport.writeIntAndName(value.getSchemaVersion(), schemaVersionAdapter, writer, "exportedAtMs");
        AdapterSupport.writeLongAndName(value.getExportedAtMs(), exportedAtMsAdapter, writer, "app");
        appAdapter.toJson(writer, value.getApp());
        // settings goes last, and its value is handed to settingsAdapter as is, null included.
        writer.name("settings"); settingsAdapter.toJson(writer, value.getSettings());
        writer.endObject();
    }

    @Override
    public final String toString() { return AdapterSupport.buildString(39, "GeneratedJsonAdapter(SettingsExportDto)"); }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
