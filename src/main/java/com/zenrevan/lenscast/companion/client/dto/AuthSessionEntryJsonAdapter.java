/*
 * Converts AuthSessionEntry objects to and from JSON objects with tokenPrefix, expiresAtMs and
 * role. fromJson requires a non-null tokenPrefix and expiresAtMs and treats role as optional,
 * recording in a bit mask whether role appeared. When role appeared, the public constructor is
 * used; otherwise a reflective constructor that takes the mask is used, cached in
 * constructorCache. toJson writes the three properties in a fixed order, with a helper call for
 * the long value.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.BackCallbackSupport;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import unnamed.JsonUtils;
import java.io.IOException;

public final class AuthSessionEntryJsonAdapter extends JsonAdapter<AuthSessionEntry> {
    public final JsonReader.Options options;
    public final JsonAdapter tokenPrefixAdapter;
    public final JsonAdapter expiresAtMsAdapter;
    public final JsonAdapter roleAdapter;
    public volatile Constructor constructorCache;

    public AuthSessionEntryJsonAdapter(Moshi moshi) {
        this.options = StateHolder.ofStrings(new String[]{"tokenPrefix", "expiresAtMs", "role"});
        this.tokenPrefixAdapter = moshi.adapter(String.class, Failure3.INSTANCE, "tokenPrefix");
        // This adapter is requested for the primitive long type, but fromJson still casts its
        // result to Long and checks it for null.
        this.expiresAtMsAdapter = moshi.adapter(long.class, Failure3.INSTANCE, "expiresAtMs");
        this.roleAdapter = moshi.adapter(String.class, Failure3.INSTANCE, "role");
    }

    @Override
    public final AuthSessionEntry fromJson(JsonReader jsonReader) throws IOException {
        try {
            jsonReader.beginObject();
            int mask = -1;
            String tokenPrefix = null;
            Long expiresAtMs = null;
            String role = null;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    continue;
                }
                if (index == 0) {
                    tokenPrefix = (String) this.tokenPrefixAdapter.fromJson(jsonReader);
                    if (tokenPrefix == null) {
                        throw JsonUtils.unexpectedNull("tokenPrefix", "tokenPrefix", jsonReader);
                    }
                    continue;
                }
                if (index == 1) {
                    // A JSON null is rejected even though the local is a boxed Long; the boxing
                    // lets null mean that the property has not been seen yet.
                    expiresAtMs = (Long) this.expiresAtMsAdapter.fromJson(jsonReader);
                    if (expiresAtMs == null) {
                        throw JsonUtils.unexpectedNull("expiresAtMs", "expiresAtMs", jsonReader);
                    }
                    continue;
                }
                if (index == 2) {
                    role = (String) this.roleAdapter.fromJson(jsonReader);
                    // role is the only property that touches the mask; clearing bit value 4 turns
                    // -1 into -5.
                    mask &= -5;
                }
            }
            jsonReader.endObject();
            // -5 means role appeared, possibly as null. For example,
            // {"tokenPrefix":"a","expiresAtMs":1} leaves mask at -1 and falls through to the
            // reflective path.
            if (mask == -5) {
                if (tokenPrefix == null) {
                    throw JsonUtils.missingProperty("tokenPrefix", "tokenPrefix", jsonReader);
                }
                if (expiresAtMs == null) {
                    throw JsonUtils.missingProperty("expiresAtMs", "expiresAtMs", jsonReader);
                }
                // The null checks just above guarantee that this unboxing cannot fail.
                return new AuthSessionEntry(tokenPrefix, expiresAtMs.longValue(), role);
            }
            // The role is missing: the defaults constructor fills it in.
            Constructor constructor = this.constructorCache;
            if (constructor == null) {
                // The parameters are the three properties, then the int mask, then the marker
                // type.
                constructor = AuthSessionEntry.class.getDeclaredConstructor(String.class, long.class, String.class,
                        int.class, JsonUtils.CONSTRUCTOR_MARKER);
                this.constructorCache = constructor;
            }
            if (tokenPrefix == null) {
                throw JsonUtils.missingProperty("tokenPrefix", "tokenPrefix", jsonReader);
            }
            if (expiresAtMs == null) {
                throw JsonUtils.missingProperty("expiresAtMs", "expiresAtMs", jsonReader);
            }
            // mask is always -1 here, because role is the only optional property and it was
            // absent.
            Object object = constructor.newInstance(tokenPrefix, expiresAtMs, role, mask, null);
            return (AuthSessionEntry) object;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, AuthSessionEntry authSessionEntry) throws IOException {
        if (authSessionEntry == null) {
            MultiAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("tokenPrefix");
        this.tokenPrefixAdapter.toJson(jsonWriter, authSessionEntry.getTokenPrefix());
        jsonWriter.name("expiresAtMs");
        // The helper receives the next name, role, and no separate name call comes before the role
        // value.
        CameraUtils.writeLongField(authSessionEntry.getExpiresAtMs(), this.expiresAtMsAdapter, jsonWriter, "role");
        this.roleAdapter.toJson(jsonWriter, authSessionEntry.getRole());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return BackCallbackSupport.describe(38, "GeneratedJsonAdapter(AuthSessionEntry)");
    }

    // Rethrows checked reflection exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
