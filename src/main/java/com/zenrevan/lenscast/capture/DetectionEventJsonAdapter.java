/*
 * Converts DetectionEvent to and from JSON through Moshi, handing each field to one of five
 * per-type adapters that are built once from the Moshi instance. fromJson reads names in any order
 * against a fixed options table, skips unknown names, and records in a bitmask which of the six
 * optional fields appeared. When all six appeared it calls the ten-argument constructor directly.
 * Otherwise it calls a constructor found by reflection that also takes the mask. toJson writes
 * every field in the options order.
 */
package com.zenrevan.lenscast.capture;

import com.squareup.moshi.JsonAdapter;
import java.io.IOException;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import unnamed.BuilderUtils;
import unnamed.json.CameraUtils;
import unnamed.ErrorReporter;
import unnamed.f14;
import unnamed.im1;
import com.squareup.moshi.JsonReader;
import unnamed.x22;
import com.squareup.moshi.JsonWriter;
import unnamed.z97;

/**
 * Generated Moshi JsonAdapter for [DetectionEvent].
 */
public final class DetectionEventJsonAdapter extends JsonAdapter<DetectionEvent> {

    /**
     * The index selectName returns from this table is the case label in fromJson, and indexes 4 to
     * 9 also pick the mask bits, so reordering these names breaks both.
     */
    public final JsonReader.Options options = im1.B(
            "id",
            "type",
            "source",
            "timestampMs",
            "snapshotJpegBase64",
            "dispatchedActions",
            "zones",
            "labels",
            "clipMediaId",
            "clipFileName"
    );

    /**
     * Used for id, type and source; fromJson rejects a null result from it for each of them.
     */
    public final JsonAdapter stringAdapter;

    public final JsonAdapter longAdapter;

    /**
     * Shared by snapshotJpegBase64 and clipFileName, whose null results are kept as they are.
     */
    public final JsonAdapter stringOrNullAdapter;

    /**
     * One adapter serves all three string lists: dispatchedActions, zones and labels.
     */
    public final JsonAdapter stringListAdapter;

    public final JsonAdapter longOrNullAdapter;

    /**
     * Found lazily by the first fromJson call that lacks an optional name, then reused. It is
     * volatile so other threads see the stored reference; a race only repeats the lookup.
     */
    public volatile Constructor canonicalConstructor;

    public DetectionEventJsonAdapter(Moshi moshi) {
        this.stringAdapter = moshi.adapter(String.class, x22.i, "id");
        this.longAdapter = moshi.adapter(Long.TYPE, x22.i, "timestampMs");
        this.stringOrNullAdapter = moshi.adapter(String.class, x22.i, "snapshotJpegBase64");
        this.stringListAdapter = moshi.adapter(f14.u(List.class, String.class), x22.i, "dispatchedActions");
        this.longOrNullAdapter = moshi.adapter(Long.class, x22.i, "clipMediaId");
    }

    @Override
    public final DetectionEvent fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();

