/*
 * Converts AuthConfigPutRequest objects to and from JSON objects with six properties, using Moshi.
 * The constructor resolves one delegate adapter per value type. fromJson reads the properties in
 * any order into locals, and toJson writes them back in a fixed order. enabled and username must
 * be present and non-null, while the other four may be absent and are not null-checked. When any
 * of those four is absent, fromJson builds the object through a reflective constructor that takes
 * a presence mask; that constructor is looked up once and kept in constructorCache.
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

public final class AuthConfigPutRequestJsonAdapter extends JsonAdapter<AuthConfigPutRequest> {
    /**
     * The switch in fromJson maps the indexes 0 to 5 from selectName to these six names, in this
     * order.
     */
    public final JsonReader.Options options;
    public final JsonAdapter enabledAdapter;
    public final JsonAdapter usernameAdapter;
    /**
     * Used for password, viewerUsername and viewerPassword, because all three are String values
     * that fromJson does not null-check.
     */
    public final JsonAdapter passwordAdapter;
    public final JsonAdapter viewerEnabledAdapter;
    /**
     * Filled on the first read that lacks an optional property. It is volatile so other threads
     * see the stored Constructor; if two threads race, both look up the same constructor, so
     * either write gives the same result.
     */
    public volatile Constructor constructorCache;

    public AuthConfigPutRequestJsonAdapter(Moshi moshi) {
        this.options = StateHolder.ofStrings(new String[]{"enabled", "username", "password", "viewerEnabled", "viewerUsername", "viewerPassword"});
        this.enabledAdapter = moshi.adapter(boolean.class, Failure3.INSTANCE, "enabled");
        this.usernameAdapter = moshi.adapter(String.class, Failure3.INSTANCE, "username");
        this.passwordAdapter = moshi.adapter(String.class, Failure3.INSTANCE, "password");
        this.viewerEnabledAdapter = moshi.adapter(Boolean.class, Failure3.INSTANCE, "viewerEnabled");
    }

    @Override
    public final AuthConfigPutRequest fromJson(JsonReader jsonReader) throws IOException {
        try {
            jsonReader.beginObject();
            // Each cleared bit marks an optional property that was read.
            int mask = -1;
            Boolean enabled = null;
            String username = null;
            String password = null;
            Boolean viewerEnabled = null;
            String viewerUsername = null;
            String viewerPassword = null;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    // Unknown names are skipped together with their values, so extra properties in
                    // the input do not stop parsing.
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        continue;
                    case 0:
                        // A JSON null is rejected here at once. The four optional properties
                        // instead accept whatever their adapter returns and only record that they
                        // were present.
                        enabled = (Boolean) this.enabledAdapter.fromJson(jsonReader);
                        if (enabled == null) {
                            throw JsonUtils.unexpectedNull("enabled", "enabled", jsonReader);
                        }
                        continue;
                    case 1:
                        username = (String) this.usernameAdapter.fromJson(jsonReader);
                        if (username == null) {
                            throw JsonUtils.unexpectedNull("username", "username", jsonReader);
                        }
                        continue;
                    case 2:
                        password = (String) this.passwordAdapter.fromJson(jsonReader);
                        // The bit is cleared even when the value read was null, so an explicit
                        // null counts as present in the mask.
                        mask &= -5;
                        continue;
                    case 3:
                        viewerEnabled = (Boolean) this.viewerEnabledAdapter.fromJson(jsonReader);
                        mask &= -9;
                        continue;
                    case 4:
                        viewerUsername = (String) this.passwordAdapter.fromJson(jsonReader);
                        mask &= -17;
                        continue;
                    case 5:
                        viewerPassword = (String) this.passwordAdapter.fromJson(jsonReader);
                        mask &= -33;
                        continue;
                    default:
                        continue;
                }
            }
            jsonReader.endObject();
            // -61 is -1 with the bits 4, 8, 16 and 32 cleared, meaning every optional property
            // appeared. For example, reading only password and viewerEnabled leaves -1 & ~4 & ~8 =
            // -13, so the reflective path below is taken.
            if (mask == -61) {
                // enabled and username take no mask bit. After the loop, a null local can only
                // mean the property never appeared, because a null value already threw inside the
                // loop.
                if (enabled == null) {
                    throw JsonUtils.missingProperty("enabled", "enabled", jsonReader);
                }
                boolean enabledValue = enabled;
                if (username == null) {
                    throw JsonUtils.missingProperty("username", "username", jsonReader);
                }
                return new AuthConfigPutRequest(enabledValue, username, password, viewerEnabled, viewerUsername, viewerPassword);
            }
            // Some optional properties are missing: the defaults constructor fills them in.
            Constructor constructor = this.constructorCache;
            if (constructor == null) {
                // The parameters are the six properties, then the int mask, then the marker type;
                // the marker argument is passed as null.
                constructor = AuthConfigPutRequest.class.getDeclaredConstructor(boolean.class, String.class, String.class,
                        Boolean.class, String.class, String.class, int.class, JsonUtils.CONSTRUCTOR_MARKER);
                this.constructorCache = constructor;
            }
            // These checks run before newInstance, so a missing required property fails with a
            // missing-property error and never reaches the constructor.
            if (enabled == null) {
                throw JsonUtils.missingProperty("enabled", "enabled", jsonReader);
            }
            if (username == null) {
                throw JsonUtils.missingProperty("username", "username", jsonReader);
            }
            // enabled is passed boxed, and newInstance unboxes it for the boolean parameter.
            Object object = constructor.newInstance(enabled, username, password, viewerEnabled, viewerUsername, viewerPassword, mask, null);
            return (AuthConfigPutRequest) object;
        } catch (Throwable thrown) {
            // Every throwable, including the JSON errors raised above, leaves the method as the
            // same object.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, AuthConfigPutRequest authConfigPutRequest) throws IOException {
        if (authConfigPutRequest == null) {
            // Null input is rejected; the message tells callers to wrap the adapter with nullSafe
            // when they need to write nullable values.
            MultiAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("enabled");
        // The helper is given the enabled value, its adapter and the next property name, and no
        // separate name call comes before the username value below.
        BackCallbackSupport.writeBooleanField(authConfigPutRequest.getEnabled(), this.enabledAdapter, jsonWriter, "username");
        this.usernameAdapter.toJson(jsonWriter, authConfigPutRequest.getUsername());
        jsonWriter.name("password");
        // All six properties are written in this fixed order, whichever of them were present when
        // the object was read.
        this.passwordAdapter.toJson(jsonWriter, authConfigPutRequest.getPassword());
        jsonWriter.name("viewerEnabled");
        this.viewerEnabledAdapter.toJson(jsonWriter, authConfigPutRequest.getViewerEnabled());
        jsonWriter.name("viewerUsername");
        this.passwordAdapter.toJson(jsonWriter, authConfigPutRequest.getViewerUsername());
        jsonWriter.name("viewerPassword");
        this.passwordAdapter.toJson(jsonWriter, authConfigPutRequest.getViewerPassword());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return BackCallbackSupport.describe(42, "GeneratedJsonAdapter(AuthConfigPutRequest)");
    }

    // Rethrows checked reflection exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
