/*
 * Converts CaptureHistory to and from a JSON object whose keys are the nine field names. Reading
 * walks the object once, keeps each recognized value in a local and skips unknown keys. The five
 * required fields (id, type, fileName, filePath, timestamp) must be present and non-null, and each
 * of the four optional ones clears a bit in a mask when read. If all four optional fields were
 * seen, the nine-argument constructor is called directly; otherwise the masked constructor is
 * found by reflection once, cached, and given the mask so it applies defaults.
 */
package com.zenrevan.lenscast.capture.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.Checks;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtil;
import com.squareup.moshi.JsonWriter;
import unnamed.MediaKind;
import unnamed.StringJoiner;
import unnamed.json.TaggedHolder;
import unnamed.Util;
import java.io.IOException;

public final class CaptureHistoryJsonAdapter extends JsonAdapter<CaptureHistory> {
    /**
     * Key order fixes the index selectName returns, and the switch in fromJson relies on it: 0 is
     * id through 8 is favorite.
     */
    public final JsonReader.Options options = TaggedHolder.fromStrings("id", "type", "fileName", "filePath", "timestamp",
            "fileSizeBytes", "durationMs", "trigger", "favorite");

    /**
     * Shared by id, fileName and filePath, all of which must be non-null strings.
     */
    public final JsonAdapter stringAdapter;
    public final JsonAdapter mediaKindAdapter;
    /**
     * Shared by timestamp, fileSizeBytes and durationMs.
     */
    public final JsonAdapter longAdapter;
    /**
     * Kept apart from stringAdapter because trigger may be JSON null and is not null-checked after
     * reading.
     */
    public final JsonAdapter nullableStringAdapter;
    public final JsonAdapter booleanAdapter;
    /**
     * Masked constructor, filled on first need; volatile so a lookup on one thread is seen by
     * others, and concurrent first calls each store the same constructor.
     */
    public volatile Constructor constructorRef;

