/*
 * Converts WatchdogStatus to and from a JSON object with six keys, using child adapters that Moshi
 * supplies once in the constructor. Reading matches keys by position in options, skips unknown
 * keys and rejects explicit nulls on the five required keys. After the object closes, it reports
 * any required key that never appeared. Only lastFailureReason may be null or missing, and whether
 * it appeared decides between the direct constructor and a defaults constructor cached in
 * cachedConstructor.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import java.io.IOException;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.BackCallbackSupport;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;

/**
 * JsonAdapter for WatchdogStatus.
 */
public final class WatchdogStatusJsonAdapter extends JsonAdapter<WatchdogStatus> {

    public final JsonAdapter booleanAdapter;
    public final JsonAdapter stringAdapter;
    /**
     * Serves both consecutiveFailures and totalRecoveries.
     */
    public final JsonAdapter intAdapter;
    public final JsonAdapter longAdapter;
    /**
     * Requested with the same String type as stringAdapter; the difference lies in use, since
     * fromJson null-checks what stringAdapter returns but stores whatever this one returns, null
     * included.
     */
    public final JsonAdapter nullableStringAdapter;
    /**
     * fromJson treats selectName's result as a position here, from case 0 for enabled to case 5
     * for lastFailureReason; reordering the names means renumbering the cases.
     */
    public final JsonReader.Options options =
            StateHolder.of(
                    "enabled",
                    "status",
                    "consecutiveFailures",
                    "totalRecoveries",
                    "lastRecoveryTimestamp",
                    "lastFailureReason");

    public WatchdogStatusJsonAdapter(Moshi moshi) {
        booleanAdapter = moshi.adapter(boolean.class, Failure3.INSTANCE, "enabled");
        stringAdapter = moshi.adapter(String.class, Failure3.INSTANCE, "status");
        intAdapter = moshi.adapter(int.class, Failure3.INSTANCE, "consecutiveFailures");
        longAdapter = moshi.adapter(long.class, Failure3.INSTANCE, "lastRecoveryTimestamp");
        nullableStringAdapter = moshi.adapter(String.class, Failure3.INSTANCE, "lastFailureReason");
    }

    /**
     * Found by reflection on the first read without lastFailureReason and reused after. It is
     * volatile so other threads see the stored value, and racing first reads may each look it up.
     */
    public volatile Constructor cachedConstructor;

    @Override
    public WatchdogStatus fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // Every bit starts set; reading lastFailureReason clears bit 5 (value 32), giving -1 &
            // ~32 = -33, and bit 5 matches that key's index in the constructor parameters.
            int mask = -1;

