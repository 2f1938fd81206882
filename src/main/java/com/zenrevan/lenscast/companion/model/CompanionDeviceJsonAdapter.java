/*
 * Converts CompanionDevice values to and from JSON objects with Moshi, using delegate adapters per
 * property type that the constructor fetches once from the given Moshi instance. fromJson reads
 * keys in any order, skips unknown ones, rejects explicit nulls for non-nullable properties, and
 * records in a bit mask which of the defaulted properties (useTls, tlsFingerprint, role,
 * lastSeenMs) appeared. When all four appeared it calls the public constructor directly; otherwise
 * it calls a reflectively found constructor that also takes the mask, cached in constructorRef.
 * toJson writes all ten properties in the same order as the options list.
 */
package com.zenrevan.lenscast.companion.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.CredentialType;
import unnamed.EmptySet;
import unnamed.Failures;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.NumberOutlines;
import com.squareup.moshi.JsonReader.Options;
import unnamed.SharedOutlines;
import unnamed.Util;
import java.io.IOException;

public final class CompanionDeviceJsonAdapter extends JsonAdapter<CompanionDevice> {

    /**
     * Mask-taking CompanionDevice constructor, looked up on the first fromJson call that needs it
     * and reused afterwards; volatile so a constructor stored by one thread is seen by others, and
     * two threads arriving together may each perform the lookup.
     */
    public volatile Constructor constructorRef;

    /**
     * Order matters: selectName returns 0 for "id" through 9 for "lastSeenMs", and fromJson's
     * switch cases, the mask bit numbers and the constructor parameter positions all follow these
     * same indices.
     */
    public final Options options;

    /**
     * Shared by id, name and host; fromJson turns a null from it into an unexpectedNull failure.
     */
    public final JsonAdapter stringAdapter;

    public final JsonAdapter intAdapter;

    public final JsonAdapter booleanAdapter;

    /**
     * Shared by tlsFingerprint and role, whose null values are kept as they are.
     */
    public final JsonAdapter nullableStringAdapter;

    public final JsonAdapter authAdapter;

    public final JsonAdapter longAdapter;

    public final JsonAdapter nullableLongAdapter;

