package unnamed;

import com.squareup.moshi.Moshi;
import com.zenrevan.lenscast.automation.schedule.AutomationTriggerKind;
import com.zenrevan.lenscast.automation.schedule.ConditionMode;
import com.zenrevan.lenscast.automation.schedule.MissedRunPolicy;

public final class MoshiHolder {
    /**
     * Single shared instance with the SecretString and automation enum adapters registered, built once at class load.
     */
    public static final Moshi moshi;

    static {
        Moshi.Builder r = new Moshi.Builder();
        r.add(SecretString.class, SecretStringAdapter.INSTANCE);
        // The automation enums travel as their wire ids ("time_of_day", "all", "catch_up").
        r.add(AutomationTriggerKind.class, AutomationTriggerKind.WIRE_ADAPTER);
        r.add(ConditionMode.class, ConditionMode.WIRE_ADAPTER);
        r.add(MissedRunPolicy.class, MissedRunPolicy.WIRE_ADAPTER);
        moshi = r.build();
    }
}
