/*
 * Converts RegisterRequest objects to and from JSON objects with seven string keys, all handled by
 * one String adapter from Moshi. Reading switches on each key's index in options, stores the
 * value, clears that key's bit in a mask and skips unknown keys. After the object closes, it uses
 * the public constructor when all seven keys were seen. Otherwise it uses the mask constructor,
 * found by reflection on first need and cached in a volatile field. Writing emits all seven names
 * in the same order as options.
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
public final class UnifiedPushWebHandler_RegisterRequestJsonAdapter extends JsonAdapter<UnifiedPushWebHandler$RegisterRequest> {

    /**
     * Set once the mask constructor has been looked up; volatile so other threads see it, and
     * concurrent first calls may each do the lookup and store equal constructors.
     */
    public volatile Constructor<UnifiedPushWebHandler$RegisterRequest> constructorRef;

    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;

    public UnifiedPushWebHandler_RegisterRequestJsonAdapter(Moshi moshi) {
        JsonReader.Options names = TaggedHolder.fromStrings("endpoint", "p256dh", "auth", "instance", "label", "distributor", "replacedEndpoint");
        this.options = names;

        // The one String adapter is shared by all seven fields.
        JsonAdapter stringValues = moshi.adapter(String.class, EmptyAnnotationSet.INSTANCE, "endpoint");
        this.stringAdapter = stringValues;
    }

    @Override
    public final UnifiedPushWebHandler$RegisterRequest fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();

            String endpoint = null;
            String p256dh = null;
            String auth = null;
            String instance = null;
            String label = null;
            String distributor = null;
            String replacedEndpoint = null;
            // Bit mask of properties missing from the JSON; -128 means every property was read.
            int i = -1;
            while (reader.hasNext()) {
                // The index follows the order of the names given to options: 0 is endpoint and 6
                // is replacedEndpoint.
                switch (reader.selectName(this.options)) {
                    // -1 means a name not in options; both the name and its value are skipped, so
                    // extra keys do not fail the read.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        endpoint = (String) this.stringAdapter.fromJson(reader);
                        // Each case clears bit k by ANDing with the complement of 1 << k: -2
                        // clears bit 0, -3 bit 1, -5 bit 2, and so on up to -65 for bit 6.
                        i &= -2;
                        break;
                    case 1:
                        p256dh = (String) this.stringAdapter.fromJson(reader);
                        i &= -3;
                        break;
                    case 2:
                        auth = (String) this.stringAdapter.fromJson(reader);
                        i &= -5;
                        break;
                    case 3:
                        instance = (String) this.stringAdapter.fromJson(reader);
                        i &= -9;
                        break;
                    case 4:
                        label = (String) this.stringAdapter.fromJson(reader);
                        i &= -17;
                        break;
                    case 5:
                        distributor = (String) this.stringAdapter.fromJson(reader);
                        i &= -33;
                        break;
                    case 6:
                        replacedEndpoint = (String) this.stringAdapter.fromJson(reader);
                        i &= -65;
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            // Clearing all seven bits from -1 leaves -128. If distributor and replacedEndpoint are
            // missing, i is -1 & -2 & -3 & -5 & -9 & -17 = -32. Its bits 5 and 6 are set, so the
            // mask constructor nulls those two fields.
            if (i == -128) {
                return new UnifiedPushWebHandler$RegisterRequest(endpoint, p256dh, auth, instance, label, distributor, replacedEndpoint);
            }
            Constructor<UnifiedPushWebHandler$RegisterRequest> RegisterRequestClass = this.constructorRef;
            if (RegisterRequestClass == null) {
                // The parameter list must match the mask constructor exactly: seven Strings, an
                // int and the marker class.
                RegisterRequestClass = UnifiedPushWebHandler$RegisterRequest.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, String.class, String.class, Integer.TYPE, JsonReflection.MARKER_CLASS);
                this.constructorRef = RegisterRequestClass;
            }
            // The constructor tests only bits 0 to 6, so the upper bits of i, which stay set, have
            // no effect.
            UnifiedPushWebHandler$RegisterRequest newInstance = RegisterRequestClass.newInstance(endpoint, p256dh, auth, instance, label, distributor, replacedEndpoint, Integer.valueOf(i), null);
            return newInstance;
        } catch (Throwable thrown) {
            // Checked exceptions from reading or reflection propagate unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, UnifiedPushWebHandler$RegisterRequest request) throws IOException {
        if (request == null) {
            // A null request is passed to Checks.reportNull and nothing is written.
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
        writer.name("instance");
        this.stringAdapter.toJson(writer, request.instance);
        writer.name("label");
        this.stringAdapter.toJson(writer, request.label);
        writer.name("distributor");
        this.stringAdapter.toJson(writer, request.distributor);
        writer.name("replacedEndpoint");
        this.stringAdapter.toJson(writer, request.replacedEndpoint);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return StringJoiner.withCapacity(59, "GeneratedJsonAdapter(UnifiedPushWebHandler.RegisterRequest)");
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
