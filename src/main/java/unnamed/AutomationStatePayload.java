/*
 * Assembles the automation state payload in one pass. Each stored rule is copied with its
 * last-fired time normalised to epoch milliseconds. The action, trigger and condition registries
 * are then mapped to catalog DTOs through the shared paramDtos helper, and fixed limits with the
 * presets from AutomationLimitPresets are attached. The code reads only static registries and its
 * arguments, so each call builds a new payload.
 */
package unnamed;

import com.zenrevan.lenscast.automation.schedule.AutomationRule;
import com.zenrevan.lenscast.streaming.model.AutomationCatalogActionDto;
import com.zenrevan.lenscast.streaming.model.AutomationCatalogConditionDto;
import com.zenrevan.lenscast.streaming.model.AutomationCatalogParamDto;
import com.zenrevan.lenscast.streaming.model.AutomationCatalogTriggerDto;
import com.zenrevan.lenscast.streaming.model.AutomationLimitsDto;
import com.zenrevan.lenscast.streaming.model.AutomationStateDto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

/** AppUtils' automation state payload (what GET /api/automation answers), moved out of that merged class. */
public final class AutomationStatePayload {
    private AutomationStatePayload() {
    }

    /**
     * Builds the automation state payload: the rules with their last-fired time converted to epoch
     * milliseconds, the action, trigger and condition catalogs, and the automation limits.
     */
    public static AutomationStateDto buildAutomationState(
        boolean enabled,
        List rules,
        LinkedHashMap lastFiredAt,
        String testArmedRuleId
    ) {
        // The default zone is read once, so every rule in one payload is projected onto the same
        // zone even if the default changes during the call.
        TimeZone zone = TimeZone.getDefault();
        // The wire rules keep the order of rules, one entry per rule.
        ArrayList<AutomationRule> wireRules = new ArrayList<>(u01.s0(rules, 10));

        // The raw list is cast unchecked: an element that is not an AutomationRule throws
        // ClassCastException here, and the values in lastFiredAt must be Long.
        for (AutomationRule rule : (List<AutomationRule>) rules) {
            String ruleId = rule.id;
            Long projectedLastFiredAt;
            // A rule with a null id, or with no stored entry, goes out with no last-fired time.
            Long storedLastFiredAt = ruleId == null ? null : (Long) lastFiredAt.get(ruleId);
            if (storedLastFiredAt != null) {
                // Stored values fall into three bands, checked in order: negative, from
                // 1,000,000,000 up, and the day-and-minute band between them. That last band
                // covers only 0 to 999,999,999, so its day is at most 694,444 and fits the int
                // cast in startOfDayMillis.
                long stored = storedLastFiredAt;
                // A negative stored value means no time is sent.
                if (stored < 0L) {
                    projectedLastFiredAt = null;
                } else if (stored >= 1000000000L) {
                    // Values from 1,000,000,000 up are already epoch milliseconds and pass through
                    // unchanged.
                    projectedLastFiredAt = stored;
                } else {
                    // Smaller values hold day * 1440 + minute of day; project them onto the
                    // default time zone.
                    long day = stored / 1440L;
                    // For example, stored 2000 gives day 1 and minute 560, so the result is 560 *
                    // 60,000 = 33,600,000 ms (09:20) after that day's start in the zone.
                    projectedLastFiredAt = (int) (stored % 1440L) * 60000L + startOfDayMillis(day, zone);
                }
            } else {
                projectedLastFiredAt = null;
            }

            // Each rule goes out as a copy that carries the projected last-fired time.
            wireRules.add(AutomationRule.copy(rule, null, null, false, null, 0, 0, null, null, null, 0, null, 0, null, projectedLastFiredAt, 8191));
        }

        // The limits are constants and are the same on every call.
        AutomationLimitsDto limits = new AutomationLimitsDto(16, 8, 8, 0,
            86400, 60, AutomationLimitPresets.delayPresets, 1, 1440, 30, AutomationLimitPresets.intervalPresets);

        // Each catalog keeps its registry's iteration order, and every raw element is cast, so a
        // registry holding another type throws ClassCastException.
        Iterable actionSpecs = FeatureRegistry.features;
        ArrayList<AutomationCatalogActionDto> actions = new ArrayList<>(u01.s0(actionSpecs, 10));
        for (ActionDefinition action : (Iterable<ActionDefinition>) actionSpecs) {
            // The mode goes out as its enum constant name, so renaming a constant changes the wire
            // value.
            actions.add(new AutomationCatalogActionDto(action.name, paramDtos(action.params), action.mode.name(), action.interruptsStream,
                action.group, action.icon));
        }

        Iterable triggerSpecs = TriggerCatalog.triggers;
        ArrayList<AutomationCatalogTriggerDto> triggers = new ArrayList<>(u01.s0(triggerSpecs, 10));
        for (TriggerDefinition trigger : (Iterable<TriggerDefinition>) triggerSpecs) {
            triggers.add(new AutomationCatalogTriggerDto(trigger.key, paramDtos(trigger.params), trigger.group, trigger.icon));
        }

        Iterable conditionSpecs = ConditionRegistry.CONDITIONS;
        ArrayList<AutomationCatalogConditionDto> conditions = new ArrayList<>(u01.s0(conditionSpecs, 10));
        for (ParsedCameraAction condition : (Iterable<ParsedCameraAction>) conditionSpecs) {
            conditions.add(new AutomationCatalogConditionDto(condition.name, paramDtos(condition.params), condition.group, condition.icon));
        }

        // testArmedRuleId is passed through unchanged.
        return new AutomationStateDto(enabled, wireRules, actions, triggers, conditions, limits, testArmedRuleId);
    }

    /** The catalog's wire form of an action's, trigger's or condition's params. */
    private static ArrayList<AutomationCatalogParamDto> paramDtos(Iterable paramSpecs) {
        // Params keep their declared order; param.values must be non-null, since isEmpty is called
        // on it.
        ArrayList<AutomationCatalogParamDto> params = new ArrayList<>(u01.s0(paramSpecs, 10));
        for (ParamSpec param : (Iterable<ParamSpec>) paramSpecs) {
            // An empty option list is sent as null, not as an empty list.
            List options = !param.values.isEmpty() ? param.values : null;
            // The type is sent by enum name too, while min, max, defaultValue and autoAtZero pass
            // through unchanged.
            params.add(new AutomationCatalogParamDto(param.name, param.type.name(), param.min, param.max,
                param.optional, param.defaultValue, param.autoAtZero, options));
        }
        return params;
    }

    /** The start (00:00) of the day [day] days after the epoch's day in [zone], in epoch ms. */
    static long startOfDayMillis(long day, TimeZone zone) {
        // Clearing first zeroes every field, including the time of day, so the result is exactly
        // local midnight.
        Calendar calendar = Calendar.getInstance(zone);
        calendar.clear();
        calendar.set(1970, Calendar.JANUARY, 1);
        // Adding days through the calendar keeps local midnight across daylight-saving shifts: in
        // UTC day 1 gives 86,400,000 ms, while in a zone one hour ahead it gives 82,800,000.
        calendar.add(Calendar.DAY_OF_YEAR, (int) day);
        return calendar.getTimeInMillis();
    }
}
