/*
 * Moshi adapter for AutomationRule, the stored form of one automation rule. A rule holds an id and
 * name, an enabled flag, a trigger kind with schedule and params, a condition list and mode, a
 * cooldown, missed-run settings, an action list and a last fire time. Each nested type goes
 * through an adapter obtained from the Moshi instance in the constructor, so condition and action
 * entries use whatever adapters that instance holds for them. fromJson gathers fourteen properties
 * and records in a mask which ones were present. It builds the rule directly when all were, and
 * through a cached reflective constructor otherwise. toJson writes all fourteen names in options
 * order.
 */
package com.zenrevan.lenscast.automation.schedule;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.IOException;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

import unnamed.AdapterUtil;
import unnamed.CodegenSupport;
import unnamed.EmptyQualifierSet;
import unnamed.ErrorSupport;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.SelectOptions;
import unnamed.TypeUtil;

public final class AutomationRuleJsonAdapter extends JsonAdapter<AutomationRule> {

    /**
     * Reflective constructor, found on the first incomplete object and reused after that. It is
     * volatile so other threads see it, and racing lookups store the same constructor.
     */
    public volatile Constructor constructorCache;

    /**
     * A name's position in this table is both its switch case in fromJson and the bit it clears in
     * the mask (position 4, "minuteOfDay", clears 0x10). Inserting or reordering names means
     * renumbering both.
     */
    public final JsonReader.Options options = SelectOptions.of("id", "name", "enabled", "triggerType", "minuteOfDay", "daysMask", "triggerParams",
            "conditions", "conditionMode", "cooldownSeconds", "missedRunPolicy", "missedWindowMinutes", "actions",
            "lastFiredAt");

    public final JsonAdapter stringAdapter;

    public final JsonAdapter nameAdapter;

    public final JsonAdapter booleanAdapter;

    public final JsonAdapter wireAdapter;

    /**
     * Shared by all four int properties: minuteOfDay, daysMask, cooldownSeconds and
     * missedWindowMinutes.
     */
    public final JsonAdapter nullableIntAdapter;

    public final JsonAdapter triggerParamsAdapter;

    public final JsonAdapter conditionsAdapter;

    public final JsonAdapter wireAdapter4;

    public final JsonAdapter wireAdapter5;

    public final JsonAdapter wireAdapter6;

    public final JsonAdapter nullableLongAdapter;