            // Starts with all bits set. Options index n clears bit n for the optional fields 4 to
            // 9, from 0x10 to 0x200. The required fields 0 to 3 never touch the mask.
            int constructorMask = -1;
            String id = null;
            String type = null;
            String source = null;
            Long timestampMs = null;
            String snapshotJpegBase64 = null;
            List dispatchedActions = null;
            List zones = null;
            List labels = null;
            Long clipMediaId = null;
            String clipFileName = null;

            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // -1 means the name is not in options, so both the name and its value are
                    // skipped.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        id = (String) stringAdapter.fromJson(reader);
                        // An explicit JSON null for a required field throws at once, through
                        // z97.j, before the rest of the object is read.
                        if (id == null) {
                            throw z97.j("id", "id", reader);
                        }
                        continue;
                    case 1:
                        String value2 = (String) stringAdapter.fromJson(reader);
                        if (value2 == null) {
                            throw z97.j("type", "type", reader);
                        }
                        type = value2;
                        break;
                    case 2:
                        String value3 = (String) stringAdapter.fromJson(reader);
                        if (value3 == null) {
                            throw z97.j("source", "source", reader);
                        }
                        source = value3;
                        break;
                    case 3:
                        Long value4 = (Long) longAdapter.fromJson(reader);
                        if (value4 == null) {
                            throw z97.j("timestampMs", "timestampMs", reader);
                        }
                        timestampMs = value4;
                        break;
                    case 4:
                        snapshotJpegBase64 = (String) stringOrNullAdapter.fromJson(reader);
                        // The bit is cleared even when the value read is null, so an explicit null
                        // counts as present and is passed on as null.
                        constructorMask = constructorMask & ~0x10;
                        break;
                    case 5:
                        List value6 = (List) stringListAdapter.fromJson(reader);
                        if (value6 == null) {
                            throw z97.j("dispatchedActions", "dispatchedActions", reader);
                        }
                        dispatchedActions = value6;
                        constructorMask = constructorMask & ~0x20;
                        break;
                    case 6:
                        List value7 = (List) stringListAdapter.fromJson(reader);
                        if (value7 == null) {
                            throw z97.j("zones", "zones", reader);
                        }
                        zones = value7;
                        constructorMask = constructorMask & ~0x40;
                        break;
                    case 7:
                        List value8 = (List) stringListAdapter.fromJson(reader);
                        if (value8 == null) {
                            throw z97.j("labels", "labels", reader);
                        }
                        labels = value8;
                        constructorMask = constructorMask & ~0x80;
                        break;
                    case 8:
                        clipMediaId = (Long) longOrNullAdapter.fromJson(reader);
                        constructorMask = constructorMask & ~0x100;
                        break;
                    case 9:
                        clipFileName = (String) stringOrNullAdapter.fromJson(reader);
                        constructorMask = constructorMask & ~0x200;
                        break;
                }
            }

            reader.endObject();

            // -1009 is -1 with bits 0x10 to 0x200 cleared (their sum is 1008), so all six optional
            // names appeared. For example, if only "labels" is missing, the mask is -1009 | 0x80 =
            // -881, and the reflective path below is taken.
            if (constructorMask == -1009) {
                // A required name that never appeared throws through z97.e, which is separate from
                // the z97.j call used for an explicit null.
                if (id == null) {
                    throw z97.e("id", "id", reader);
                }
                if (type == null) {
                    throw z97.e("type", "type", reader);
                }
                if (source == null) {
                    throw z97.e("source", "source", reader);
                }
                if (timestampMs == null) {
                    throw z97.e("timestampMs", "timestampMs", reader);
                }
                return new DetectionEvent(
                        id,
                        type,
                        source,
                        timestampMs.longValue(),
                        snapshotJpegBase64,
                        (java.util.List<String>) Objects.requireNonNull(dispatchedActions),
                        (java.util.List<String>) Objects.requireNonNull(zones),
                        (java.util.List<String>) Objects.requireNonNull(labels),
                        clipMediaId,
                        clipFileName
                );
            }

            Constructor constructor = this.canonicalConstructor;
            if (constructor == null) {
                // The ten field types come first, then the int mask, then a last parameter of type
                // z97.c, which is passed null below.
                constructor = DetectionEvent.class.getDeclaredConstructor(
                        String.class,
                        String.class,
                        String.class,
                        Long.TYPE,
                        String.class,
                        List.class,
                        List.class,
                        List.class,
                        Long.class,
                        String.class,
                        Integer.TYPE,
                        z97.c
                );
                this.canonicalConstructor = constructor;
            }

            // These checks run after the constructor lookup, so on input that fails here the
            // lookup may still have run and been cached.
            if (id == null) {
                throw z97.e("id", "id", reader);
            }
            if (type == null) {
                throw z97.e("type", "type", reader);
            }
            if (source == null) {
                throw z97.e("source", "source", reader);
            }
            if (timestampMs == null) {
                throw z97.e("timestampMs", "timestampMs", reader);
            }

            // timestampMs is passed boxed, and reflection unboxes it into the long parameter.
            Object instance = constructor.newInstance(
                    id,
                    type,
                    source,
                    timestampMs,
                    snapshotJpegBase64,
                    dispatchedActions,
                    zones,
                    labels,
                    clipMediaId,
                    clipFileName,
                    constructorMask,
                    null
            );

            return (DetectionEvent) instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, DetectionEvent value) throws IOException {
        // A null value is reported through ErrorReporter.fail, and nothing has been written to the
        // writer before that point.
        if (value == null) {
            ErrorReporter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }

        writer.beginObject();

        writer.name("id");
        stringAdapter.toJson(writer, value.id);
        writer.name("type");
        stringAdapter.toJson(writer, value.type);
        writer.name("source");
        stringAdapter.toJson(writer, value.source);
        writer.name("timestampMs");
        // The helper writes timestampMs and is given "snapshotJpegBase64" as the name for the next
        // value. No separate name call is made for that field.
        CameraUtils.writeLongField(value.timestampMs, longAdapter, writer, "snapshotJpegBase64");
        stringOrNullAdapter.toJson(writer, value.snapshotJpegBase64);
        writer.name("dispatchedActions");
        stringListAdapter.toJson(writer, value.dispatchedActions);
        writer.name("zones");
        stringListAdapter.toJson(writer, value.zones);
        writer.name("labels");
        stringListAdapter.toJson(writer, value.labels);
        writer.name("clipMediaId");
        longOrNullAdapter.toJson(writer, value.clipMediaId);
        writer.name("clipFileName");
        stringOrNullAdapter.toJson(writer, value.clipFileName);

        writer.endObject();
    }

    @Override
    public final String toString() {
        return BuilderUtils.describe(36, "GeneratedJsonAdapter(DetectionEvent)");
    }

    /** Rethrows any throwable, checked reflection exceptions included, without wrapping it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so a checked exception passes through without
        // being declared. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
