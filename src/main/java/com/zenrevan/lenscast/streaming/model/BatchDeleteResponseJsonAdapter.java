/*
 * Reads and writes BatchDeleteResponse JSON objects with a boolean success and a list of strings
 * called deleted. fromJson records which properties it saw in an int mask. When success was
 * present it calls the ordinary two-argument constructor. Otherwise it calls a constructor found
 * by reflection, passing the mask so the missing parameter can be told apart. That reflective
 * constructor is looked up once and cached in a volatile field. All exceptions, including
 * reflection ones, leave through rethrow unchanged. toJson writes success and then deleted.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.BackCallbackSupport;
import unnamed.json.CodecUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class BatchDeleteResponseJsonAdapter extends JsonAdapter<BatchDeleteResponse> {
    public final JsonReader.Options options;
    public final JsonAdapter successAdapter;
    public final JsonAdapter deletedAdapter;
    /**
     * Cached reflective constructor taking the two values, the int mask and a marker argument.
     * Because the field is volatile, a lookup stored by one thread is seen by later reads on other
     * threads.
     */
    public volatile Constructor constructor;

    public BatchDeleteResponseJsonAdapter(Moshi moshi) {
        this.options = StateHolder.ofStrings("success", "deleted");
        successAdapter = moshi.adapter(Boolean.TYPE, Failure3.NO_ANNOTATIONS, "success");
        deletedAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, String.class), Failure3.NO_ANNOTATIONS, "deleted");
    }

    @Override
    public final BatchDeleteResponse fromJson(JsonReader reader) throws IOException {
        try {
            reader.getClass();
            // The value starts as FALSE rather than null, so the reflective constructor always
            // receives a non-null Boolean, even when success was absent.
            Boolean success = Boolean.FALSE;
            reader.beginObject();
            // Each cleared bit marks a defaulted parameter that was present in the JSON.
            int mask = -1;
            List deleted = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                switch (index) {
                    case -1: {
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }
                    case 0: {
                        success = (Boolean) successAdapter.fromJson(reader);
                        if (success == null) {
                            throw JsonUtils.unexpectedNull("success", "success", reader);
                        }
                        // -0x2 is every bit except bit 0. Clearing bit 0 records that success was
                        // read.
                        mask &= -0x2;
                        break;
                    }
                    case 1: {
                        deleted = (List) deletedAdapter.fromJson(reader);
                        if (deleted == null) {
                            throw JsonUtils.unexpectedNull("deleted", "deleted", reader);
                        }
                        break;
                    }
                }
            }

            reader.endObject();
            // The mask equals -2 only when success was read. It stays -1 when success was absent,
            // and that sends the call to the reflective constructor. deleted has no mask bit
            // because it is required either way.
            if (mask == -2) {
                boolean successValue = success;
                if (deleted == null) {
                    throw JsonUtils.missingProperty("deleted", "deleted", reader);
                }

                return new BatchDeleteResponse(successValue, deleted);
            } else {
                // The field is read once into a local, so the null check and the later use see the
                // same value.
                Constructor localConstructor = this.constructor;
                if (localConstructor == null) {
                    localConstructor = BatchDeleteResponse.class.getDeclaredConstructor(Boolean.TYPE, List.class, Integer.TYPE, JsonUtils.constructorMarker);
                    this.constructor = localConstructor;
                }

                if (deleted == null) {
                    throw JsonUtils.missingProperty("deleted", "deleted", reader);
                }

                // The trailing null fills the marker parameter. Any exception thrown inside the
                // constructor comes out wrapped in an InvocationTargetException from newInstance.
                return (BatchDeleteResponse) localConstructor.newInstance(success, deleted, mask, null);
            }
        } catch (Throwable throwable) {
            // This catch also sees the JSON exceptions thrown above and passes them on unchanged,
            // not wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, BatchDeleteResponse value) throws IOException {
        BatchDeleteResponse response = value;
        writer.getClass();
        if (response != null) {
            writer.beginObject();
            writer.name("success");
            // The helper is given the next property name, deleted, and no separate writer.name
            // call for deleted appears before the list is written.
            BackCallbackSupport.writeBooleanAndName(response.success, successAdapter, writer, "deleted");
            deletedAdapter.toJson(writer, response.deleted);
            writer.endObject();
        } else {
            MultiAdapter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public final String toString() {
        return BackCallbackSupport.adapterToString(41, "GeneratedJsonAdapter(BatchDeleteResponse)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked exception at the call site, so this cast never fails at
        // runtime and the original throwable propagates as it is.
        throw (T) thrown;
    }
}