    public CompanionDeviceJsonAdapter(Moshi moshi) {
        super();
        // Every delegate adapter is requested with this empty qualifier set, so no
        // annotation-qualified adapters are involved.
        EmptySet emptySet = EmptySet.INSTANCE;
        Options of = Options.of("id", "name", "host", "port", "useTls", "tlsFingerprint", "auth", "role", "addedAtMs", "lastSeenMs");
        this.options = of;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "id");
        // Primitive class tokens are used for port, useTls and addedAtMs, while lastSeenMs uses
        // the boxed Long.class because it may be null.
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "port");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, emptySet, "useTls");
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "tlsFingerprint");
        this.authAdapter = moshi.adapter(CredentialType.class, emptySet, "auth");
        this.longAdapter = moshi.adapter(Long.TYPE, emptySet, "addedAtMs");
        this.nullableLongAdapter = moshi.adapter(Long.class, emptySet, "lastSeenMs");
    }

    @Override
    public final CompanionDevice fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // Required properties start as null so that absence can be detected after the loop;
            // useTls starts as false and is handed over unchanged when its key never appears, with
            // its mask bit still set.
            String id = null;
            String name = null;
            String host = null;
            Integer port = null;
            Boolean useTls = false;
            String role = null;
            Long addedAtMs = null;
            String tlsFingerprint = null;
            CredentialType auth = null;
            Long lastSeenMs = null;
            // Bits of properties with defaults are cleared once they are read.
            int mask0 = -1;
            // A key appearing twice is read twice and the later value wins.
            while (reader.hasNext()) {
                Options stateHolder = this.options;
                // selectName yields the matching index in options or -1; on -1 both the name and
                // its whole value are skipped, nested objects included, so unknown keys are
                // ignored.
                int selected = reader.selectName(stateHolder);
                switch (selected) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        id = (String) this.stringAdapter.fromJson(reader);
                        // An explicit JSON null for a required property fails here at once, while
                        // a key that is absent altogether is only caught after the loop by
                        // missingProperty.
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        break;
                    case 1:
                        String fromJson = (String) this.stringAdapter.fromJson(reader);
                        if (fromJson == null) {
                            throw Util.unexpectedNull("name", "name", reader);
                        }
                        name = fromJson;
                        continue;
                    case 2:
                        String fromJson2 = (String) this.stringAdapter.fromJson(reader);
                        if (fromJson2 == null) {
                            throw Util.unexpectedNull("host", "host", reader);
                        }
                        host = fromJson2;
                        continue;
                    case 3:
                        Integer fromJson3 = (Integer) this.intAdapter.fromJson(reader);
                        if (fromJson3 == null) {
                            throw Util.unexpectedNull("port", "port", reader);
                        }
                        port = fromJson3;
                        continue;
                    case 4:
                        Boolean fromJson4 = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (fromJson4 == null) {
                            throw Util.unexpectedNull("useTls", "useTls", reader);
                        }
                        useTls = fromJson4;
                        // -17 is the complement of 16, clearing bit 4, which is useTls's parameter
                        // position; tlsFingerprint, role and lastSeenMs clear bits 5, 7 and 9 the
                        // same way.
                        mask0 &= -17;
                        continue;
                    case 5:
                        // Null is accepted without a check and still clears the bit, so an
                        // explicit null counts as present.
                        tlsFingerprint = (String) this.nullableStringAdapter.fromJson(reader);
                        mask0 &= -33;
                        continue;
                    case 6:
                        CredentialType fromJson5 = (CredentialType) this.authAdapter.fromJson(reader);
                        if (fromJson5 == null) {
                            throw Util.unexpectedNull("auth", "auth", reader);
                        }
                        auth = fromJson5;
                        continue;
                    case 7:
                        role = (String) this.nullableStringAdapter.fromJson(reader);
                        mask0 &= -129;
                        continue;
                    case 8:
                        Long fromJson6 = (Long) this.longAdapter.fromJson(reader);
                        if (fromJson6 == null) {
                            throw Util.unexpectedNull("addedAtMs", "addedAtMs", reader);
                        }
                        addedAtMs = fromJson6;
                        continue;
                    case 9:
                        lastSeenMs = (Long) this.nullableLongAdapter.fromJson(reader);
                        mask0 &= -513;
                        continue;
                }
            }
            reader.endObject();
            // Every defaulted property was present, so the primary constructor applies.
            if (mask0 == -689) {
                // Required properties are checked in declaration order, so when several are absent
                // the first one in that order is the one reported.
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                } else if (name == null) {
                    throw Util.missingProperty("name", "name", reader);
                } else if (host != null) {
                    if (port != null) {
                        // Unboxing happens only after port is known to be non-null; useTls is
                        // never null because it starts as false and the loop stores only non-null
                        // values into it.
                        int intValue = port.intValue();
                        boolean booleanValue = useTls.booleanValue();
                        if (auth == null) {
                            throw Util.missingProperty("auth", "auth", reader);
                        }
                        if (addedAtMs != null) {
                            return new CompanionDevice(id, name, host, intValue, booleanValue, tlsFingerprint, auth, role, addedAtMs.longValue(), lastSeenMs);
                        }
                        throw Util.missingProperty("addedAtMs", "addedAtMs", reader);
                    }
                    throw Util.missingProperty("port", "port", reader);
                } else {
                    throw Util.missingProperty("host", "host", reader);
                }
            } else {
                // Otherwise the synthetic constructor fills in defaults according to the mask.
                Constructor<CompanionDevice> constructor = this.constructorRef;
                // The lookup uses exact parameter types: the ten property types, an int for the
                // mask and the marker type; these must stay in step with CompanionDevice's
                // declaration, or getDeclaredConstructor throws NoSuchMethodException.
                if (constructor == null) {
                    Constructor<CompanionDevice> declaredConstructor = CompanionDevice.class.getDeclaredConstructor(String.class, String.class, String.class, Integer.TYPE, Boolean.TYPE, String.class, CredentialType.class, String.class, Long.TYPE, Long.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = declaredConstructor;
                    constructor = declaredConstructor;
                }
                // The same required checks repeat here, and defaulted properties need none because
                // their set bits mark them absent; for example, with only role missing mask0 is -1
                // - 16 - 32 - 512 = -561, leaving bit 7 set.
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                } else if (name == null) {
                    throw Util.missingProperty("name", "name", reader);
                } else if (host == null) {
                    throw Util.missingProperty("host", "host", reader);
                } else if (port == null) {
                    throw Util.missingProperty("port", "port", reader);
                } else if (auth == null) {
                    throw Util.missingProperty("auth", "auth", reader);
                } else if (addedAtMs != null) {
                    // Arguments follow the looked-up parameter order; port, useTls and addedAtMs
                    // are passed boxed and unboxed by reflection, the mask is boxed, and null
                    // fills the marker slot.
                    CompanionDevice newInstance = constructor.newInstance(id, name, host, port, useTls, tlsFingerprint, auth, role, addedAtMs, lastSeenMs, Integer.valueOf(mask0), null);
                    return newInstance;
                } else {
                    throw Util.missingProperty("addedAtMs", "addedAtMs", reader);
                }
            }
        } catch (Throwable throwable) {
            // Any exception, including IOException and reflection failures, propagates unwrapped;
            // an exception thrown inside the CompanionDevice constructor arrives wrapped in
            // InvocationTargetException, as Constructor.newInstance does.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, CompanionDevice value) throws IOException {
        // Nulls in the nullable properties are handed to their adapters rather than skipped here.
        if (value != null) {
            writer.beginObject();
            writer.name("id");
            this.stringAdapter.toJson(writer, value.getId());
            writer.name("name");
            this.stringAdapter.toJson(writer, value.getName());
            writer.name("host");
            this.stringAdapter.toJson(writer, value.getHost());
            writer.name("port");
            // The helper is given the next key, "useTls", so no separate writer.name call precedes
            // that value; the same holds for "tlsFingerprint" and "lastSeenMs" further on.
            SharedOutlines.writeIntThenName(value.getPort(), this.intAdapter, writer, "useTls");
            SharedOutlines.writeBooleanThenName(value.getUseTls(), this.booleanAdapter, writer, "tlsFingerprint");
            this.nullableStringAdapter.toJson(writer, value.getTlsFingerprint());
            writer.name("auth");
            this.authAdapter.toJson(writer, value.getAuth());
            writer.name("role");
            this.nullableStringAdapter.toJson(writer, value.getRole());
            writer.name("addedAtMs");
            NumberOutlines.writeLongThenName(value.getAddedAtMs(), this.longAdapter, writer, "lastSeenMs");
            this.nullableLongAdapter.toJson(writer, value.getLastSeenMs());
            writer.endObject();
            return;
        }
        // A null value goes to Failures.nullValue with a message pointing to nullSafe(), and no
        // object is begun for it.
        Failures.nullValue("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 37 equals the length of the literal.
        return SharedOutlines.sizedString(37, "GeneratedJsonAdapter(CompanionDevice)");
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException can occur and the
        // throwable is thrown as is; the RuntimeException return type only lets callers write
        // throw sneakyThrow(...) so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
