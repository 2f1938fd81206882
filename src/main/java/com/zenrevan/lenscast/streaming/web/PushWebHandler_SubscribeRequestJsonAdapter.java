/*
 * Converts SubscribeRequest objects to and from JSON objects with the keys endpoint, p256dh, auth
 * and labels. One String adapter from Moshi serves the three string keys, and a List<String>
 * adapter serves labels. Reading records each key seen by clearing its bit in a mask and skips
 * unknown keys. When all four keys were seen it uses the public constructor; otherwise it uses the
 * reflective mask constructor, cached after its first lookup. Writing emits the four names in
 * fixed order and hands each value, null included, to its adapter.
 */
package com.zenrevan.lenscast.streaming.web;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.Checks;
import unnamed.json.CommonUtils;
import unnamed.EmptyAnnotationSet;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonReflection;
import unnamed.StringJoiner;
import unnamed.json.TaggedHolder;
import java.io.IOException;

@SuppressWarnings("ALL")
public final class PushWebHandler_SubscribeRequestJsonAdapter extends JsonAdapter<PushWebHandler$SubscribeRequest> {

    /**
     * Holds the cached mask constructor; volatile so one thread's lookup is visible to others, and
     * a race costs only a repeated lookup.
     */
    public volatile Constructor<PushWebHandler$SubscribeRequest> constructorRef;
    public final JsonAdapter labelsAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;

    public PushWebHandler_SubscribeRequestJsonAdapter(Moshi moshi) {
        // fromJson treats the selectName index in this order: 0 endpoint, 1 p256dh, 2 auth, 3
        // labels.
        JsonReader.Options names = TaggedHolder.fromStrings("endpoint", "p256dh", "auth", "labels");
        this.options = names;
        EmptyAnnotationSet policy = EmptyAnnotationSet.INSTANCE;
        JsonAdapter stringValues = moshi.adapter(String.class, policy, "endpoint");
        this.stringAdapter = stringValues;
        JsonAdapter labelValues = moshi.adapter(CommonUtils.newParameterizedType(List.class, String.class), policy, "labels");
        this.labelsAdapter = labelValues;
    }

    @Override
    public final PushWebHandler$SubscribeRequest fromJson(JsonReader reader) throws IOException {
        try {
            String p256dhArg;
            reader.beginObject();
            String endpoint = null;
            String p256dh = null;
            String auth = null;
            List labels = null;
            // Bit mask of properties missing from the JSON; -16 means every property was read.
            int i = -1;
            while (reader.hasNext()) {
                // Each branch clears one bit: -2 clears bit 0 (endpoint), -3 bit 1 (p256dh), -5
                // bit 2 (auth) and -9 bit 3 (labels). A key repeated in the JSON overwrites the
                // earlier value and clears the same bit again.
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index == 3) {
                                    labels = (List) this.labelsAdapter.fromJson(reader);
                                    i &= -9;
                                }
                            } else {
                                auth = (String) this.stringAdapter.fromJson(reader);
                                i &= -5;
                            }
                        } else {
                            p256dh = (String) this.stringAdapter.fromJson(reader);
                            i &= -3;
                        }
                    } else {
                        endpoint = (String) this.stringAdapter.fromJson(reader);
                        i &= -2;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // If only endpoint and auth were read, i is -1 & -2 & -5 = -6, binary ...1010, so the
            // mask constructor nulls p256dh and labels. The mask reaches -16 only when all four
            // keys were read.
            if (i == -16) {
                return new PushWebHandler$SubscribeRequest(endpoint, p256dh, auth, labels);
            }
            Constructor<PushWebHandler$SubscribeRequest> SubscribeRequestClass = this.constructorRef;
            if (SubscribeRequestClass == null) {
                // p256dhArg just carries p256dh into the newInstance call on both paths.
                p256dhArg = p256dh;
                SubscribeRequestClass = PushWebHandler$SubscribeRequest.class.getDeclaredConstructor(String.class, String.class, String.class, List.class, Integer.TYPE, JsonReflection.MARKER_CLASS);
                this.constructorRef = SubscribeRequestClass;
            } else {
                p256dhArg = p256dh;
            }
            // The marker argument is null; the mask constructor reads only the low four bits of i.
            PushWebHandler$SubscribeRequest newInstance = SubscribeRequestClass.newInstance(endpoint, p256dhArg, auth, labels, Integer.valueOf(i), null);
            return newInstance;
        } catch (Throwable thrown) {
            // Reflection errors and any IOException from the reader propagate unchanged and
            // undeclared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, PushWebHandler$SubscribeRequest request) throws IOException {
        if (request == null) {
            // A null request is reported through Checks.reportNull and nothing is written.
            Checks.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        writer.name("endpoint");
        this.stringAdapter.toJson(writer, request.endpoint);
        writer.name("p256dh");
        this.stringAdapter.toJson(writer, request.p256dh);
        writer.name("auth");
        this.stringAdapter.toJson(writer, request.auth);
        writer.name("labels");
        this.labelsAdapter.toJson(writer, request.labels);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return StringJoiner.withCapacity(53, "GeneratedJsonAdapter(PushWebHandler.SubscribeRequest)");
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
