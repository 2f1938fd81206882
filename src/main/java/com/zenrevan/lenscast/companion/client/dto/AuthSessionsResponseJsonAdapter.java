/*
 * Converts AuthSessionsResponse objects to and from JSON objects holding a list of session entries
 * and an int count. Both properties reject a JSON null, and each one present clears its own mask
 * bit. If both appear, the public constructor is called. Otherwise a reflective constructor taking
 * the mask is looked up once, cached, and called with whatever was read. toJson writes the list
 * through a list adapter and the count through a helper.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import unnamed.BackCallbackSupport;
import unnamed.json.CodecUtils;
import unnamed.json.StateHolder;
import unnamed.json.MultiAdapter;
import com.squareup.moshi.JsonReader;
import unnamed.Failure3;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import java.io.IOException;

public final class AuthSessionsResponseJsonAdapter
extends JsonAdapter<AuthSessionsResponse> {
    public final JsonReader.Options options;
    public final JsonAdapter sessionsAdapter;
    public final JsonAdapter countAdapter;
    public volatile Constructor constructorCache;

    public AuthSessionsResponseJsonAdapter(Moshi moshi) {
        this.options = StateHolder.ofStrings(new String[]{"sessions", "count"});
        // The parameterized List<AuthSessionEntry> type makes Moshi decode each element with the
        // adapter it resolves for AuthSessionEntry.
        this.sessionsAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, AuthSessionEntry.class), Failure3.INSTANCE, "sessions");
        this.countAdapter = moshi.adapter(int.class, Failure3.INSTANCE, "count");
    }

    @Override
    public final AuthSessionsResponse fromJson(JsonReader jsonReader) throws IOException {
        try {
            // count starts at 0, so newInstance receives a non-null Integer for its int parameter
            // even when count never appeared.
            Integer count = 0;
            jsonReader.beginObject();
            List sessions = null;
            int mask = -1;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    continue;
                }
                if (index == 0) {
                    sessions = (List) this.sessionsAdapter.fromJson(jsonReader);
                    if (sessions == null) {
                        throw JsonUtils.unexpectedNull("sessions", "sessions", jsonReader);
                    }
                    // sessions clears bit value 1 and count clears bit value 2, so when both are
                    // present the mask is -1 & ~1 & ~2 = -4.
                    mask &= -2;
                    continue;
                }
                if (index == 1) {
                    count = (Integer) this.countAdapter.fromJson(jsonReader);
                    if (count == null) {
                        throw JsonUtils.unexpectedNull("count", "count", jsonReader);
                    }
                    mask &= -3;
                }
            }
            jsonReader.endObject();
            // For example, input with only sessions leaves the mask at -2, so the reflective
            // constructor is called with count still 0.
            if (mask == -4) {
                // requireNonNull cannot fail here, because bit value 1 is cleared only after
                // sessions passed its null check.
                return new AuthSessionsResponse(Objects.requireNonNull(sessions), count.intValue());
            }
            // Some properties are missing: the defaults constructor fills them in.
            Constructor constructor = this.constructorCache;
            if (constructor == null) {
                constructor = AuthSessionsResponse.class.getDeclaredConstructor(new Class[]{List.class, int.class, int.class, JsonUtils.CONSTRUCTOR_MARKER});
                this.constructorCache = constructor;
            }
            // sessions is null here when it never appeared; the mask bits record which of the two
            // arguments were read.
            Object object = constructor.newInstance(sessions, count, mask, null);
            return (AuthSessionsResponse) object;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, AuthSessionsResponse authSessionsResponse) throws IOException {
        if (authSessionsResponse == null) {
            // Null input is rejected; the message points callers to nullSafe.
            MultiAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("sessions");
        this.sessionsAdapter.toJson(jsonWriter, authSessionsResponse.getSessions());
        jsonWriter.name("count");
        // The count is written as an int through the helper together with its adapter.
        BackCallbackSupport.writeIntField(authSessionsResponse.getCount(), this.countAdapter, jsonWriter);
    }

    @Override
    public final String toString() {
        return BackCallbackSupport.describe(42, "GeneratedJsonAdapter(AuthSessionsResponse)");
    }

    // Rethrows checked reflection exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
