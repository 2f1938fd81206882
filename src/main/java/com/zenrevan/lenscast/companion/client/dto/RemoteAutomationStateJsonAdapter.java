/*
 * Converts RemoteAutomationState to and from JSON: an enabled flag, a list of AutomationRule
 * objects and a nullable testArmedRuleId. All three properties are optional on input, and fromJson
 * tracks which ones appeared in a bitmask. An explicit null is rejected for enabled and rules but
 * allowed for testArmedRuleId. If all three appear it builds the object directly; otherwise a
 * reflective constructor, looked up once and cached, receives the values read so far plus the
 * mask.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.zenrevan.lenscast.automation.schedule.AutomationRule;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import unnamed.BackCallbackSupport;
import unnamed.json.CodecUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class RemoteAutomationStateJsonAdapter extends JsonAdapter<RemoteAutomationState> {

    public final JsonAdapter booleanAdapter;

    /**
     * Filled on the first parse that lacks any property. Because it is volatile, a race only
     * repeats the lookup.
     */
    public volatile Constructor<RemoteAutomationState> constructorRef;

    public final JsonAdapter nullableStringAdapter;

    public final JsonReader.Options options;

    public final JsonAdapter ruleListAdapter;

    public RemoteAutomationStateJsonAdapter(Moshi moshi) {
        JsonReader.Options stateHolderOfStrings = StateHolder.ofStrings("enabled", "rules", "testArmedRuleId");
        this.options = stateHolderOfStrings;
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, Failure3.NONE, "enabled");
        // The parameterized List-of-AutomationRule type decides which element adapter Moshi
        // returns for the rules array.
        this.ruleListAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, AutomationRule.class), Failure3.NONE, "rules");
        this.nullableStringAdapter = moshi.adapter(String.class, Failure3.NONE, "testArmedRuleId");
    }

    @Override
    public final String toString() {
        return BackCallbackSupport.buildString(43, "GeneratedJsonAdapter(RemoteAutomationState)");
    }

    @Override
    public final RemoteAutomationState fromJson(JsonReader reader) throws IOException {
        try {
            // Starts as FALSE rather than null so that, when enabled is absent, the reflective
            // call can unbox it into the primitive boolean parameter.
            Boolean boolValueOf = Boolean.FALSE;
            reader.beginObject();
            List list = null;
            String str2 = null;
            // Each cleared bit marks a property that was present in the JSON
            int i2 = -1;
            while (reader.hasNext()) {
                int iSelectName = reader.selectName(this.options);
                if (iSelectName != -1) {
                    if (iSelectName == 0) {
                        boolValueOf = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (boolValueOf == null) {
                            throw JsonUtils.unexpectedNull("enabled", "enabled", reader);
                        }
                        i2 &= (byte) (-2);
                    } else if (iSelectName == 1) {
                        // rules stays null when absent, and that null reaches the reflective
                        // constructor with bit 1 still set.
                        list = (List) this.ruleListAdapter.fromJson(reader);
                        if (list == null) {
                            throw JsonUtils.unexpectedNull("rules", "rules", reader);
                        }
                        i2 &= (byte) (-3);
                    } else if (iSelectName == 2) {
                        str2 = (String) this.nullableStringAdapter.fromJson(reader);
                        i2 &= (byte) (-5);
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -1 & -2 & -3 & -5 is -8, reached only when all three names appeared. requireNonNull
            // cannot fail here because rules was null-checked when it was read.
            if (i2 == -8) {
                return new RemoteAutomationState(boolValueOf.booleanValue(), Objects.requireNonNull(list), str2);
            }
            // Missing properties fall back to the defaults constructor
            Constructor<RemoteAutomationState> constructor = this.constructorRef;
            if (constructor == null) {
                // The Integer.TYPE parameter takes the mask, and the marker-typed parameter is
                // passed null.
                constructor = RemoteAutomationState.class.getDeclaredConstructor(Boolean.TYPE, List.class, String.class, Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            Object objNewInstance = constructor.newInstance(boolValueOf, list, str2, Integer.valueOf(i2), null);
            return (RemoteAutomationState) objNewInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, RemoteAutomationState value) throws IOException {
        if (value == null) {
            // A null value goes to MultiAdapter.throwNullMessage and nothing is written.
            MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        writer.name("enabled");
        // The helper is given the next property name, rules, so the following line writes the list
        // without its own name call.
        BackCallbackSupport.writeBooleanField(value.enabled, this.booleanAdapter, writer, "rules");
        this.ruleListAdapter.toJson(writer, value.rules);
        writer.name("testArmedRuleId");
        this.nullableStringAdapter.toJson(writer, value.testArmedRuleId);
        writer.endObject();
    }

    /**
     * Lets any Throwable escape undeclared; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
