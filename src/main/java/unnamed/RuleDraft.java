/*
 * An editable snapshot of an automation rule that keeps its trigger type, condition mode and
 * missed-run policy as string ids. Edits produce new instances through copy, which takes a bit
 * mask that chooses which fields keep the draft's values; ruleId is always carried over.
 * toAutomationRule resolves the string ids to their typed values, falls back to each type's
 * default when a lookup finds nothing, and builds the AutomationRule. equals, hashCode and
 * toString each cover all thirteen fields in declaration order.
 */
package unnamed;

import com.zenrevan.lenscast.automation.schedule.AutomationRule;
import com.zenrevan.lenscast.automation.schedule.AutomationTriggerKind;
import com.zenrevan.lenscast.automation.schedule.ConditionMode;
import com.zenrevan.lenscast.automation.schedule.MissedRunPolicy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.automation.BackCallbackSupport;
import unnamed.automation.CameraUtils;
import unnamed.automation.ConfigDelegates;
import unnamed.automation.CoreUtils;
import unnamed.automation.ScopeKt;

public final class RuleDraft {
    public final String ruleId;
    public final String ruleName;
    public final boolean enabled;
    /**
     * A string id that toAutomationRule resolves against AutomationTriggerKind; an id with no
     * match becomes the default kind rather than an error.
     */
    public final String triggerType;
    /**
     * Neither minuteOfDay nor daysMask is range-checked here; both pass to AutomationRule as
     * given.
     */
    public final int minuteOfDay;
    public final int daysMask;
    public final Map triggerParams;
    public final List conditions;
    /**
     * A string id that is resolved to a ConditionMode with the same default fallback as
     * triggerType.
     */
    public final String conditionMode;
    public final int cooldownSeconds;
    /**
     * A string id that is resolved to a MissedRunPolicy with the same default fallback as
     * triggerType.
     */
    public final String missedRunPolicy;
    public final int missedWindowMinutes;
    public final List actions;

    public RuleDraft(String ruleId, String ruleName, boolean enabled, String triggerType, int minuteOfDay, int daysMask, Map triggerParams, List conditions, String conditionMode, int cooldownSeconds, String missedRunPolicy, int missedWindowMinutes, List actions) {
        this.ruleId = ruleId;
        this.ruleName = ruleName;
        this.enabled = enabled;
        this.triggerType = triggerType;
        this.minuteOfDay = minuteOfDay;
        this.daysMask = daysMask;
        this.triggerParams = triggerParams;
        this.conditions = conditions;
        this.conditionMode = conditionMode;
        this.cooldownSeconds = cooldownSeconds;
        this.missedRunPolicy = missedRunPolicy;
        this.missedWindowMinutes = missedWindowMinutes;
        this.actions = actions;
    }

    /** copy$default under the name the rule editor calls it by. */
    public static RuleDraft copy(RuleDraft draft, String newName, boolean newEnabled, String newTriggerType, int newMinuteOfDay, int newDaysMask, Map newTriggerParams, ArrayList newConditions, String newConditionMode, int newCooldownSeconds, String newMissedRunPolicy, int newMissedWindowMinutes, ArrayList newActions, int mask) {
        return copy$default(draft, newName, newEnabled, newTriggerType, newMinuteOfDay, newDaysMask, newTriggerParams, newConditions, newConditionMode, newCooldownSeconds, newMissedRunPolicy, newMissedWindowMinutes, newActions, mask);
    }