    public CaptureHistoryJsonAdapter(Moshi moshi) {
        JsonUtil qualifiers = JsonUtil.NO_ANNOTATIONS;
        this.stringAdapter = moshi.adapter(String.class, qualifiers, "id");
        this.mediaKindAdapter = moshi.adapter(MediaKind.class, qualifiers, "type");
        this.longAdapter = moshi.adapter(Long.TYPE, qualifiers, "timestamp");
        this.nullableStringAdapter = moshi.adapter(String.class, qualifiers, "trigger");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, qualifiers, "favorite");
    }

    @Override
    public final String toString() {
        // 36 is the length of the returned text.
        return StringJoiner.withCapacity(36, "GeneratedJsonAdapter(CaptureHistory)");
    }

    @Override
    public final CaptureHistory fromJson(JsonReader reader) throws IOException {
        try {
            // Placeholders for optional values; they are passed along but ignored by the masked
            // constructor while their bit is still set. durationMs starts from the same boxed 0L.
            Long fileSizeBytes = 0L;
            Boolean favorite = Boolean.FALSE;
            reader.beginObject();
            // All bits start set; reading an optional field clears its bit, so -1 after the loop
            // means none of the four were seen.
            int mask = -1;
            Long timestamp = null;
            String id = null;
            MediaKind type = null;
            String fileName = null;
            String filePath = null;
            String trigger = null;
            Long durationMs = fileSizeBytes;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // selectName returned -1 for a key not in options; both the name and its
                        // value are skipped so the next hasNext sees the following entry.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        id = (String) this.stringAdapter.fromJson(reader);
                        if (id == null) {
                            // An explicit JSON null for a required field fails here, while an
                            // absent field fails after the loop; a repeated key simply overwrites
                            // the earlier value.
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        break;
                    case 1:
                        type = (MediaKind) this.mediaKindAdapter.fromJson(reader);
                        if (type == null) {
                            throw Util.unexpectedNull("type", "type", reader);
                        }
                        break;
                    case 2:
                        fileName = (String) this.stringAdapter.fromJson(reader);
                        if (fileName == null) {
                            throw Util.unexpectedNull("fileName", "fileName", reader);
                        }
                        break;
                    case 3:
                        filePath = (String) this.stringAdapter.fromJson(reader);
                        if (filePath == null) {
                            throw Util.unexpectedNull("filePath", "filePath", reader);
                        }
                        break;
                    case 4:
                        timestamp = (Long) this.longAdapter.fromJson(reader);
                        if (timestamp == null) {
                            throw Util.unexpectedNull("timestamp", "timestamp", reader);
                        }
                        break;
                    case 5:
                        fileSizeBytes = (Long) this.longAdapter.fromJson(reader);
                        if (fileSizeBytes == null) {
                            throw Util.unexpectedNull("fileSizeBytes", "fileSizeBytes", reader);
                        }
                        mask &= ~0x20;
                        // continue acts like break here because the switch is the last statement
                        // in the loop.
                        continue;
                    case 6:
                        durationMs = (Long) this.longAdapter.fromJson(reader);
                        if (durationMs == null) {
                            throw Util.unexpectedNull("durationMs", "durationMs", reader);
                        }
                        mask &= ~0x40;
                        break;
                    case 7:
                        trigger = (String) this.nullableStringAdapter.fromJson(reader);
                        // The bit is cleared even when the value read is null, so an explicit null
                        // gives a null trigger, the same as the default.
                        mask &= ~0x80;
                        break;
                    case 8:
                        favorite = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (favorite == null) {
                            throw Util.unexpectedNull("favorite", "favorite", reader);
                        }
                        mask &= ~0x100;
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            // Every optional property was read, so the primary constructor can be used directly.
            if (mask == -481) {
                // Required fields never touch the mask, so they are checked one by one; an absent
                // one throws missingProperty.
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                }
                if (type == null) {
                    throw Util.missingProperty("type", "type", reader);
                }
                if (fileName == null) {
                    throw Util.missingProperty("fileName", "fileName", reader);
                }
                if (filePath == null) {
                    throw Util.missingProperty("filePath", "filePath", reader);
                }
                if (timestamp == null) {
                    throw Util.missingProperty("timestamp", "timestamp", reader);
                }
                return new CaptureHistory(id, type, fileName, filePath, timestamp.longValue(),
                        fileSizeBytes.longValue(), durationMs.longValue(), trigger, favorite.booleanValue());
            }
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                // The types must match the masked constructor exactly: nine field types, the int
                // mask and the marker class, or getDeclaredConstructor throws
                // NoSuchMethodException.
                Class[] parameterTypes = new Class[11];
                parameterTypes[0] = String.class;
                parameterTypes[1] = MediaKind.class;
                parameterTypes[2] = String.class;
                parameterTypes[3] = String.class;
                parameterTypes[4] = Long.TYPE;
                parameterTypes[5] = Long.TYPE;
                parameterTypes[6] = Long.TYPE;
                parameterTypes[7] = String.class;
                parameterTypes[8] = Boolean.TYPE;
                parameterTypes[9] = Integer.TYPE;
                parameterTypes[10] = Util.DEFAULT_CONSTRUCTOR_MARKER;
                constructor = CaptureHistory.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructor;
            }
            // The same required-field checks as the fast path; they run after the lookup, so a
            // lookup failure is reported before a missing property.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader);
            }
            if (type == null) {
                throw Util.missingProperty("type", "type", reader);
            }
            if (fileName == null) {
                throw Util.missingProperty("fileName", "fileName", reader);
            }
            if (filePath == null) {
                throw Util.missingProperty("filePath", "filePath", reader);
            }
            if (timestamp == null) {
                throw Util.missingProperty("timestamp", "timestamp", reader);
            }
            // Boxed Long and Boolean arguments are unboxed by reflection and the trailing null
            // fills the marker parameter. Example: an object with only the five required keys
            // leaves mask at -1, giving fileSizeBytes 0, durationMs 0, trigger null and favorite
            // false.
            Object instance = constructor.newInstance(id, type, fileName, filePath, timestamp, fileSizeBytes,
                    durationMs, trigger, favorite, mask, null);
            return (CaptureHistory) instance;
        } catch (Throwable thrown) {
            // Anything caught, including checked reflection exceptions, is rethrown unchanged and
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, CaptureHistory value) throws IOException {
        CaptureHistory history = value;
        if (history != null) {
            // Keys are written in the same order as options, and every field is always written.
            writer.beginObject();
            writer.name("id");
            JsonAdapter stringAdapter = this.stringAdapter;
            stringAdapter.toJson(writer, history.id);
            writer.name("type");
            this.mediaKindAdapter.toJson(writer, history.type);
            writer.name("fileName");
            stringAdapter.toJson(writer, history.fileName);
            writer.name("filePath");
            stringAdapter.toJson(writer, history.filePath);
            writer.name("timestamp");
            JsonAdapter longAdapter = this.longAdapter;
            // Each helper call gets one long value and the name of the property that follows it,
            // in place of a separate name call.
            StringJoiner.writeLongAndName(history.timestamp, longAdapter, writer, "fileSizeBytes");
            StringJoiner.writeLongAndName(history.fileSizeBytes, longAdapter, writer, "durationMs");
            StringJoiner.writeLongAndName(history.durationMs, longAdapter, writer, "trigger");
            this.nullableStringAdapter.toJson(writer, history.trigger);
            writer.name("favorite");
            Boolean favorite = history.favorite;
            this.booleanAdapter.toJson(writer, favorite);
            writer.endObject();
            return;
        }
        // A null value writes nothing; the message directs callers to nullSafe() for nullable
        // values.
        Checks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, escape without a throws clause;
     * the RuntimeException return type only lets callers write throw sneakyThrow(...) so the
     * compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
