/*
 * Defines a suspend lambda with two behaviours chosen by kind. Each behaviour derives flags and
 * writes them into the application's SensorMonitor while holding the monitor's lock. Kind 0 gets a
 * pair of a flag and a rule list, and decides whether any enabled rule needs illuminance. Kind 1
 * gets a pair of a zone list and a boolean: it sets the zone flag, then passes the boolean to
 * setActive. invoke creates a fresh instance holding the pair and runs invokeSuspend once with
 * Unit.
 */
package unnamed;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.automation.schedule.AutomationConditionSpec;
import com.zenrevan.lenscast.automation.schedule.AutomationRule;

import java.util.Iterator;
import java.util.List;

public final class IlluminanceSyncCoroutine extends AbstractSuspendLambda implements SuspendFunction2 {
    public Object state;
    public final byte kind;
    public final MainApplication application;

    public IlluminanceSyncCoroutine(MainApplication application, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.application = application;
    }

    /**
     * The match is true only when the flag is set, the list is non-empty and some enabled rule
     * qualifies. A rule qualifies if it has the ILLUMINANCE trigger type or lists a condition of
     * type "illuminance". For example, a true flag and one enabled time-trigger rule with
     * conditions [time, illuminance] give true.
     */
    private final Object applyIlluminanceRule(Object result) {
        Pair2 pair = (Pair2) this.state;
        // A failed incoming result is rethrown before the pair's values are used.
        ResultKt.throwOnFailure(result);
        boolean booleanValue = (Boolean) pair.first;
        List rules = (List) pair.second;
        SensorMonitor yk = application.getSensorMonitor();
        rules.getClass();
        boolean matched;
        l1: {
            if (booleanValue && !rules.isEmpty()) {
                l2: for (AutomationRule rule : (List<AutomationRule>) rules) {
                    if (rule.enabled) {
                        if (rule.triggerType != com.zenrevan.lenscast.automation.schedule.AutomationTriggerKind.ILLUMINANCE) {
                            List conditions = rule.conditions;
                            // An enabled rule with another trigger and an empty condition list
                            // cannot match, so the scan moves to the next rule.
                            if (conditions != null && conditions.isEmpty()) {
                                continue;
                            }
                            Iterator iterator = conditions.iterator();
                            // Conditions are scanned until one has the type "illuminance"; running
                            // out sends control back to the outer loop for the next rule.
                            do {
                                if (!iterator.hasNext()) {
                                    continue l2;
                                }
                            } while (!Equality.areEqual(((AutomationConditionSpec) iterator.next()).type, "illuminance"));
                        }
                        matched = true;
                        break l1;
                    }
                }
            }
            // This is reached when the flag is false, the list is empty or no rule qualifies.
            matched = false;
        }
        // The flag is written and registration updated inside one lock, so code synchronizing on
        // the monitor sees both steps together.
        synchronized (yk) {
            yk.illuminanceNeeded = matched;
            yk.updateRegistration();
        }
        return Unit.a;
    }

    /**
     * Each call builds a new instance with the same kind and application and stores the argument
     * as its state, so every invocation works on its own pair.
     */
    @Override
    public final Continuation create(Object state, Continuation completion) {
        byte kind = this.kind;
        MainApplication application = this.application;
        switch (kind) {
            case 0:
                {
                    IlluminanceSyncCoroutine coroutine = new IlluminanceSyncCoroutine(application, completion, (byte) 0);
                    coroutine.state = state;
                    return coroutine;
                }
            default:
                {
                    IlluminanceSyncCoroutine coroutine = new IlluminanceSyncCoroutine(application, completion, (byte) 1);
                    coroutine.state = state;
                    return coroutine;
                }
        }
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        byte kind = this.kind;
        Unit unit = Unit.a;
        Pair2 pair = (Pair2) arg0;
        Continuation completion = (Continuation) arg1;
        switch (kind) {
            case 0:
                {
                    ((IlluminanceSyncCoroutine) create(pair, completion)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((IlluminanceSyncCoroutine) create(pair, completion)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                return applyIlluminanceRule(result);
            default:
                {
                    Pair2 pair = (Pair2) this.state;
                    ResultKt.throwOnFailure(result);
                    ZoneList zone = (ZoneList) pair.first;
                    boolean booleanValue = (Boolean) pair.second;
                    SensorMonitor yk = application.getSensorMonitor();
                    // The zone counts as enabled only when it is both enabled and active.
                    boolean enabled = zone.enabled && zone.active;
                    synchronized (yk) {
                        yk.zoneEnabled = enabled;
                        yk.updateRegistration();
                    }
                    // setActive runs outside the synchronized block, after the zone flag is
                    // written.
                    application.getSensorMonitor().setActive(booleanValue);
                    return Unit.a;
                }
        }
    }
}
