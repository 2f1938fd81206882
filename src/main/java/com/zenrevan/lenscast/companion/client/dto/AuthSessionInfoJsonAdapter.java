/*
 * Converts AuthSessionInfo objects to and from JSON objects with a required boolean,
 * authenticated, and an optional role. fromJson rejects a null or missing authenticated value and
 * records in a one-bit mask whether role appeared. It then calls the public constructor when role
 * was read, or the cached reflective constructor that takes the mask when it was not. toJson
 * writes authenticated through a helper and then role.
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
import unnamed.Failure3;
import unnamed.JsonUtils;
import java.io.IOException;

public final class AuthSessionInfoJsonAdapter extends JsonAdapter<AuthSessionInfo> {
    public final JsonReader.Options options;
    public final JsonAdapter authenticatedAdapter;
    public final JsonAdapter roleAdapter;
    public volatile Constructor constructorCache;

    public AuthSessionInfoJsonAdapter(Moshi moshi) {
        this.options = StateHolder.ofStrings(new String[]{"authenticated", "role"});
        this.authenticatedAdapter = moshi.adapter(boolean.class, Failure3.INSTANCE, "authenticated");
        this.roleAdapter = moshi.adapter(String.class, Failure3.INSTANCE, "role");
    }

    @Override
    public final AuthSessionInfo fromJson(JsonReader jsonReader) throws IOException {
        try {
            jsonReader.beginObject();
            // The boxed local lets null mean that authenticated has not been seen yet.
            Boolean authenticated = null;
            String role = null;
            int mask = -1;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    continue;
                }
                if (index == 0) {
                    authenticated = (Boolean) this.authenticatedAdapter.fromJson(jsonReader);
                    if (authenticated == null) {
                        throw JsonUtils.unexpectedNull("authenticated", "authenticated", jsonReader);
                    }
                    continue;
                }
                if (index == 1) {
                    role = (String) this.roleAdapter.fromJson(jsonReader);
                    // role clears bit value 2, so the mask ends as -3 when role appeared and stays
                    // at -1 when it did not.
                    mask &= -3;
                }
            }
            jsonReader.endObject();
            // For example, {"authenticated":true,"role":null} gives -3 and uses the public
            // constructor with a null role, while {"authenticated":true} keeps -1 and takes the
            // reflective path.
            if (mask == -3) {
                if (authenticated == null) {
                    throw JsonUtils.missingProperty("authenticated", "authenticated", jsonReader);
                }
                // The null check just above guarantees that this unboxing cannot fail.
                return new AuthSessionInfo(authenticated.booleanValue(), role);
            }
            // The role is missing: the defaults constructor fills it in.
            Constructor constructor = this.constructorCache;
            if (constructor == null) {
                constructor = AuthSessionInfo.class.getDeclaredConstructor(boolean.class, String.class, int.class,
                        JsonUtils.CONSTRUCTOR_MARKER);
                this.constructorCache = constructor;
            }
            if (authenticated == null) {
                throw JsonUtils.missingProperty("authenticated", "authenticated", jsonReader);
            }
            // mask is always -1 at this point, since role is the only optional property.
            Object object = constructor.newInstance(authenticated, role, mask, null);
            return (AuthSessionInfo) object;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, AuthSessionInfo authSessionInfo) throws IOException {
        if (authSessionInfo == null) {
            // Null input is rejected; the message points callers to nullSafe.
            MultiAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("authenticated");
        // The helper receives the next name, role, and no separate name call comes before the role
        // value.
        BackCallbackSupport.writeBooleanField(authSessionInfo.getAuthenticated(), this.authenticatedAdapter, jsonWriter, "role");
        this.roleAdapter.toJson(jsonWriter, authSessionInfo.getRole());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return BackCallbackSupport.describe(37, "GeneratedJsonAdapter(AuthSessionInfo)");
    }

    // Rethrows checked reflection exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
