/*
 * Converts RemoveRequest objects to and from a JSON object with the single key endpoint, read and
 * written through a String adapter from Moshi. Reading skips unknown keys and records in a mask
 * whether endpoint appeared. If endpoint was seen, the public constructor is used. If it is
 * missing, the mask constructor is used; it is fetched by reflection on first need and cached.
 * Writing emits the endpoint name with its value, null included.
 */
package com.zenrevan.lenscast.streaming.web;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.Checks;
import unnamed.EmptyAnnotationSet;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonReflection;
import unnamed.StringJoiner;
import unnamed.json.TaggedHolder;
import java.io.IOException;

@SuppressWarnings("ALL")
public final class UnifiedPushWebHandler_RemoveRequestJsonAdapter extends JsonAdapter<UnifiedPushWebHandler$RemoveRequest> {

    /**
     * Holds the cached mask constructor; volatile publication lets other threads reuse it, and a
     * race only repeats the lookup.
     */
    public volatile Constructor<UnifiedPushWebHandler$RemoveRequest> constructorRef;

    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;

    public UnifiedPushWebHandler_RemoveRequestJsonAdapter(Moshi moshi) {
        JsonReader.Options names = TaggedHolder.fromStrings("endpoint");
        this.options = names;

        JsonAdapter stringValues = moshi.adapter(String.class, EmptyAnnotationSet.INSTANCE, "endpoint");
        this.stringAdapter = stringValues;
    }

    @Override
    public final UnifiedPushWebHandler$RemoveRequest fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // Bit mask of properties missing from the JSON; -2 means every property was read.
            int i = -1;
            String endpoint = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        endpoint = (String) this.stringAdapter.fromJson(reader);
                        // Reading the key, even with a JSON null, sets i to -2 by clearing bit 0.
                        // A repeated key just overwrites endpoint.
                        i = -2;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // With no endpoint key, i is still -1, and its bit 0 tells the mask constructor to use
            // null.
            if (i == -2) {
                return new UnifiedPushWebHandler$RemoveRequest(endpoint);
            }

            Constructor<UnifiedPushWebHandler$RemoveRequest> RemoveRequestClass = this.constructorRef;

            if (RemoveRequestClass == null) {
                // The signature is String, int and the marker class, matching the three-argument
                // constructor.
                RemoveRequestClass = UnifiedPushWebHandler$RemoveRequest.class.getDeclaredConstructor(String.class, Integer.TYPE, JsonReflection.MARKER_CLASS);
                this.constructorRef = RemoveRequestClass;
            }
            UnifiedPushWebHandler$RemoveRequest newInstance = RemoveRequestClass.newInstance(endpoint, Integer.valueOf(i), null);
            return newInstance;
        } catch (Throwable thrown) {
            // Checked exceptions propagate undeclared and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, UnifiedPushWebHandler$RemoveRequest request) throws IOException {
        if (request == null) {
            // A null request goes to Checks.reportNull and nothing is written.
            Checks.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        writer.name("endpoint");
        this.stringAdapter.toJson(writer, request.endpoint);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return StringJoiner.withCapacity(57, "GeneratedJsonAdapter(UnifiedPushWebHandler.RemoveRequest)");
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
