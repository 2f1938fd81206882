package com.zenrevan.lenscast.streaming;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.IOException;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.BackCallbackSupport;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;

public final class AuthStoredSessionJsonAdapter extends JsonAdapter<AuthStoredSession> {
    public final JsonAdapter stringAdapter;
    public final JsonAdapter longAdapter;
    public final JsonReader.Options options;
    public volatile Constructor constructorCache;

    public AuthStoredSessionJsonAdapter(Moshi moshi) {
        super();
        // The order here fixes the indices selectName returns: 0 is t, 1 is e, 2 is r.
        this.options = StateHolder.ofStrings("t", "e", "r");
        Class<String> type = String.class;
        Failure3 noAnnotations = Failure3.EMPTY;
        this.stringAdapter = moshi.adapter(type, noAnnotations, "t");
        this.longAdapter = moshi.adapter(Long.TYPE, noAnnotations, "e");
    }

    @Override
    public final String toString() {
        // 39 is the length of the literal.
        return BackCallbackSupport.buildString(39, "GeneratedJsonAdapter(AuthStoredSession)");
    }

    @Override
    public final AuthStoredSession fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // A set bit marks a property not yet read. Only bit 2 (value 4, for r) is tracked
            // because only r has a constructor default.
            int mask0 = -1;
            String t = null;
            Long e = null;
            String r = null;

            while(reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unknown keys are skipped with their values, so extra fields in stored JSON
                    // do not fail the read.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        t = (String)this.stringAdapter.fromJson(reader);
                        // An explicit JSON null fails at once, even for r, which may be absent but
                        // not null.
                        if (t == null) {
                            throw JsonUtils.unexpectedNull("t", "t", reader);
                        }
                        break;
                    case 1:
                        e = (Long)this.longAdapter.fromJson(reader);
                        if (e == null) {
                            throw JsonUtils.unexpectedNull("e", "e", reader);
                        }
                        break;
                    case 2:
                        r = (String)this.stringAdapter.fromJson(reader);
                        if (r == null) {
                            throw JsonUtils.unexpectedNull("r", "r", reader);
                        }

                        // Clears bit 2: -1 & -5 == -5 once r has been read.
                        mask0 &= -5;
                }
            }

            reader.endObject();
            // -5 means r was present, so the plain constructor is used and no default applies.
            if (mask0 == -5) {
                if (t == null) {
                    throw JsonUtils.missingProperty("t", "t", reader);
                } else if (e == null) {
                    throw JsonUtils.missingProperty("e", "e", reader);
                } else {
                    return new AuthStoredSession(t, e, Objects.requireNonNull(r));
                }
            } else {
                // Defaults for absent properties are filled in by the synthetic constructor
                Constructor localConstructor = this.constructorCache;
                if (localConstructor == null) {
                    // Resolved once and cached. The field is volatile, so a concurrent first read
                    // at worst resolves the constructor twice.
                    localConstructor = AuthStoredSession.class.getDeclaredConstructor(String.class, Long.TYPE, String.class, Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorCache = localConstructor;
                }

                // t and e have no default, so they are still required on this path.
                if (t == null) {
                    throw JsonUtils.missingProperty("t", "t", reader);
                } else if (e == null) {
                    throw JsonUtils.missingProperty("e", "e", reader);
                } else {
                    // The mask tells the synthetic constructor which arguments to replace with
                    // defaults. The null r passed here is one of those.
                    AuthStoredSession session = (AuthStoredSession)localConstructor.newInstance(t, e, r, mask0, null);
                    return session;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, AuthStoredSession value) throws IOException {
        AuthStoredSession value_ = (AuthStoredSession) value;
        if (value_ == null) {
            // A null session is rejected rather than written as JSON null.
            MultiAdapter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("t");
            this.stringAdapter.toJson(writer, value_.token);
            writer.name("e");
            // Writes e's value and then the name "r", so the next line supplies r's value.
            CameraUtils.writeLongField(value_.expiresAt, this.longAdapter, writer, "r");
            this.stringAdapter.toJson(writer, value_.role);
            writer.endObject();
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