            Boolean enabled = null;
            String status = null;
            Integer consecutiveFailures = null;
            Integer totalRecoveries = null;
            Long lastRecoveryTimestamp = null;
            String lastFailureReason = null;

            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1 -> {
                        reader.skipName();
                        reader.skipValue();
                    }
                    // An explicit null fails here at once, an absent key only after endObject, and
                    // a repeated key overwrites the earlier value.
                    case 0 -> {
                        enabled = (Boolean) booleanAdapter.fromJson(reader);
                        if (enabled == null) {
                            throw JsonUtils.unexpectedNull("enabled", "enabled", reader);
                        }
                    }
                    case 1 -> {
                        status = (String) stringAdapter.fromJson(reader);
                        if (status == null) {
                            throw JsonUtils.unexpectedNull("status", "status", reader);
                        }
                    }
                    case 2 -> {
                        consecutiveFailures = (Integer) intAdapter.fromJson(reader);
                        if (consecutiveFailures == null) {
                            throw JsonUtils.unexpectedNull("consecutiveFailures", "consecutiveFailures", reader);
                        }
                    }
                    case 3 -> {
                        totalRecoveries = (Integer) intAdapter.fromJson(reader);
                        if (totalRecoveries == null) {
                            throw JsonUtils.unexpectedNull("totalRecoveries", "totalRecoveries", reader);
                        }
                    }
                    case 4 -> {
                        lastRecoveryTimestamp = (Long) longAdapter.fromJson(reader);
                        if (lastRecoveryTimestamp == null) {
                            throw JsonUtils.unexpectedNull("lastRecoveryTimestamp", "lastRecoveryTimestamp", reader);
                        }
                    }
                    case 5 -> {
                        lastFailureReason = (String) nullableStringAdapter.fromJson(reader);
                        // Set even for {"lastFailureReason": null}, which therefore takes the
                        // direct constructor with a null reason.
                        mask = -33;
                    }
                }
            }
            reader.endObject();

            // The optional field was present, so the primary constructor can be used.
            if (mask == -33) {
                // Checked in declaration order, so when several keys are missing the error names
                // the earliest, enabled first.
                if (enabled == null) throw JsonUtils.missingProperty("enabled", "enabled", reader);
                if (status == null) throw JsonUtils.missingProperty("status", "status", reader);
                if (consecutiveFailures == null) throw JsonUtils.missingProperty("consecutiveFailures", "consecutiveFailures", reader);
                if (totalRecoveries == null) throw JsonUtils.missingProperty("totalRecoveries", "totalRecoveries", reader);
                if (lastRecoveryTimestamp == null) throw JsonUtils.missingProperty("lastRecoveryTimestamp", "lastRecoveryTimestamp", reader);
                return new WatchdogStatus(
                        enabled, status, consecutiveFailures, totalRecoveries, lastRecoveryTimestamp, lastFailureReason);
            } else {
                // Otherwise go through the defaults constructor, which takes the mask and a marker.
                Constructor<WatchdogStatus> localConstructor = this.cachedConstructor;
                if (localConstructor == null) {
                    // Must match WatchdogStatus's declared parameters exactly, the six property
                    // types then the int mask and the marker class, or NoSuchMethodException is
                    // passed on by the catch below.
                    localConstructor = WatchdogStatus.class.getDeclaredConstructor(
                            boolean.class, String.class, int.class, int.class, long.class,
                            String.class, int.class, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
                    this.cachedConstructor = localConstructor;
                }
                if (enabled == null) throw JsonUtils.missingProperty("enabled", "enabled", reader);
                if (status == null) throw JsonUtils.missingProperty("status", "status", reader);
                if (consecutiveFailures == null) throw JsonUtils.missingProperty("consecutiveFailures", "consecutiveFailures", reader);
                if (totalRecoveries == null) throw JsonUtils.missingProperty("totalRecoveries", "totalRecoveries", reader);
                if (lastRecoveryTimestamp == null) throw JsonUtils.missingProperty("lastRecoveryTimestamp", "lastRecoveryTimestamp", reader);

                // Here lastFailureReason is null and mask is -1. Reflection unboxes enabled, the
                // two counts and the timestamp to their primitive parameters, and the trailing
                // null fills the marker slot.
                return localConstructor.newInstance(
                        enabled, status, consecutiveFailures, totalRecoveries,
                        lastRecoveryTimestamp, lastFailureReason, mask, null);
            }
        } catch (Throwable thrown) {
            // JSON errors, reflection failures and InvocationTargetException from newInstance all
            // leave unwrapped and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, WatchdogStatus body) throws IOException {
        if (body == null) {
            // The message points to nullSafe(), the Moshi wrapper that handles null before
            // delegating; the return means nothing is written if this call comes back.
            MultiAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        writer.name("enabled");
        // The keys status, totalRecoveries, lastRecoveryTimestamp and lastFailureReason are not
        // written by writer.name. Each is the last argument of the helper for the previous value,
        // so output order rests on this call sequence.
        BackCallbackSupport.writeBooleanAndName(body.getEnabled(), booleanAdapter, writer, "status");
        stringAdapter.toJson(writer, body.getStatus());
        writer.name("consecutiveFailures");
        BackCallbackSupport.writeIntAndName(body.getConsecutiveFailures(), intAdapter, writer, "totalRecoveries");
        BackCallbackSupport.writeIntAndName(body.getTotalRecoveries(), intAdapter, writer, "lastRecoveryTimestamp");
        CameraUtils.writeLongAndName(body.getLastRecoveryTimestamp(), longAdapter, writer, "lastFailureReason");
        nullableStringAdapter.toJson(writer, body.getLastFailureReason());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 36 matches the literal's character count.
        return BackCallbackSupport.buildString(36, "GeneratedJsonAdapter(WatchdogStatus)");
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure removes the cast check, and T is inferred as RuntimeException at the call site,
        // so checked exceptions escape without a throws clause.
        throw (T) thrown;
    }
}