    /**
     * Each set bit in mask keeps the draft's own value for one field, and each clear bit takes the
     * matching argument. Bit 2 controls the name, and each later field uses the next power of two,
     * up to 4096 for actions. Bit 1 is never read because ruleId always comes from the draft. For
     * example, mask 8188 sets every bit from 4 to 4096 and clears bit 2, so the result is a copy
     * with only the name replaced. Mask 0 takes every argument as given.
     */
    public static RuleDraft copy$default(RuleDraft draft, String newName, boolean newEnabled, String newTriggerType, int newMinuteOfDay, int newDaysMask, Map newTriggerParams, ArrayList newConditions, String newConditionMode, int newCooldownSeconds, String newMissedRunPolicy, int newMissedWindowMinutes, ArrayList newActions, int mask) {
        List conditions;
        List actions;
        int cooldownSeconds;
        int missedWindowMinutes;
        boolean enabled;
        String missedRunPolicy;
        String triggerType;
        int minuteOfDay;
        int daysMask;
        Map triggerParams;
        String conditionMode;
        String name;
        String id;
        if ((mask & 2) != 0) {
            name = draft.ruleName;
        } else {
            name = newName;
        }
        if ((mask & 4) != 0) {
            enabled = draft.enabled;
        } else {
            enabled = newEnabled;
        }
        if ((mask & 8) != 0) {
            triggerType = draft.triggerType;
        } else {
            triggerType = newTriggerType;
        }
        if ((mask & 16) != 0) {
            minuteOfDay = draft.minuteOfDay;
        } else {
            minuteOfDay = newMinuteOfDay;
        }
        if ((mask & 32) != 0) {
            daysMask = draft.daysMask;
        } else {
            daysMask = newDaysMask;
        }
        if ((mask & 64) != 0) {
            triggerParams = draft.triggerParams;
        } else {
            triggerParams = newTriggerParams;
        }
        if ((mask & 128) != 0) {
            conditions = draft.conditions;
        } else {
            conditions = newConditions;
        }
        if ((mask & 256) != 0) {
            conditionMode = draft.conditionMode;
        } else {
            conditionMode = newConditionMode;
        }
        if ((mask & 512) != 0) {
            cooldownSeconds = draft.cooldownSeconds;
        } else {
            cooldownSeconds = newCooldownSeconds;
        }
        if ((mask & 1024) != 0) {
            missedRunPolicy = draft.missedRunPolicy;
        } else {
            missedRunPolicy = newMissedRunPolicy;
        }
        if ((mask & 2048) != 0) {
            missedWindowMinutes = draft.missedWindowMinutes;
        } else {
            missedWindowMinutes = newMissedWindowMinutes;
        }
        if ((mask & 4096) != 0) {
            actions = draft.actions;
        } else {
            actions = newActions;
        }
        // getClass forces a null check, so a null draft throws here even when the mask read none
        // of its fields.
        draft.getClass();
        id = draft.ruleId;
        return new RuleDraft(id, name, enabled, triggerType, minuteOfDay, daysMask, triggerParams, conditions, conditionMode, cooldownSeconds, missedRunPolicy, missedWindowMinutes, actions);
    }

    /**
     * Each id is looked up in the type's id map. A null result is replaced by that type's default,
     * so a draft with an unmatched id still converts instead of failing.
     */
    public final AutomationRule toAutomationRule() {
        AutomationTriggerKind.Companion.getClass();
        AutomationTriggerKind automationTriggerKind = (AutomationTriggerKind) ScopeKt.lookup(this.triggerType, AutomationTriggerKind.getById());
        if (automationTriggerKind == null) {
            automationTriggerKind = AutomationTriggerKind.getDefault();
        }
        ConditionMode.Companion.getClass();
        ConditionMode conditionMode = (ConditionMode) ScopeKt.lookup(this.conditionMode, ConditionMode.getById());
        if (conditionMode == null) {
            conditionMode = ConditionMode.getDefault();
        }
        MissedRunPolicy.Companion.getClass();
        MissedRunPolicy missedRunPolicy = (MissedRunPolicy) ScopeKt.lookup(this.missedRunPolicy, MissedRunPolicy.getById());
        if (missedRunPolicy == null) {
            missedRunPolicy = MissedRunPolicy.getDefault();
        }
        return new AutomationRule(this.ruleId, this.ruleName, this.enabled, automationTriggerKind, this.minuteOfDay, this.daysMask, this.triggerParams, this.conditions, conditionMode, this.cooldownSeconds, missedRunPolicy, this.missedWindowMinutes, this.actions, null, 8192, null);
    }

