/*
 * Moshi JsonAdapter for MqttTopics$DeviceInfo in which manufacturer is optional and the other
 * three members are required. fromJson tracks in a mask whether manufacturer appeared. If it did,
 * it calls the plain constructor. If not, it calls DeviceInfo's defaults constructor through
 * reflection, caching the looked-up Constructor in a volatile field. Required members that are
 * missing or null throw, and every throwable from the body is rethrown unchanged through
 * sneakyThrow.
 */
package com.zenrevan.lenscast.core.mqtt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.Annotations;
import unnamed.Checks;
import unnamed.json.CommonUtils;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.StringJoiner;
import unnamed.json.TaggedHolder;
import unnamed.Util;
import java.io.IOException;

public final class MqttTopics_DeviceInfoJsonAdapter extends JsonAdapter<MqttTopics$DeviceInfo> {

    /**
     * Name table for selectName. Positions 0 to 3 match the index branches in fromJson.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<List<String>> identifiersAdapter;

    /**
     * Shared by name, model and manufacturer, though it is registered with the field name "name"
     * only.
     */
    public final JsonAdapter<String> stringAdapter;

    /**
     * Filled in lazily on the first fromJson that needs defaults. Concurrent first calls may each
     * look it up before either stores it, and each stores an equivalent Constructor.
     */
    public volatile Constructor<MqttTopics$DeviceInfo> constructorRef;

    public MqttTopics_DeviceInfoJsonAdapter(Moshi moshi) {
        super();
        this.options = TaggedHolder.fromStrings("identifiers", "name", "model", "manufacturer");
        this.identifiersAdapter = moshi.adapter(CommonUtils.newParameterizedType(List.class, String.class), Annotations.NO_ANNOTATIONS, "identifiers");
        this.stringAdapter = moshi.adapter(String.class, Annotations.NO_ANNOTATIONS, "name");
    }

    @Override
    public final String toString() {
        return StringJoiner.describe(43, "GeneratedJsonAdapter(MqttTopics.DeviceInfo)");
    }

    @Override
    public final MqttTopics$DeviceInfo fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // -1 has every bit set, including 8, which DeviceInfo's defaults constructor reads as
            // "use the default manufacturer". Only a present manufacturer changes it, to -9 (-1
            // with 8 cleared).
            int mask = -1;
            List<String> identifiers = null;
            String name = null;
            String model = null;
            String manufacturer = null;
            while (reader.hasNext()) {
                int index = reader.selectName(options);
                if (index == -1) {
                    // Unknown property: skip its name and value.
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    // A repeated member overwrites the earlier value, so the last one wins.
                    identifiers = identifiersAdapter.fromJson(reader);
                    if (identifiers == null) {
                        throw Util.unexpectedNull("identifiers", "identifiers", reader);
                    }
                } else if (index == 1) {
                    name = stringAdapter.fromJson(reader);
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                } else if (index == 2) {
                    model = stringAdapter.fromJson(reader);
                    if (model == null) {
                        throw Util.unexpectedNull("model", "model", reader);
                    }
                } else if (index == 3) {
                    manufacturer = stringAdapter.fromJson(reader);
                    if (manufacturer == null) {
                        throw Util.unexpectedNull("manufacturer", "manufacturer", reader);
                    }
                    // Clear bit 3: manufacturer was given, no default needed.
                    mask = -9;
                }
            }
            reader.endObject();
            // -9 means manufacturer was read, so no default is needed and the direct constructor
            // avoids reflection.
            if (mask == -9) {
                if (identifiers == null) {
                    throw Util.missingProperty("identifiers", "identifiers", reader);
                }
                if (name == null) {
                    throw Util.missingProperty("name", "name", reader);
                }
                if (model == null) {
                    throw Util.missingProperty("model", "model", reader);
                }
                return new MqttTopics$DeviceInfo(identifiers, name, model, manufacturer);
            }
            // Otherwise use the defaults constructor so manufacturer gets its default value.
            Constructor<MqttTopics$DeviceInfo> localConstructor = constructorRef;
            if (localConstructor == null) {
                // The parameter types must match DeviceInfo's second constructor exactly: four
                // fields, the int mask, then the marker type. Otherwise the lookup throws
                // NoSuchMethodException.
                localConstructor = MqttTopics$DeviceInfo.class.getDeclaredConstructor(List.class, String.class,
                        String.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                constructorRef = localConstructor;
            }
            // Required members are checked only after the constructor lookup. A missing
            // identifiers, name or model still throws missingProperty before anything is built.
            if (identifiers == null) {
                throw Util.missingProperty("identifiers", "identifiers", reader);
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader);
            }
            if (model == null) {
                throw Util.missingProperty("model", "model", reader);
            }
            // With mask -1 and manufacturer null, the defaults constructor substitutes "LensCast".
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(identifiers, name, model, manufacturer, mask, null);
        } catch (Throwable thrown) {
            // Catches everything, including IOException and Moshi data errors from the reader, and
            // rethrows it as is. Reflection failures therefore surface as the exceptions that
            // getDeclaredConstructor or newInstance raised.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, MqttTopics$DeviceInfo value_) throws IOException {
        // value_ must not be null. Callers writing nullable values need nullSafe().
        if (value_ == null) {
            Checks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        writer.name("identifiers");
        JsonAdapter<List<String>> jsonAdapter = this.identifiersAdapter;
        jsonAdapter.toJson(writer, value_.identifiers);
        writer.name("name");
        JsonAdapter<String> jsonAdapter2 = this.stringAdapter;
        jsonAdapter2.toJson(writer, value_.name);
        writer.name("model");
        JsonAdapter<String> jsonAdapter3 = this.stringAdapter;
        jsonAdapter3.toJson(writer, value_.model);
        // manufacturer is always written, even when it holds the default value "LensCast".
        writer.name("manufacturer");
        JsonAdapter<String> jsonAdapter4 = this.stringAdapter;
        jsonAdapter4.toJson(writer, value_.manufacturer);
        writer.endObject();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave a method that declares only
        // IOException. The RuntimeException return type exists only so callers can write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
