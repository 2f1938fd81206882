/*
 * Holds one automation rule as an immutable value. Its fourteen public final fields are set once
 * by the main constructor, which rejects null for every reference except id and lastFiredAt. The
 * mask constructor and copy both end in that constructor: the first fills unset properties with
 * defaults, the second with the source rule's values, so the null checks apply on every path.
 * equals, hashCode and toString cover all fourteen properties, so two rules are equal exactly when
 * every property matches.
 */
package com.zenrevan.lenscast.automation.schedule;

import com.squareup.moshi.JsonClass;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One automation rule as stored in the settings and sent over the web API. Every property has a
 * default, so AutomationRuleJsonAdapter takes the mask constructor when a key is absent: id and
 * lastFiredAt default to null, lists and params to empty, the enums to their DEFAULT.
 */
@JsonClass(generateAdapter = true)
public final class AutomationRule {

    /**
     * May be null; equals compares it with Objects.equals.
     */
    public final String id;

    public final String name;

    public final boolean enabled;

    public final AutomationTriggerKind triggerType;

    /**
     * Any int is accepted; the mask constructor defaults it to 0.
     */
    public final int minuteOfDay;

    /**
     * Defaults to 0x7F, the low seven bits all set; the constructor takes any int.
     */
    public final int daysMask;

    /**
     * Never null after construction; the field holds the map reference that was passed in.
     */
    public final Map<String, String> triggerParams;

    /**
     * Compared with List.equals, so the same conditions in another order make the rules unequal.
     */
    public final List<AutomationConditionSpec> conditions;

    public final ConditionMode conditionMode;

    public final int cooldownSeconds;

    public final MissedRunPolicy missedRunPolicy;

    public final int missedWindowMinutes;

    public final List<AutomationActionSpec> actions;

    /**
     * Null when the key was absent; bit 0x2000 of the mask constructor forces null.
     */
    public final Long lastFiredAt;

    public AutomationRule(String id, String name, boolean enabled, AutomationTriggerKind triggerType, int minuteOfDay,
            int daysMask, Map triggerParams, List conditions, ConditionMode conditionMode, int cooldownSeconds,
            MissedRunPolicy missedRunPolicy, int missedWindowMinutes, List actions, Long lastFiredAt) {
        // id and lastFiredAt are the only references taken without a null check; any other null
        // reference argument throws NullPointerException naming the parameter.
        this.id = id;
        this.name = Objects.requireNonNull(name, "name");
        this.enabled = enabled;
        this.triggerType = Objects.requireNonNull(triggerType, "triggerType");
        this.minuteOfDay = minuteOfDay;
        this.daysMask = daysMask;
        this.triggerParams = Objects.requireNonNull(triggerParams, "triggerParams");
        this.conditions = Objects.requireNonNull(conditions, "conditions");
        this.conditionMode = Objects.requireNonNull(conditionMode, "conditionMode");
        this.cooldownSeconds = cooldownSeconds;
        this.missedRunPolicy = Objects.requireNonNull(missedRunPolicy, "missedRunPolicy");
        this.missedWindowMinutes = missedWindowMinutes;
        this.actions = Objects.requireNonNull(actions, "actions");
        this.lastFiredAt = lastFiredAt;
    }

    /**
     * Bit n of mask set takes the default of the n-th property (in the order above) instead of the
     * argument.
     */
    public AutomationRule(String id, String name, boolean enabled, AutomationTriggerKind triggerType, int minuteOfDay,
            int daysMask, Map triggerParams, List conditions, ConditionMode conditionMode, int cooldownSeconds,
            MissedRunPolicy missedRunPolicy, int missedWindowMinutes, List actions, Long lastFiredAt, int mask,
            DefaultConstructorMarker marker) {
        // Example: mask 0x2002 with a null name gives name "" and lastFiredAt null, and the other
        // twelve come from the arguments. A null name only gets past the check when its bit is
        // set.
        this((mask & 1) != 0 ? null : id,
                (mask & 2) != 0 ? "" : name,
                (mask & 4) != 0 ? true : enabled,
                (mask & 8) != 0 ? AutomationTriggerKind.getDefault() : triggerType,
                (mask & 0x10) != 0 ? 0 : minuteOfDay,
                (mask & 0x20) != 0 ? 0x7F : daysMask,
                (mask & 0x40) != 0 ? Collections.emptyMap() : triggerParams,
                (mask & 0x80) != 0 ? Collections.emptyList() : conditions,
                (mask & 0x100) != 0 ? ConditionMode.getDefault() : conditionMode,
                (mask & 0x200) != 0 ? 0 : cooldownSeconds,
                (mask & 0x400) != 0 ? MissedRunPolicy.getDefault() : missedRunPolicy,
                (mask & 0x800) != 0 ? 0 : missedWindowMinutes,
                (mask & 0x1000) != 0 ? Collections.emptyList() : actions,
                (mask & 0x2000) != 0 ? null : lastFiredAt);
    }

