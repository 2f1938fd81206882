/*
 * Moshi adapter for AuthConfigInfo, whose seven properties are partly optional. enabled and
 * viewerConfigured must not be null when present, while username, password, viewerEnabled and the
 * viewer credentials accept null. fromJson records in a bit mask which properties appeared. When
 * all seven were read it calls the public constructor directly; otherwise it reflectively finds a
 * constructor that takes the seven values plus the mask and a marker, caches it, and passes the
 * mask along. toJson writes all seven properties through the instance's getters.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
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
import java.io.IOException;

public final class AuthConfigInfoJsonAdapter extends JsonAdapter<AuthConfigInfo> {
    /**
     * Cached reflective constructor, resolved on the first partial object; it is volatile so other
     * threads see it once stored, and concurrent first calls at worst resolve the same constructor
     * twice.
     */
    public volatile Constructor constructor;
    public final JsonAdapter booleanAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;
    /**
     * Boxed Boolean adapter for viewerEnabled, which may be null, unlike enabled and
     * viewerConfigured, which use the primitive adapter.
     */
    public final JsonAdapter nullableBooleanAdapter;

    public AuthConfigInfoJsonAdapter(Moshi moshi) {
        JsonReader.Options options = StateHolder.ofStrings("enabled", "username", "password", "viewerEnabled", "viewerUsername", "viewerPassword", "viewerConfigured");
        this.options = options;
        Class booleanType = Boolean.TYPE;
        MultiAdapter emptySet = MultiAdapter.INSTANCE;
        JsonAdapter booleanAdapter = moshi.adapter(booleanType, emptySet, "enabled");
        this.booleanAdapter = booleanAdapter;
        JsonAdapter stringAdapter = moshi.adapter(String.class, emptySet, "username");
        this.stringAdapter = stringAdapter;
        JsonAdapter nullableBooleanAdapter = moshi.adapter(Boolean.class, emptySet, "viewerEnabled");
        this.nullableBooleanAdapter = nullableBooleanAdapter;
    }

    @Override
    public String toString() {
        return BackCallbackSupport.buildString(36, "GeneratedJsonAdapter(AuthConfigInfo)");
    }

    @Override
    public AuthConfigInfo fromJson(JsonReader reader) throws IOException {
        try {
            // FALSE here is only a placeholder that keeps the locals non-null; whether enabled was
            // read is tracked by the mask, not by this value.
            Boolean enabled = Boolean.FALSE;
            reader.beginObject();
            String username = null;
            String password = null;
            Boolean viewerEnabled = null;
            String viewerUsername = null;
            String viewerPassword = null;
            Boolean viewerConfigured = enabled;
            // Each property read clears its bit; -128 means all seven were present.
            int mask = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        enabled = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (enabled == null) {
                            throw JsonUtils.unexpectedNull("enabled", "enabled", reader);
                        }
                        // -2 clears bit 0 for enabled, -3 clears bit 1, -5 bit 2, and so on up to
                        // -65 for bit 6; a body holding only enabled and username leaves mask at
                        // -4.
                        mask &= -2;
                        break;
                    case 1:
                        // Credential strings are read without a null check, so a JSON null here is
                        // kept as null instead of failing.
                        username = (String) this.stringAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    case 2:
                        password = (String) this.stringAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        viewerEnabled = (Boolean) this.nullableBooleanAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        viewerUsername = (String) this.stringAdapter.fromJson(reader);
                        mask &= -17;
                        break;
                    case 5:
                        viewerPassword = (String) this.stringAdapter.fromJson(reader);
                        mask &= -33;
                        break;
                    case 6:
                        viewerConfigured = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (viewerConfigured == null) {
                            throw JsonUtils.unexpectedNull("viewerConfigured", "viewerConfigured", reader);
                        }
                        mask &= -65;
                        break;
                }
            }
            reader.endObject();
            // All seven were seen, so the plain constructor is called with the values read.
            if (mask == -128) {
                boolean enabledValue = enabled.booleanValue();
                return new AuthConfigInfo(enabledValue, username, password, viewerEnabled, viewerUsername, viewerPassword, viewerConfigured.booleanValue());
            }
            Constructor constructor = this.constructor;
            // Lookup happens only once; later partial objects reuse the cached constructor.
            if (constructor == null) {
                Class booleanType = Boolean.TYPE;
                // Parameter types must match AuthConfigInfo's constructor exactly: the seven
                // property types, an int for the mask, then the marker class. Adding or retyping a
                // property means changing this list, the options table and the argument array
                // together.
                constructor = AuthConfigInfo.class.getDeclaredConstructor(new Class[]{booleanType, String.class, String.class, Boolean.class, String.class, String.class, booleanType, Integer.TYPE, JsonUtils.CONSTRUCTOR_MARKER});
                this.constructor = constructor;
            }
            // Unread properties are passed as their placeholders (FALSE or null) while the mask
            // tells the constructor which ones were absent; the marker argument is null.
            Object newInstance = constructor.newInstance(new Object[]{enabled, username, password, viewerEnabled, viewerUsername, viewerPassword, viewerConfigured, Integer.valueOf(mask), null});
            return (AuthConfigInfo) newInstance;
        } catch (Throwable thrown) {
            // Any failure, whether an IOException from the reader, a JSON error or a reflection
            // exception, is rethrown as caught through sneakyThrow, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, AuthConfigInfo value) throws IOException {
        // A null value is refused rather than written as JSON null; the message names nullSafe()
        // as the route for nullable values.
        if (value == null) {
            Failure3.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        writer.name("enabled");
        // Properties are written in the same order as the options table; the helper is handed the
        // username name so the username value can follow.
        BackCallbackSupport.writeBooleanFieldThenName(value.getEnabled(), this.booleanAdapter, writer, "username");
        this.stringAdapter.toJson(writer, value.getUsername());
        writer.name("password");
        this.stringAdapter.toJson(writer, value.getPassword());
        writer.name("viewerEnabled");
        // viewerEnabled goes through the nullable Boolean adapter, so a null value is emitted as
        // JSON null.
        this.nullableBooleanAdapter.toJson(writer, value.getViewerEnabled());
        writer.name("viewerUsername");
        this.stringAdapter.toJson(writer, value.getViewerUsername());
        writer.name("viewerPassword");
        this.stringAdapter.toJson(writer, value.getViewerPassword());
        writer.name("viewerConfigured");
        CameraUtils.writeBooleanField(value.getViewerConfigured(), this.booleanAdapter, writer);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this unchecked cast throws the original throwable unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) and satisfy the
        // compiler.
        throw (T) thrown;
    }
}
