/*
 * Converts AutomationLimitsDto to and from a JSON object with nine integer properties and two
 * integer-list properties. fromJson matches each key against the options list and decodes its
 * value with one of two delegate adapters obtained from Moshi in the constructor. It also clears
 * one bit of a presence mask for each property read. When every bit has been cleared it calls the
 * DTO's public constructor; otherwise it looks up, caches and invokes the constructor that also
 * takes the mask. toJson writes all eleven properties in a fixed order and needs a non-null value.
 */
package com.zenrevan.lenscast.streaming.model;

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

public final class AutomationLimitsDtoJsonAdapter extends JsonAdapter<AutomationLimitsDto> {
    /**
     * Caches the mask-taking constructor found by reflection, so getDeclaredConstructor runs only
     * on the first decode that lacks a property. volatile makes the stored reference visible to
     * other threads; two threads racing here repeat the lookup and store equivalent constructors.
     */
    public volatile Constructor<AutomationLimitsDto> constructorRef;
    public final JsonAdapter<List<Integer>> listOfIntAdapter;
    public final JsonAdapter<Integer> intAdapter;
    /**
     * selectName returns a key's position in this list. The case labels and mask bits in fromJson
     * follow the same order: maxRules is case 0 with bit value 1, and missedWindowPresetMinutes is
     * case 10 with bit value 1024. Adding or reordering names means renumbering both.
     */
    public final JsonReader.Options options = StateHolder.ofStrings("maxRules", "maxActionsPerRule", "maxConditionsPerRule", "cooldownMinSeconds", "cooldownMaxSeconds", "cooldownDefaultSeconds", "cooldownPresetSeconds", "missedWindowMinMinutes", "missedWindowMaxMinutes", "missedWindowDefaultMinutes", "missedWindowPresetMinutes");

