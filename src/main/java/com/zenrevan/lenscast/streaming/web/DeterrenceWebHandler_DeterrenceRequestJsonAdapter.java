/*
 * Converts DeterrenceRequest objects to and from a JSON object with one key, siren, using a
 * Boolean adapter taken from Moshi. Reading walks the object's keys, reads siren, skips unknown
 * keys and records in a bit mask whether siren appeared. If siren appeared, the public constructor
 * is used. If it is absent, the mask constructor is used; it is found once by reflection and
 * cached. Writing passes siren, null or not, to the Boolean adapter under the siren name.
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
public final class DeterrenceWebHandler_DeterrenceRequestJsonAdapter extends JsonAdapter<DeterrenceWebHandler$DeterrenceRequest> {
    /**
     * Holds the mask constructor once it has been looked up; volatile so other threads see the
     * stored reference, and a race between first calls only repeats the lookup.
     */
    public volatile Constructor<DeterrenceWebHandler$DeterrenceRequest> constructorRef;

    public final JsonReader.Options options;
    public final JsonAdapter sirenAdapter;

    public DeterrenceWebHandler_DeterrenceRequestJsonAdapter(Moshi moshi) {
        JsonReader.Options names = TaggedHolder.fromStrings("siren");
        this.options = names;

        JsonAdapter adapter = moshi.adapter(Boolean.class, EmptyAnnotationSet.INSTANCE, "siren");
        this.sirenAdapter = adapter;
    }

    @Override
    public final DeterrenceWebHandler$DeterrenceRequest fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // Bit mask of properties missing from the JSON; -2 means every property was read.
            int i = -1;
            Boolean siren = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        siren = (Boolean) this.sirenAdapter.fromJson(reader);
                        // Clearing bit 0 of the all-ones -1 gives -2, which marks siren as read
                        // even when its JSON value was null.
                        i = -2;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -2 means siren was present, so the public constructor is used. Otherwise the mask is
            // still -1, and its bit 0 tells the mask constructor to leave siren null.
            if (i == -2) {
                return new DeterrenceWebHandler$DeterrenceRequest(siren);
            }
            Constructor<DeterrenceWebHandler$DeterrenceRequest> DeterrenceRequestClass = this.constructorRef;
            if (DeterrenceRequestClass == null) {
                DeterrenceRequestClass = DeterrenceWebHandler$DeterrenceRequest.class.getDeclaredConstructor(Boolean.class, Integer.TYPE, JsonReflection.MARKER_CLASS);
                this.constructorRef = DeterrenceRequestClass;
            }
            DeterrenceWebHandler$DeterrenceRequest newInstance = DeterrenceRequestClass.newInstance(siren, Integer.valueOf(i), null);
            return newInstance;
        } catch (Throwable thrown) {
            // Any failure, including reflection errors such as NoSuchMethodException or an
            // InvocationTargetException from newInstance, propagates unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, DeterrenceWebHandler$DeterrenceRequest request) throws IOException {
        if (request == null) {
            // A null request is passed to Checks.reportNull and nothing is written.
            Checks.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        writer.name("siren");
        this.sirenAdapter.toJson(writer, request.siren);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return StringJoiner.withCapacity(60, "GeneratedJsonAdapter(DeterrenceWebHandler.DeterrenceRequest)");
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
