/*
 * Converts BatchDeleteResponse objects to and from JSON objects with a boolean success and a list
 * of deleted id strings. Both properties reject a JSON null, and each one present clears its own
 * mask bit. If both appear, the public constructor is called. Otherwise a reflective constructor
 * taking the mask is looked up once, cached, and called with whatever was read. toJson writes
 * success through a helper, then the list.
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

public final class BatchDeleteResponseJsonAdapter
extends JsonAdapter<BatchDeleteResponse> {
    public final JsonReader.Options options;
    public final JsonAdapter successAdapter;
    public final JsonAdapter deletedAdapter;
    public volatile Constructor constructorCache;

    public BatchDeleteResponseJsonAdapter(Moshi moshi) {
        this.options = StateHolder.ofStrings(new String[]{"success", "deleted"});
        this.successAdapter = moshi.adapter(boolean.class, Failure3.INSTANCE, "success");
        this.deletedAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, String.class), Failure3.INSTANCE, "deleted");
    }

    @Override
    public final BatchDeleteResponse fromJson(JsonReader jsonReader) throws IOException {
        try {
            // success starts as FALSE, so newInstance receives a non-null Boolean for its boolean
            // parameter even when success never appeared.
            Boolean success = Boolean.FALSE;
            jsonReader.beginObject();
            List deleted = null;
            int mask = -1;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    continue;
                }
                if (index == 0) {
                    success = (Boolean) this.successAdapter.fromJson(jsonReader);
                    if (success == null) {
                        throw JsonUtils.unexpectedNull("success", "success", jsonReader);
                    }
                    // success clears bit value 1 and deleted clears bit value 2, so when both are
                    // present the mask is -1 & ~1 & ~2 = -4.
                    mask &= -2;
                    continue;
                }
                if (index == 1) {
                    deleted = (List) this.deletedAdapter.fromJson(jsonReader);
                    if (deleted == null) {
                        throw JsonUtils.unexpectedNull("deleted", "deleted", jsonReader);
                    }
                    mask &= -3;
                }
            }
            jsonReader.endObject();
            // For example, {"deleted":[]} leaves the mask at -3, so the reflective constructor is
            // called with success still FALSE.
            if (mask == -4) {
                // requireNonNull cannot fail here, because bit value 2 is cleared only after
                // deleted passed its null check.
                return new BatchDeleteResponse(success.booleanValue(), Objects.requireNonNull(deleted));
            }
            // Some properties are missing: the defaults constructor fills them in.
            Constructor constructor = this.constructorCache;
            if (constructor == null) {
                constructor = BatchDeleteResponse.class.getDeclaredConstructor(boolean.class, List.class, int.class,
                        JsonUtils.CONSTRUCTOR_MARKER);
                this.constructorCache = constructor;
            }
            // deleted is null here when it never appeared; the mask bits record which of the two
            // arguments were read.
            Object object = constructor.newInstance(success, deleted, mask, null);
            return (BatchDeleteResponse) object;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, BatchDeleteResponse batchDeleteResponse) throws IOException {
        if (batchDeleteResponse == null) {
            // Null input is rejected; the message points callers to nullSafe.
            MultiAdapter.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("success");
        // The helper receives the next name, deleted, and no separate name call comes before the
        // list value.
        BackCallbackSupport.writeBooleanField(batchDeleteResponse.getSuccess(), this.successAdapter, jsonWriter, "deleted");
        this.deletedAdapter.toJson(jsonWriter, batchDeleteResponse.getDeleted());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return BackCallbackSupport.describe(41, "GeneratedJsonAdapter(BatchDeleteResponse)");
    }

    // Rethrows checked reflection exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