    public AutomationRuleJsonAdapter(Moshi moshi) {
        EmptyQualifierSet noQualifiers = EmptyQualifierSet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, noQualifiers, "id");
        this.nameAdapter = moshi.adapter(String.class, noQualifiers, "name");
        this.booleanAdapter = moshi.adapter(boolean.class, noQualifiers, "enabled");
        this.wireAdapter = moshi.adapter(AutomationTriggerKind.class, noQualifiers, "triggerType");
        this.nullableIntAdapter = moshi.adapter(int.class, noQualifiers, "minuteOfDay");
        this.triggerParamsAdapter = moshi.adapter(TypeUtil.parameterized(Map.class, String.class, String.class), noQualifiers, "triggerParams");
        this.conditionsAdapter = moshi.adapter(TypeUtil.parameterized(List.class, AutomationConditionSpec.class), noQualifiers, "conditions");
        this.wireAdapter4 = moshi.adapter(ConditionMode.class, noQualifiers, "conditionMode");
        this.wireAdapter5 = moshi.adapter(MissedRunPolicy.class, noQualifiers, "missedRunPolicy");
        this.wireAdapter6 = moshi.adapter(TypeUtil.parameterized(List.class, AutomationActionSpec.class), noQualifiers, "actions");
        this.nullableLongAdapter = moshi.adapter(Long.class, noQualifiers, "lastFiredAt");
    }

    @Override
    public final String toString() {
        return CodegenSupport.sizedString(36, "GeneratedJsonAdapter(AutomationRule)");
    }

    @Override
    public final AutomationRule fromJson(JsonReader reader) throws IOException {
        try {
            // enabled and the four ints start at false and 0, so a non-null placeholder reaches
            // the reflective constructor when a property is absent. The mask passed with them
            // marks which values are placeholders.
            Boolean enabled = Boolean.FALSE;
            Integer minuteOfDay = 0;
            reader.beginObject();
            // minuteOfDay, cooldownSeconds, missedWindowMinutes and daysMask all start as the same
            // boxed 0. Each case later replaces only its own variable, so the sharing changes
            // nothing.
            Integer cooldownSeconds = minuteOfDay;
            Integer missedWindowMinutes = cooldownSeconds;
            // Bit set for every property that was not read yet.
            int mask = -1;
            String id = null;
            String name = null;
            AutomationTriggerKind triggerType = null;
            Map map = null;
            List conditions = null;
            ConditionMode conditionMode = null;
            MissedRunPolicy missedRunPolicy = null;
            List actions = null;
            Long lastFiredAt = null;
            Integer daysMask = missedWindowMinutes;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    // "id" is not checked for null, unlike every other case except "lastFiredAt".
                    // If "id" is missing, id stays null.
                    case 0:
                        id = (String) this.stringAdapter.fromJson(reader);
                        mask &= ~1;
                        break;
                    case 1:
                        name = (String) this.nameAdapter.fromJson(reader);
                        if (name == null) {
                            throw AdapterUtil.unexpectedNull("name", "name", reader);
                        }
                        mask &= ~2;
                        break;
                    case 2:
                        enabled = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (enabled == null) {
                            throw AdapterUtil.unexpectedNull("enabled", "enabled", reader);
                        }
                        mask &= ~4;
                        break;
                    case 3:
                        triggerType = (AutomationTriggerKind) this.wireAdapter.fromJson(reader);
                        if (triggerType == null) {
                            throw AdapterUtil.unexpectedNull("triggerType", "triggerType", reader);
                        }
                        mask &= ~8;
                        break;
                    case 4:
                        minuteOfDay = (Integer) this.nullableIntAdapter.fromJson(reader);
                        if (minuteOfDay == null) {
                            throw AdapterUtil.unexpectedNull("minuteOfDay", "minuteOfDay", reader);
                        }
                        mask &= ~0x10;
                        break;
                    case 5:
                        daysMask = (Integer) this.nullableIntAdapter.fromJson(reader);
                        if (daysMask == null) {
                            throw AdapterUtil.unexpectedNull("daysMask", "daysMask", reader);
                        }
                        mask &= ~0x20;
                        break;
                    case 6:
                        map = (Map) this.triggerParamsAdapter.fromJson(reader);
                        if (map == null) {
                            throw AdapterUtil.unexpectedNull("triggerParams", "triggerParams", reader);
                        }
                        mask &= ~0x40;
                        break;
                    case 7:
                        conditions = (List) this.conditionsAdapter.fromJson(reader);
                        if (conditions == null) {
                            throw AdapterUtil.unexpectedNull("conditions", "conditions", reader);
                        }
                        mask &= ~0x80;
                        break;
                    case 8:
                        conditionMode = (ConditionMode) this.wireAdapter4.fromJson(reader);
                        if (conditionMode == null) {
                            throw AdapterUtil.unexpectedNull("conditionMode", "conditionMode", reader);
                        }
                        mask &= ~0x100;
                        break;
                    case 9:
                        cooldownSeconds = (Integer) this.nullableIntAdapter.fromJson(reader);
                        if (cooldownSeconds == null) {
                            throw AdapterUtil.unexpectedNull("cooldownSeconds", "cooldownSeconds", reader);
                        }
                        mask &= ~0x200;
                        break;
                    case 10:
                        missedRunPolicy = (MissedRunPolicy) this.wireAdapter5.fromJson(reader);
                        if (missedRunPolicy == null) {
                            throw AdapterUtil.unexpectedNull("missedRunPolicy", "missedRunPolicy", reader);
                        }
                        mask &= ~0x400;
                        break;
                    case 11:
                        missedWindowMinutes = (Integer) this.nullableIntAdapter.fromJson(reader);
                        if (missedWindowMinutes == null) {
                            throw AdapterUtil.unexpectedNull("missedWindowMinutes", "missedWindowMinutes", reader);
                        }
                        mask &= ~0x800;
                        break;
                    case 12:
                        actions = (List) this.wireAdapter6.fromJson(reader);
                        if (actions == null) {
                            throw AdapterUtil.unexpectedNull("actions", "actions", reader);
                        }
                        mask &= ~0x1000;
                        break;
                    // lastFiredAt is a boxed Long read without a null check, so null remains a
                    // valid value. The bit is still cleared whenever the name appears.
                    case 13:
                        lastFiredAt = (Long) this.nullableLongAdapter.fromJson(reader);
                        mask &= ~0x2000;
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            // Clearing all fourteen bits gives -1 & ~0x3FFF = -16384, and only then is the plain
            // constructor used. Any missing name, even the nullable "lastFiredAt", leaves a bit
            // set and forces the reflective path.
            if (mask == -16384) {
                return new AutomationRule(id, name, enabled.booleanValue(), triggerType, minuteOfDay.intValue(),
                        daysMask.intValue(), map, conditions, conditionMode, cooldownSeconds.intValue(), missedRunPolicy,
                        missedWindowMinutes.intValue(), actions, lastFiredAt);
            }
            Constructor ctor = this.constructorCache;
            if (ctor == null) {
                // There are sixteen parameter types: the fourteen properties in options order,
                // then the int mask, then the marker class. Boolean.TYPE and Integer.TYPE match
                // the primitive constructor parameters.
                Class[] clsArr = new Class[16];
                clsArr[0] = String.class;
                clsArr[1] = String.class;
                clsArr[2] = Boolean.TYPE;
                clsArr[3] = AutomationTriggerKind.class;
                clsArr[4] = Integer.TYPE;
                clsArr[5] = Integer.TYPE;
                clsArr[6] = Map.class;
                clsArr[7] = List.class;
                clsArr[8] = ConditionMode.class;
                clsArr[9] = Integer.TYPE;
                clsArr[10] = MissedRunPolicy.class;
                clsArr[11] = Integer.TYPE;
                clsArr[12] = List.class;
                clsArr[13] = Long.class;
                clsArr[14] = Integer.TYPE;
                clsArr[15] = AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER;
                ctor = AutomationRule.class.getDeclaredConstructor(clsArr);
                this.constructorCache = ctor;
            }
            // Example: JSON without "cooldownSeconds" and "lastFiredAt" keeps bits 0x200 and
            // 0x2000 set, so mask is -16384 | 0x2200 = -7680. This call then receives
            // cooldownSeconds 0 and lastFiredAt null alongside that mask. Reflection unboxes the
            // boxed values for the primitive parameters.
            Object newInstance = ctor.newInstance(id, name, enabled, triggerType, minuteOfDay, daysMask, map, conditions,
                    conditionMode, cooldownSeconds, missedRunPolicy, missedWindowMinutes, actions, lastFiredAt, mask, null);
            return (AutomationRule) newInstance;
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, including checked exceptions from
            // getDeclaredConstructor and newInstance.
            throw rethrow$(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, AutomationRule value) throws IOException {
        AutomationRule value_ = value;
        // A null rule is refused with a message pointing to nullSafe, instead of being written as
        // JSON null.
        if (value_ == null) {
            ErrorSupport.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, value_.id);
        writer.name("name");
        this.nameAdapter.toJson(writer, value_.name);
        writer.name("enabled");
        // This helper writes the value of "enabled" and is given the next name, "triggerType",
        // which is why no separate name call comes before the triggerType value. The int helpers
        // below chain the same way, so moving a property means moving the following name with it.
        CodegenSupport.writeBooleanThenName(value_.enabled, this.booleanAdapter, writer, "triggerType");
        this.wireAdapter.toJson(writer, value_.triggerType);
        writer.name("minuteOfDay");
        // The value of minuteOfDay is followed by the name "daysMask", and the value of daysMask
        // by the name "triggerParams", so these two lines cover both int properties.
        CodegenSupport.writeIntThenName(value_.minuteOfDay, this.nullableIntAdapter, writer, "daysMask");
        CodegenSupport.writeIntThenName(value_.daysMask, this.nullableIntAdapter, writer, "triggerParams");
        this.triggerParamsAdapter.toJson(writer, value_.triggerParams);
        writer.name("conditions");
        this.conditionsAdapter.toJson(writer, value_.conditions);
        writer.name("conditionMode");
        this.wireAdapter4.toJson(writer, value_.conditionMode);
        writer.name("cooldownSeconds");
        CodegenSupport.writeIntThenName(value_.cooldownSeconds, this.nullableIntAdapter, writer, "missedRunPolicy");
        this.wireAdapter5.toJson(writer, value_.missedRunPolicy);
        writer.name("missedWindowMinutes");
        CodegenSupport.writeIntThenName(value_.missedWindowMinutes, this.nullableIntAdapter, writer, "actions");
        this.wireAdapter6.toJson(writer, value_.actions);
        writer.name("lastFiredAt");
        // A null lastFiredAt is passed straight to the Long adapter.
        this.nullableLongAdapter.toJson(writer, value_.lastFiredAt);
        writer.endObject();
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
