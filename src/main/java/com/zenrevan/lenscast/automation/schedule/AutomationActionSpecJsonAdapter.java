/*
 * Moshi adapter that turns an AutomationActionSpec into a JSON object with a "type" string and a
 * "params" map of strings to strings, and back. fromJson matches each name against the options
 * table and skips unknown names with their values. It throws on an explicit null and clears one
 * mask bit for each property it reads. A fully read object goes through the plain constructor;
 * otherwise a reflectively found constructor takes the values together with the mask. toJson
 * writes both properties in that fixed order.
 */
package com.zenrevan.lenscast.automation.schedule;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.IOException;

import java.lang.reflect.Constructor;
import java.util.Map;

import unnamed.AdapterUtil;
import unnamed.CodegenSupport;
import unnamed.EmptyQualifierSet;
import unnamed.ErrorSupport;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.SelectOptions;
import unnamed.TypeUtil;

public final class AutomationActionSpecJsonAdapter extends JsonAdapter<AutomationActionSpec> {

    /**
     * Set on the first partly filled object and reused after that. It is volatile so that a
     * constructor found on one thread is seen by others; two threads racing here only repeat the
     * same lookup.
     */
    public volatile Constructor constructorCache;

    public final JsonReader.Options options = SelectOptions.of("type", "params");

    public final JsonAdapter typeAdapter;

    public final JsonAdapter paramsAdapter;

    public AutomationActionSpecJsonAdapter(Moshi moshi) {
        EmptyQualifierSet noQualifiers = EmptyQualifierSet.INSTANCE;
        this.typeAdapter = moshi.adapter(String.class, noQualifiers, "type");
        this.paramsAdapter = moshi.adapter(TypeUtil.parameterized(Map.class, String.class, String.class), noQualifiers, "params");
    }

    @Override
    public final String toString() {
        // 42 is the character count of the label text.
        return CodegenSupport.sizedString(42, "GeneratedJsonAdapter(AutomationActionSpec)");
    }

    @Override
    public final AutomationActionSpec fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            String type = null;
            Map map = null;
            // Bit set for every property that was not read yet.
            int mask = -1;
            while (reader.hasNext()) {
                // selectName gives the index in options (0 for "type", 1 for "params"), or -1 for
                // a name not in the table.
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        type = (String) this.typeAdapter.fromJson(reader);
                        if (type == null) {
                            throw AdapterUtil.unexpectedNull("type", "type", reader);
                        }
                        mask &= ~1;
                        break;
                    case 1:
                        map = (Map) this.paramsAdapter.fromJson(reader);
                        if (map == null) {
                            throw AdapterUtil.unexpectedNull("params", "params", reader);
                        }
                        mask &= ~2;
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            // Clearing bits 0 and 1 of -1 leaves -4, so -4 means both properties were present. An
            // object with only "type" leaves -2 and falls through to the reflective path.
            if (mask == -4) {
                return new AutomationActionSpec(type, map);
            }
            Constructor ctor = this.constructorCache;
            if (ctor == null) {
                ctor = AutomationActionSpec.class.getDeclaredConstructor(String.class, Map.class, int.class, AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorCache = ctor;
            }
            // Absent properties arrive here as null, next to the mask that marks which ones they
            // are; the trailing null fills the marker parameter.
            Object newInstance = ctor.newInstance(type, map, mask, null);
            return (AutomationActionSpec) newInstance;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, AutomationActionSpec value) throws IOException {
        AutomationActionSpec value_ = value;
        if (value_ == null) {
            ErrorSupport.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        writer.name("type");
        this.typeAdapter.toJson(writer, value_.type);
        writer.name("params");
        this.paramsAdapter.toJson(writer, value_.params);
        writer.endObject();
    }

    /**
     * Rethrows any caught Throwable unchanged and without wrapping, including checked exceptions
     * from the reflective calls.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