    /**
     * Fields are compared in declaration order and the method returns false at the first
     * difference. Strings and collections use null-aware Equality.areEqual, and the ints and the
     * boolean use ==.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RuleDraft)) {
            return false;
        }
        RuleDraft ruleDraft = (RuleDraft) obj;
        if (!Equality.areEqual(this.ruleId, ruleDraft.ruleId)) {
            return false;
        }
        if (!Equality.areEqual(this.ruleName, ruleDraft.ruleName)) {
            return false;
        }
        if (this.enabled != ruleDraft.enabled) {
            return false;
        }
        if (!Equality.areEqual(this.triggerType, ruleDraft.triggerType)) {
            return false;
        }
        if (this.minuteOfDay != ruleDraft.minuteOfDay) {
            return false;
        }
        if (this.daysMask != ruleDraft.daysMask) {
            return false;
        }
        if (!Equality.areEqual(this.triggerParams, ruleDraft.triggerParams)) {
            return false;
        }
        if (!Equality.areEqual(this.conditions, ruleDraft.conditions)) {
            return false;
        }
        if (!Equality.areEqual(this.conditionMode, ruleDraft.conditionMode)) {
            return false;
        }
        if (this.cooldownSeconds != ruleDraft.cooldownSeconds) {
            return false;
        }
        if (!Equality.areEqual(this.missedRunPolicy, ruleDraft.missedRunPolicy)) {
            return false;
        }
        if (this.missedWindowMinutes != ruleDraft.missedWindowMinutes) {
            return false;
        }
        if (!Equality.areEqual(this.actions, ruleDraft.actions)) {
            return false;
        }
        return true;
    }

    /**
     * The fields are folded in declaration order as result * 31 + fieldHash, and enabled
     * contributes 1231 or 1237, the same values Boolean.hashCode uses. Only ruleId has an explicit
     * null guard, where null hashes to 0; triggerParams and actions have hashCode called directly,
     * so they must be non-null.
     */
    public final int hashCode() {
        String str = this.ruleId;
        int result = ConfigDelegates.hashString(this.ruleName, (str == null ? 0 : str.hashCode()) * 31, 31);
        int enabledHash = this.enabled ? 1231 : 1237;
        return this.actions.hashCode() + ((ConfigDelegates.hashString(this.missedRunPolicy, (ConfigDelegates.hashString(this.conditionMode, CameraUtils.hashObject(this.conditions, (this.triggerParams.hashCode() + ((((ConfigDelegates.hashString(this.triggerType, (result + enabledHash) * 31, 31) + this.minuteOfDay) * 31) + this.daysMask) * 31)) * 31, 31), 31) + this.cooldownSeconds) * 31, 31) + this.missedWindowMinutes) * 31);
    }

    /**
     * Produces RuleDraft(id=..., name=..., ...) with fields in declaration order, built through
     * helper appenders that insert each label before its value, and ends with actions and a
     * closing parenthesis.
     */
    public final String toString() {
        StringBuilder builder = CameraUtils.startBuilder("RuleDraft(id=", this.ruleId, ", name=", this.ruleName, ", enabled=");
        CoreUtils.appendFields(", triggerType=", this.triggerType, ", minuteOfDay=", builder, this.enabled);
        BackCallbackSupport.appendInts(builder, this.minuteOfDay, ", daysMask=", this.daysMask, ", triggerParams=");
        builder.append(this.triggerParams);
        builder.append(", conditions=");
        builder.append(this.conditions);
        builder.append(", conditionMode=");
        builder.append(this.conditionMode);
        builder.append(", cooldownSeconds=");
        builder.append(this.cooldownSeconds);
        builder.append(", missedRunPolicy=");
        builder.append(this.missedRunPolicy);
        builder.append(", missedWindowMinutes=");
        builder.append(this.missedWindowMinutes);
        builder.append(", actions=");
        return CameraUtils.finishBuilder(builder, this.actions, ")");
    }
}
