/*
 * Converts RemoteAuditEntry to and from JSON with four properties: timestampMs as a long, and
 * action, detail and outcome as strings, none of which may be JSON null. timestampMs and action
 * are required, while detail and outcome may be left out, and fromJson records which of those two
 * appeared in a bitmask. If both were present it calls the public constructor; otherwise it passes
 * the mask to a reflective constructor that is looked up once and cached. A single non-null String
 * adapter serves all three string properties.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.BackCallbackSupport;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class RemoteAuditEntryJsonAdapter extends JsonAdapter<RemoteAuditEntry> {

    /**
     * Filled on the first entry that lacks detail or outcome. Because it is volatile, a race only
     * repeats the lookup.
     */
    public volatile Constructor<RemoteAuditEntry> constructorRef;

    public final JsonAdapter longAdapter;

    public final JsonReader.Options options;

    public final JsonAdapter stringAdapter;

    public RemoteAuditEntryJsonAdapter(Moshi moshi) {
        JsonReader.Options stateHolderOfStrings = StateHolder.ofStrings("timestampMs", "action", "detail", "outcome");
        this.options = stateHolderOfStrings;
        this.longAdapter = moshi.adapter(Long.TYPE, Failure3.NONE, "timestampMs");
        // Used for action, detail and outcome alike. Since this adapter is not nullable, each read
        // is followed by its own null check.
        this.stringAdapter = moshi.adapter(String.class, Failure3.NONE, "action");
    }

    @Override
    public final String toString() {
        return BackCallbackSupport.buildString(38, "GeneratedJsonAdapter(RemoteAuditEntry)");
    }

    @Override
    public final RemoteAuditEntry fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // Each cleared bit marks a defaulted property that was present in the JSON
            int i2 = -1;
            Long lValueOf = null;
            String strValue = null;
            String strValue2 = null;
            String str2 = null;
            while (reader.hasNext()) {
                int iSelectName = reader.selectName(this.options);
                if (iSelectName != -1) {
                    if (iSelectName == 0) {
                        Long lValueOf2 = (Long) this.longAdapter.fromJson(reader);
                        if (lValueOf2 == null) {
                            throw JsonUtils.unexpectedNull("timestampMs", "timestampMs", reader);
                        }
                        // lValueOf stays null until timestampMs is read, which is how absence is
                        // detected after the loop.
                        lValueOf = Long.valueOf(lValueOf2.longValue());
                    } else if (iSelectName == 1) {
                        strValue = (String) this.stringAdapter.fromJson(reader);
                        if (strValue == null) {
                            throw JsonUtils.unexpectedNull("action", "action", reader);
                        }
                    } else if (iSelectName == 2) {
                        strValue2 = (String) this.stringAdapter.fromJson(reader);
                        if (strValue2 == null) {
                            throw JsonUtils.unexpectedNull("detail", "detail", reader);
                        }
                        // detail clears bit 2 and outcome clears bit 3. The two required
                        // properties own no bit.
                        i2 &= (byte) (-5);
                    } else if (iSelectName == 3) {
                        str2 = (String) this.stringAdapter.fromJson(reader);
                        if (str2 == null) {
                            throw JsonUtils.unexpectedNull("outcome", "outcome", reader);
                        }
                        i2 &= (byte) (-9);
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -1 & -5 & -9 is -13. For example, an entry with only timestampMs, action and detail
            // leaves i2 at -5 and takes the reflective path.
            if (i2 == -13) {
                if (lValueOf == null) {
                    throw JsonUtils.missingProperty("timestampMs", "timestampMs", reader);
                }
                if (strValue == null) {
                    throw JsonUtils.missingProperty("action", "action", reader);
                }
                return new RemoteAuditEntry(lValueOf.longValue(), strValue, strValue2, str2);
            }
            // Missing defaulted properties fall back to the defaults constructor
            Constructor<RemoteAuditEntry> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = RemoteAuditEntry.class.getDeclaredConstructor(Long.TYPE, String.class, String.class, String.class, Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // The required checks come after the lookup, so a parse that fails here still leaves
            // the constructor cached.
            if (lValueOf == null) {
                throw JsonUtils.missingProperty("timestampMs", "timestampMs", reader);
            }
            if (strValue == null) {
                throw JsonUtils.missingProperty("action", "action", reader);
            }
            // An absent detail or outcome is passed as null, alongside the mask whose set bits
            // mark those properties.
            Object objNewInstance = constructor.newInstance(lValueOf, strValue, strValue2, str2, Integer.valueOf(i2), null);
            return (RemoteAuditEntry) objNewInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, RemoteAuditEntry value) throws IOException {
        if (value == null) {
            // A null value goes to MultiAdapter.throwNullMessage and nothing is written.
            MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        writer.name("timestampMs");
        JsonAdapter jsonAdapter = this.longAdapter;
        // The helper receives the next property name, action, so the following line writes the
        // value of action without its own name call.
        CameraUtils.writeLongField(value.timestampMs, jsonAdapter, writer, "action");
        this.stringAdapter.toJson(writer, value.action);
        writer.name("detail");
        this.stringAdapter.toJson(writer, value.detail);
        writer.name("outcome");
        this.stringAdapter.toJson(writer, value.outcome);
        writer.endObject();
    }

    /**
     * Lets any Throwable escape undeclared; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
