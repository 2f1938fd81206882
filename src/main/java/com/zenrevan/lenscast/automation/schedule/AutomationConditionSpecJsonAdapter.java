/*
 * Reads and writes AutomationConditionSpec through Moshi as a JSON object holding a "type" string
 * and a "params" string map, using two nested adapters built once in the constructor. Reading
 * walks the object's names, ignores unknown ones, throws on an explicit null and tracks in a mask
 * which properties appeared. The mask decides between the direct constructor and a cached
 * reflective one that also takes the mask and a marker. Writing emits "type" and then "params".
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

public final class AutomationConditionSpecJsonAdapter extends JsonAdapter<AutomationConditionSpec> {

    /**
     * The reflective constructor is looked up once and kept here. Because the field is volatile,
     * other threads see it; a race only repeats the same lookup.
     */
    public volatile Constructor constructorCache;

    public final JsonReader.Options options = SelectOptions.of("type", "params");

    public final JsonAdapter typeAdapter;

    public final JsonAdapter paramsAdapter;

    public AutomationConditionSpecJsonAdapter(Moshi moshi) {
        EmptyQualifierSet noQualifiers = EmptyQualifierSet.INSTANCE;
        this.typeAdapter = moshi.adapter(String.class, noQualifiers, "type");
        this.paramsAdapter = moshi.adapter(TypeUtil.parameterized(Map.class, String.class, String.class), noQualifiers, "params");
    }

    @Override
    public final String toString() {
        // 45 is the character count of the label text.
        return CodegenSupport.sizedString(45, "GeneratedJsonAdapter(AutomationConditionSpec)");
    }

    @Override
    public final AutomationConditionSpec fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            String type = null;
            Map map = null;
            // Bit set for every property that was not read yet.
            int mask = -1;
            while (reader.hasNext()) {
                // -1 covers names outside the options table. The name and its whole value are
                // skipped, so extra JSON keys are ignored rather than rejected.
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
            // Only an object with both properties read gives -4, which is -1 with bits 0 and 1
            // cleared. A missing "params" leaves -3 and takes the reflective constructor.
            if (mask == -4) {
                return new AutomationConditionSpec(type, map);
            }
            Constructor ctor = this.constructorCache;
            if (ctor == null) {
                // The parameter types must match the two properties in order, then the int mask,
                // then the marker class.
                ctor = AutomationConditionSpec.class.getDeclaredConstructor(String.class, Map.class, int.class, AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorCache = ctor;
            }
            Object newInstance = ctor.newInstance(type, map, mask, null);
            return (AutomationConditionSpec) newInstance;
        } catch (Throwable thrown) {
            // Passes any Throwable on as it is, checked exceptions from reflection included.
            throw rethrow$(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, AutomationConditionSpec value) throws IOException {
        AutomationConditionSpec value_ = value;
        // A null value is refused with a hint to wrap the adapter in nullSafe, which writes JSON
        // null instead.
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

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
