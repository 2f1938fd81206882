/*
 * Converts AutomationUpdateRequestDto to and from a JSON object with a required boolean enabled
 * and a required list of AutomationRule. fromJson clears bit 0 for enabled and bit 1 for rules.
 * With both read it calls the public constructor; otherwise it reflectively invokes the
 * constructor that also takes the mask, cached in constructorRef. toJson writes enabled and then
 * rules.
 */
package com.zenrevan.lenscast.streaming.model;

import com.zenrevan.lenscast.automation.schedule.AutomationRule;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import unnamed.BackCallbackSupport;
import unnamed.Checks;
import unnamed.json.CodecUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class AutomationUpdateRequestDtoJsonAdapter extends JsonAdapter<AutomationUpdateRequestDto> {
    public volatile Constructor<AutomationUpdateRequestDto> constructorRef;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<List<AutomationRule>> listOfAutomationRuleAdapter;
    /**
     * selectName returns 0 for enabled and 1 for rules, matching the branches and mask bits in
     * fromJson.
     */
    public final JsonReader.Options options = StateHolder.ofStrings("enabled", "rules");

    public AutomationUpdateRequestDtoJsonAdapter(Moshi moshi) {
        Failure3 failure3 = Failure3.NONE;
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, failure3, "enabled");
        this.listOfAutomationRuleAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, AutomationRule.class), failure3, "rules");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final AutomationUpdateRequestDto fromJson(JsonReader reader) throws IOException {
        try {
            reader.getClass();
            reader.beginObject();
            // FALSE and null are placeholders for absent keys. enabled must be non-null because
            // the reflective call unboxes it into a boolean parameter.
            Boolean enabled = Boolean.FALSE;
            List<AutomationRule> rules = null;
            int bitMask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index != 0) {
                    if (index == 1) {
                        List<AutomationRule> rulesFromJson = this.listOfAutomationRuleAdapter.fromJson(reader);
                        // A null rules list, like a null enabled value below, is rejected with the
                        // exception from JsonUtils.missingProperty; an empty array is accepted.
                        if (rulesFromJson == null) {
                            throw JsonUtils.missingProperty("rules", "rules", reader);
                        }
                        rules = rulesFromJson;
                        bitMask &= -3;
                    }
                } else {
                    enabled = this.booleanAdapter.fromJson(reader);
                    if (enabled == null) {
                        throw JsonUtils.missingProperty("enabled", "enabled", reader);
                    }
                    bitMask &= -2;
                }
            }
            reader.endObject();
            // -4 means both bits were cleared. A body with only enabled ends at -2 (bit value 2
            // still set) and goes through the reflective constructor with rules passed as null.
            if (bitMask == -4) {
                return new AutomationUpdateRequestDto(enabled.booleanValue(), Objects.requireNonNull(rules));
            }
            Constructor<AutomationUpdateRequestDto> constructor = this.constructorRef;
            if (constructor == null) {
                // Parameter types follow the DTO constructor's order, then the int mask and the
                // marker type.
                constructor = AutomationUpdateRequestDto.class.getDeclaredConstructor(Boolean.TYPE, List.class, Integer.TYPE, JsonUtils.defaultConstructorMarker);
                this.constructorRef = constructor;
                constructor.getClass();
            }
            AutomationUpdateRequestDto instance = constructor.newInstance(enabled, rules, Integer.valueOf(bitMask), null);
            instance.getClass();
            return instance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final void toJson(JsonWriter writer, AutomationUpdateRequestDto value) throws IOException {
        writer.getClass();
        if (value != null) {
            writer.beginObject();
            writer.name("enabled");
            // The helper writes enabled and then the name rules, so the list follows without a
            // separate name() call.
            BackCallbackSupport.writeBooleanProperty(value.getEnabled(), this.booleanAdapter, writer, "rules");
            this.listOfAutomationRuleAdapter.toJson(writer, value.getRules());
            writer.endObject();
            return;
        }
        // A null value reaches Checks.fail instead of being written.
        Checks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final String toString() {
        return BackCallbackSupport.generatedToString(48, "GeneratedJsonAdapter(AutomationUpdateRequestDto)");
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