    /**
     * Copy of rule: bit n of mask set keeps the rule's own n-th property, a clear bit takes the
     * argument.
     */
    public static AutomationRule copy(AutomationRule rule, String id, String name, boolean enabled,
            AutomationTriggerKind triggerType, int minuteOfDay, int daysMask, Map triggerParams, List conditions,
            ConditionMode conditionMode, int cooldownSeconds, MissedRunPolicy missedRunPolicy, int missedWindowMinutes,
            List actions, Long lastFiredAt, int mask) {
        // Example: mask 0x3FFF keeps all fourteen properties and yields a rule equal to the
        // source. Mask 0x3FFB keeps everything except enabled, so only that argument is used. A
        // clear bit on a reference property passes the argument straight to the constructor, so
        // null there throws.
        return new AutomationRule((mask & 1) != 0 ? rule.id : id,
                (mask & 2) != 0 ? rule.name : name,
                (mask & 4) != 0 ? rule.enabled : enabled,
                (mask & 8) != 0 ? rule.triggerType : triggerType,
                (mask & 0x10) != 0 ? rule.minuteOfDay : minuteOfDay,
                (mask & 0x20) != 0 ? rule.daysMask : daysMask,
                (mask & 0x40) != 0 ? rule.triggerParams : triggerParams,
                (mask & 0x80) != 0 ? rule.conditions : conditions,
                (mask & 0x100) != 0 ? rule.conditionMode : conditionMode,
                (mask & 0x200) != 0 ? rule.cooldownSeconds : cooldownSeconds,
                (mask & 0x400) != 0 ? rule.missedRunPolicy : missedRunPolicy,
                (mask & 0x800) != 0 ? rule.missedWindowMinutes : missedWindowMinutes,
                (mask & 0x1000) != 0 ? rule.actions : actions,
                (mask & 0x2000) != 0 ? rule.lastFiredAt : lastFiredAt);
    }

    /** SettingsMapper's name for copy. */
    public static AutomationRule copyWithDefaults(AutomationRule rule, String id, String name, boolean enabled,
            AutomationTriggerKind triggerType, int minuteOfDay, int daysMask, Map triggerParams, List conditions,
            ConditionMode conditionMode, int cooldownSeconds, MissedRunPolicy missedRunPolicy, int missedWindowMinutes,
            List actions, Long lastFiredAt, int mask) {
        // Forwards every argument unchanged, so its mask means the same as copy's.
        return copy(rule, id, name, enabled, triggerType, minuteOfDay, daysMask, triggerParams, conditions,
                conditionMode, cooldownSeconds, missedRunPolicy, missedWindowMinutes, actions, lastFiredAt, mask);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutomationRule)) {
            return false;
        }
        AutomationRule o = (AutomationRule) other;
        // Enums are compared by identity, which matches their equals. The non-null reference
        // fields call equals directly because the constructor rejected null for them.
        return Objects.equals(id, o.id) && name.equals(o.name) && enabled == o.enabled && triggerType == o.triggerType
                && minuteOfDay == o.minuteOfDay && daysMask == o.daysMask && triggerParams.equals(o.triggerParams)
                && conditions.equals(o.conditions) && conditionMode == o.conditionMode
                && cooldownSeconds == o.cooldownSeconds && missedRunPolicy == o.missedRunPolicy
                && missedWindowMinutes == o.missedWindowMinutes && actions.equals(o.actions)
                && Objects.equals(lastFiredAt, o.lastFiredAt);
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen values that equals compares, boxing the primitives, so equal
        // rules give equal hashes.
        return Objects.hash(id, name, enabled, triggerType, minuteOfDay, daysMask, triggerParams, conditions,
                conditionMode, cooldownSeconds, missedRunPolicy, missedWindowMinutes, actions, lastFiredAt);
    }

    @Override
    public String toString() {
        // Prints every property in declaration order, with the maps and lists in full.
        return "AutomationRule(id=" + id + ", name=" + name + ", enabled=" + enabled + ", triggerType=" + triggerType
                + ", minuteOfDay=" + minuteOfDay + ", daysMask=" + daysMask + ", triggerParams=" + triggerParams
                + ", conditions=" + conditions + ", conditionMode=" + conditionMode + ", cooldownSeconds="
                + cooldownSeconds + ", missedRunPolicy=" + missedRunPolicy + ", missedWindowMinutes="
                + missedWindowMinutes + ", actions=" + actions + ", lastFiredAt=" + lastFiredAt + ")";
    }
}
