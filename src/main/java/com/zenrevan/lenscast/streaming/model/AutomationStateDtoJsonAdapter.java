/*
 * Converts AutomationStateDto to and from a JSON object holding an enabled flag, a rule list,
 * three catalog lists, a nested limits object and an optional armed rule id. Every nested value
 * goes to an adapter obtained from Moshi in the constructor, so the limits object is handled by
 * whatever adapter Moshi supplies for AutomationLimitsDto. fromJson clears one mask bit per
 * property read and uses the public constructor when all seven were seen. Otherwise it falls back
 * to a cached reflective constructor that receives the mask. toJson writes all seven keys in the
 * same order, including testArmedRuleId when it is null.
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

public final class AutomationStateDtoJsonAdapter extends JsonAdapter<AutomationStateDto> {
    /**
     * Filled on the first decode that lacks a property and reused after that.
     */
    public volatile Constructor<AutomationStateDto> constructorRef;
    public final JsonAdapter<List<AutomationCatalogActionDto>> listOfAutomationCatalogActionDtoAdapter;
    public final JsonAdapter<List<AutomationCatalogConditionDto>> listOfAutomationCatalogConditionDtoAdapter;
    public final JsonAdapter<List<AutomationCatalogTriggerDto>> listOfAutomationCatalogTriggerDtoAdapter;
    public final JsonAdapter<List<AutomationRule>> listOfAutomationRuleAdapter;
    public final JsonAdapter<AutomationLimitsDto> automationLimitsDtoAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<String> nullableStringAdapter;
    /**
     * Key positions here are the case labels in fromJson and the mask bits, from enabled at 0 (bit
     * value 1) through testArmedRuleId at 6 (bit value 64).
     */
    public final JsonReader.Options options = StateHolder.ofStrings("enabled", "rules", "catalog", "triggers", "conditions", "limits", "testArmedRuleId");

    public AutomationStateDtoJsonAdapter(Moshi moshi) {
        Failure3 failure3 = Failure3.NONE;
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, failure3, "enabled");
        this.listOfAutomationRuleAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, AutomationRule.class), failure3, "rules");
        this.listOfAutomationCatalogActionDtoAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, AutomationCatalogActionDto.class), failure3, "catalog");
        this.listOfAutomationCatalogTriggerDtoAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, AutomationCatalogTriggerDto.class), failure3, "triggers");
        this.listOfAutomationCatalogConditionDtoAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, AutomationCatalogConditionDto.class), failure3, "conditions");
        this.automationLimitsDtoAdapter = moshi.adapter(AutomationLimitsDto.class, failure3, "limits");
        // Unlike the other properties, testArmedRuleId gets no null check after reading, so
        // whatever this adapter returns is stored, null included.
        this.nullableStringAdapter = moshi.adapter(String.class, failure3, "testArmedRuleId");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final AutomationStateDto fromJson(JsonReader reader) throws IOException {
        try {
            reader.getClass();
            reader.beginObject();
            // enabled starts as FALSE rather than null because the reflective path unboxes it into
            // a boolean parameter even when the key was absent.
            Boolean enabled = Boolean.FALSE;
            List<AutomationRule> rules = null;
            List<AutomationCatalogActionDto> catalog = null;
            List<AutomationCatalogTriggerDto> triggers = null;
            List<AutomationCatalogConditionDto> conditions = null;
            AutomationLimitsDto limits = null;
            String testArmedRuleId = null;
            int bitMask = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        enabled = this.booleanAdapter.fromJson(reader);
                        if (enabled == null) {
                            throw JsonUtils.missingProperty("enabled", "enabled", reader);
                        }
                        bitMask &= -2;
                        continue;
                    case 1:
                        List<AutomationRule> rulesFromJson = this.listOfAutomationRuleAdapter.fromJson(reader);
                        // A null list is rejected with the exception from
                        // JsonUtils.missingProperty, while an empty JSON array gives an empty list
                        // and passes.
                        if (rulesFromJson == null) {
                            throw JsonUtils.missingProperty("rules", "rules", reader);
                        }
                        rules = rulesFromJson;
                        bitMask &= -3;
                        continue;
                    case 2:
                        List<AutomationCatalogActionDto> catalogFromJson = this.listOfAutomationCatalogActionDtoAdapter.fromJson(reader);
                        if (catalogFromJson == null) {
                            throw JsonUtils.missingProperty("catalog", "catalog", reader);
                        }
                        catalog = catalogFromJson;
                        bitMask &= -5;
                        continue;
                    case 3:
                        List<AutomationCatalogTriggerDto> triggersFromJson = this.listOfAutomationCatalogTriggerDtoAdapter.fromJson(reader);
                        if (triggersFromJson == null) {
                            throw JsonUtils.missingProperty("triggers", "triggers", reader);
                        }
                        triggers = triggersFromJson;
                        bitMask &= -9;
                        continue;
                    case 4:
                        List<AutomationCatalogConditionDto> conditionsFromJson = this.listOfAutomationCatalogConditionDtoAdapter.fromJson(reader);
                        if (conditionsFromJson == null) {
                            throw JsonUtils.missingProperty("conditions", "conditions", reader);
                        }
                        conditions = conditionsFromJson;
                        bitMask &= -17;
                        continue;
                    case 5:
                        // Decoding the nested object runs the full AutomationLimitsDto conversion,
                        // and any failure there propagates out of this call.
                        AutomationLimitsDto limitsFromJson = this.automationLimitsDtoAdapter.fromJson(reader);
                        if (limitsFromJson == null) {
                            throw JsonUtils.missingProperty("limits", "limits", reader);
                        }
                        limits = limitsFromJson;
                        bitMask &= -33;
                        continue;
                    case 6:
                        // Any result read here clears bit 6, so a key that is present with a null
                        // value counts as present and takes the direct path. Only an absent key
                        // leaves the bit set.
                        testArmedRuleId = this.nullableStringAdapter.fromJson(reader);
                        bitMask &= -65;
                        continue;
                    default:
                        continue;
                }
            }
            reader.endObject();
            // -128 means all seven low bits were cleared. A body without testArmedRuleId ends at
            // -64 (bit value 64 still set) and goes through the reflective constructor instead.
            if (bitMask == -128) {
                return new AutomationStateDto(enabled.booleanValue(), Objects.requireNonNull(rules), Objects.requireNonNull(catalog), Objects.requireNonNull(triggers), Objects.requireNonNull(conditions), Objects.requireNonNull(limits), testArmedRuleId);
            }
            Constructor<AutomationStateDto> constructor = this.constructorRef;
            if (constructor == null) {
                // Parameter types follow the DTO constructor's order, then the int mask and the
                // marker type.
                constructor = AutomationStateDto.class.getDeclaredConstructor(Boolean.TYPE, List.class, List.class, List.class, List.class, AutomationLimitsDto.class, String.class, Integer.TYPE, JsonUtils.defaultConstructorMarker);
                this.constructorRef = constructor;
                constructor.getClass();
            }
            // Absent lists and limits are passed as null here, alongside the mask that records
            // they were not read.
            AutomationStateDto instance = constructor.newInstance(enabled, rules, catalog, triggers, conditions, limits, testArmedRuleId, Integer.valueOf(bitMask), null);
            instance.getClass();
            return instance;
        } catch (Throwable thrown) {
            // Checked reflective exceptions and all other failures leave through rethrow without
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final void toJson(JsonWriter writer, AutomationStateDto value) throws IOException {
        writer.getClass();
        if (value != null) {
            writer.beginObject();
            writer.name("enabled");
            // The helper writes the boolean and then the name rules, so the rules list follows
            // without its own name() call.
            BackCallbackSupport.writeBooleanProperty(value.getEnabled(), this.booleanAdapter, writer, "rules");
            this.listOfAutomationRuleAdapter.toJson(writer, value.getRules());
            writer.name("catalog");
            this.listOfAutomationCatalogActionDtoAdapter.toJson(writer, value.getCatalog());
            writer.name("triggers");
            this.listOfAutomationCatalogTriggerDtoAdapter.toJson(writer, value.getTriggers());
            writer.name("conditions");
            this.listOfAutomationCatalogConditionDtoAdapter.toJson(writer, value.getConditions());
            writer.name("limits");
            this.automationLimitsDtoAdapter.toJson(writer, value.getLimits());
            writer.name("testArmedRuleId");
            // Written even when null, through the same adapter used to read it.
            this.nullableStringAdapter.toJson(writer, value.getTestArmedRuleId());
            writer.endObject();
            return;
        }
        // For a null value no object is begun; Checks.fail receives a message that points to
        // nullSafe().
        Checks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final String toString() {
        // Returns a fixed label naming the adapter and AutomationStateDto.
        return BackCallbackSupport.generatedToString(40, "GeneratedJsonAdapter(AutomationStateDto)");
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