    public AutomationLimitsDtoJsonAdapter(Moshi moshi) {
        Class cls = Integer.TYPE;
        Failure3 failure3 = Failure3.NONE;
        // One int adapter, requested under the name maxRules, is reused for all nine int
        // properties, and the list adapter below serves both preset lists.
        this.intAdapter = moshi.adapter(cls, failure3, "maxRules");
        this.listOfIntAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, Integer.class), failure3, "cooldownPresetSeconds");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final AutomationLimitsDto fromJson(JsonReader reader) throws IOException {
        try {
            // getClass() acts as a null check, so a null reader fails with NullPointerException
            // before anything is read.
            reader.getClass();
            reader.beginObject();
            // The ints start at 0 rather than null because newInstance must unbox each of them
            // into an int parameter even when the property was absent. The lists can start as null
            // because their parameters are references.
            Integer maxRules = 0;
            Integer maxActionsPerRule = maxRules;
            Integer maxConditionsPerRule = maxRules;
            Integer cooldownMinSeconds = maxRules;
            Integer cooldownMaxSeconds = maxRules;
            Integer cooldownDefaultSeconds = maxRules;
            Integer missedWindowMinMinutes = maxRules;
            Integer missedWindowMaxMinutes = maxRules;
            Integer missedWindowDefaultMinutes = maxRules;
            // All bits start set and each property read clears its own bit, so a bit still set at
            // the end marks a property that never appeared.
            int bitMask = -1;
            List<Integer> cooldownPresetSeconds = null;
            List<Integer> missedWindowPresetMinutes = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Unknown keys are skipped together with their whole value, nested objects
                        // and arrays included.
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        maxRules = this.intAdapter.fromJson(reader);
                        // A null result is not stored; the exception built by
                        // JsonUtils.missingProperty is thrown instead.
                        if (maxRules == null) {
                            throw JsonUtils.missingProperty("maxRules", "maxRules", reader);
                        }
                        // -2 has every bit set except bit 0. A repeated key overwrites the earlier
                        // value and clears the same bit again, so duplicates leave the mask
                        // unchanged.
                        bitMask &= -2;
                        continue;
                    case 1:
                        maxActionsPerRule = this.intAdapter.fromJson(reader);
                        if (maxActionsPerRule == null) {
                            throw JsonUtils.missingProperty("maxActionsPerRule", "maxActionsPerRule", reader);
                        }
                        bitMask &= -3;
                        continue;
                    case 2:
                        maxConditionsPerRule = this.intAdapter.fromJson(reader);
                        if (maxConditionsPerRule == null) {
                            throw JsonUtils.missingProperty("maxConditionsPerRule", "maxConditionsPerRule", reader);
                        }
                        bitMask &= -5;
                        continue;
                    case 3:
                        cooldownMinSeconds = this.intAdapter.fromJson(reader);
                        if (cooldownMinSeconds == null) {
                            throw JsonUtils.missingProperty("cooldownMinSeconds", "cooldownMinSeconds", reader);
                        }
                        bitMask &= -9;
                        continue;
                    case 4:
                        cooldownMaxSeconds = this.intAdapter.fromJson(reader);
                        if (cooldownMaxSeconds == null) {
                            throw JsonUtils.missingProperty("cooldownMaxSeconds", "cooldownMaxSeconds", reader);
                        }
                        bitMask &= -17;
                        continue;
                    case 5:
                        cooldownDefaultSeconds = this.intAdapter.fromJson(reader);
                        if (cooldownDefaultSeconds == null) {
                            throw JsonUtils.missingProperty("cooldownDefaultSeconds", "cooldownDefaultSeconds", reader);
                        }
                        bitMask &= -33;
                        continue;
                    case 6:
                        cooldownPresetSeconds = this.listOfIntAdapter.fromJson(reader);
                        if (cooldownPresetSeconds == null) {
                            throw JsonUtils.missingProperty("cooldownPresetSeconds", "cooldownPresetSeconds", reader);
                        }
                        bitMask &= -65;
                        continue;
                    case 7:
                        missedWindowMinMinutes = this.intAdapter.fromJson(reader);
                        if (missedWindowMinMinutes == null) {
                            throw JsonUtils.missingProperty("missedWindowMinMinutes", "missedWindowMinMinutes", reader);
                        }
                        bitMask &= -129;
                        continue;
                    case 8:
                        missedWindowMaxMinutes = this.intAdapter.fromJson(reader);
                        if (missedWindowMaxMinutes == null) {
                            throw JsonUtils.missingProperty("missedWindowMaxMinutes", "missedWindowMaxMinutes", reader);
                        }
                        bitMask &= -257;
                        continue;
                    case 9:
                        missedWindowDefaultMinutes = this.intAdapter.fromJson(reader);
                        if (missedWindowDefaultMinutes == null) {
                            throw JsonUtils.missingProperty("missedWindowDefaultMinutes", "missedWindowDefaultMinutes", reader);
                        }
                        bitMask &= -513;
                        continue;
                    case 10:
                        missedWindowPresetMinutes = this.listOfIntAdapter.fromJson(reader);
                        if (missedWindowPresetMinutes == null) {
                            throw JsonUtils.missingProperty("missedWindowPresetMinutes", "missedWindowPresetMinutes", reader);
                        }
                        bitMask &= -1025;
                        continue;
                    default:
                        continue;
                }
            }
            reader.endObject();
            // -2048 is -1 with the low eleven bits cleared, which happens only when all eleven
            // properties were read. A body lacking only cooldownPresetSeconds ends at -1984 (bit
            // value 64 still set) and falls through to the reflective path.
            if (bitMask == -2048) {
                return new AutomationLimitsDto(maxRules.intValue(), maxActionsPerRule.intValue(), maxConditionsPerRule.intValue(), cooldownMinSeconds.intValue(), cooldownMaxSeconds.intValue(), cooldownDefaultSeconds.intValue(), Objects.requireNonNull(cooldownPresetSeconds), missedWindowMinMinutes.intValue(), missedWindowMaxMinutes.intValue(), missedWindowDefaultMinutes.intValue(), Objects.requireNonNull(missedWindowPresetMinutes));
            }
            Constructor<AutomationLimitsDto> constructor = this.constructorRef;
            if (constructor == null) {
                Class cls = Integer.TYPE;
                // The parameter types must match the DTO constructor's order (six ints, a list,
                // three ints, a list), followed by the int mask and the marker type. A mismatch
                // surfaces as NoSuchMethodException on the first partial decode.
                constructor = AutomationLimitsDto.class.getDeclaredConstructor(cls, cls, cls, cls, cls, cls, List.class, cls, cls, cls, List.class, cls, JsonUtils.defaultConstructorMarker);
                this.constructorRef = constructor;
                constructor.getClass();
            }
            // The mask records which properties were absent, and their placeholder values go in
            // beside it; the trailing null fills the marker parameter.
            AutomationLimitsDto instance = constructor.newInstance(maxRules, maxActionsPerRule, maxConditionsPerRule, cooldownMinSeconds, cooldownMaxSeconds, cooldownDefaultSeconds, cooldownPresetSeconds, missedWindowMinMinutes, missedWindowMaxMinutes, missedWindowDefaultMinutes, missedWindowPresetMinutes, Integer.valueOf(bitMask), null);
            instance.getClass();
            return instance;
        } catch (Throwable thrown) {
            // Reflective lookup and invocation throw checked exceptions that are not IOException.
            // rethrow passes these, and every other failure, to the caller without wrapping them
            // in another exception.
            throw rethrow(thrown);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final void toJson(JsonWriter writer, AutomationLimitsDto value) throws IOException {
        writer.getClass();
        if (value != null) {
            writer.beginObject();
            writer.name("maxRules");
            JsonAdapter<Integer> jsonAdapter = this.intAdapter;
            // Each helper call writes one int value and then the name given as its last argument.
            // That is why the list values below follow without a name() call of their own.
            BackCallbackSupport.writeIntProperty(value.getMaxRules(), jsonAdapter, writer, "maxActionsPerRule");
            BackCallbackSupport.writeIntProperty(value.getMaxActionsPerRule(), jsonAdapter, writer, "maxConditionsPerRule");
            BackCallbackSupport.writeIntProperty(value.getMaxConditionsPerRule(), jsonAdapter, writer, "cooldownMinSeconds");
            BackCallbackSupport.writeIntProperty(value.getCooldownMinSeconds(), jsonAdapter, writer, "cooldownMaxSeconds");
            BackCallbackSupport.writeIntProperty(value.getCooldownMaxSeconds(), jsonAdapter, writer, "cooldownDefaultSeconds");
            BackCallbackSupport.writeIntProperty(value.getCooldownDefaultSeconds(), jsonAdapter, writer, "cooldownPresetSeconds");
            JsonAdapter<List<Integer>> jsonAdapter2 = this.listOfIntAdapter;
            jsonAdapter2.toJson(writer, value.getCooldownPresetSeconds());
            writer.name("missedWindowMinMinutes");
            BackCallbackSupport.writeIntProperty(value.getMissedWindowMinMinutes(), jsonAdapter, writer, "missedWindowMaxMinutes");
            BackCallbackSupport.writeIntProperty(value.getMissedWindowMaxMinutes(), jsonAdapter, writer, "missedWindowDefaultMinutes");
            BackCallbackSupport.writeIntProperty(value.getMissedWindowDefaultMinutes(), jsonAdapter, writer, "missedWindowPresetMinutes");
            jsonAdapter2.toJson(writer, value.getMissedWindowPresetMinutes());
            writer.endObject();
            return;
        }
        // For a null value no object is begun; Checks.fail receives a message that points callers
        // to nullSafe().
        Checks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final String toString() {
        // Returns a fixed label naming the adapter and the DTO type it handles.
        return BackCallbackSupport.generatedToString(41, "GeneratedJsonAdapter(AutomationLimitsDto)");
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
