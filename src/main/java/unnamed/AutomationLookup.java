/*
 * Answers the automation screens' lookups. It forwards feature lookups to FeatureRegistry and maps
 * trigger and parameter ids to string resources through AutomationViewModel's companion tables. It
 * also formats minutes of the day and decides whether a time-of-day rule missed a run by asking
 * StreamSession.latestRun for a run between the rule's last firing and one StreamSession.MINUTE
 * before now.
 */
package unnamed;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.automation.AutomationViewModel;
import com.zenrevan.lenscast.automation.schedule.AutomationRule;
import com.zenrevan.lenscast.automation.schedule.AutomationTriggerKind;
import java.util.Collections;
import java.util.Locale;

/**
 * The automation catalogs as AutomationViewModel's companion hands them to the automation screens
 * (AutomationViewModel.catalog): the actions of the FeatureRegistry, the label of a trigger, a
 * minute of the day as text, and a rule's missed run.
 */
public class AutomationLookup {
    /** The action of that name in the app's FeatureRegistry, or null. */
    public static ActionDefinition findFeature(String name) {
        return FeatureRegistry.findFeature(name);
    }

    /** The label of the trigger with this id; an unknown one reads as the unknown action. */
    public static int triggerLabelRes(String id) {
        Integer res = AutomationViewModel.Companion.getTriggerLabels().get(id);
        return res != null ? res : R.string.automation_action_unknown;
    }

    /** 0..1439 as hours and minutes, 845 as "14:05". */
    public static String formatMinuteOfDay(int minuteOfDay) {
        // Neither part is wrapped, so 1500 gives "25:00", and the digits follow the default
        // locale.
        return String.format(Locale.getDefault(), "%02d:%02d", minuteOfDay / 60, minuteOfDay % 60);
    }

    /**
     * The run of an enabled time-of-day rule that fell after its last firing and did not fire (one
     * more than a minute past), or null. A rule that never fired has nothing missed, as in the rule
     * engine (StreamSession).
     */
    public static Missed missedInfo(AutomationRule rule) {
        Long last = rule.lastFiredAt;
        if (!rule.enabled || rule.triggerType != AutomationTriggerKind.TIME_OF_DAY || last == null) {
            return null;
        }
        // The search stops one StreamSession.MINUTE before now, so a run that came due within that
        // last stretch still counts as pending, not missed.
        Long run = StreamSession.latestRun(rule, last, System.currentTimeMillis() - StreamSession.MINUTE);
        if (run == null) {
            return null;
        }
        // The message argument is the rule's configured minuteOfDay, not the time of the run
        // found; that run is used only to decide that one exists.
        return new Missed(R.string.automation_missed_run, Collections.singletonList(formatMinuteOfDay(rule.minuteOfDay)));
    }

    /** The label of a trigger's parameter (keyed "type/param"); 0 where there is none (the field shows its name). */
    public static int triggerParamLabelRes(String type, String param) {
        Integer res = AutomationViewModel.Companion.getTriggerParams().get(type + "/" + param);
        return res != null ? res : 0;
    }

    /** The label of a condition's parameter (keyed "type/param"); an unknown one reads as the unknown action. */
    public static int conditionParamLabelRes(String type, String param) {
        Integer res = AutomationViewModel.Companion.getConditionParams().get(type + "/" + param);
        return res != null ? res : R.string.automation_action_unknown;
    }
}
