/*
 * Builds the detection settings list as a two-argument function that takes the object named
 * composerImpl and an Integer flag word. It reads its settings from Compose MutableState holders
 * captured at construction. For each setting, invoke reads the current value, gets a listener
 * bound to the SettingsViewModel, and passes both to FlowUtils.switchRow, FlowUtils.sliderRow, a
 * picker, a selector or the endpoint field. This class only calls getValue on the states and never
 * setValue, so values come in through the states and changes go out through the listeners. Rows
 * nest by toggle: a section's sub-rows are emitted only while its parent switch reads true.
 * Sections run in a fixed order: motion, sound, local alerts, tamper, push, endpoint, then
 * on-device detection.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.settings.SettingsViewModel;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Each instance is bound to one view model and one fixed set of state holders. Invoke can be
 * called many times and rereads every state on each call, so a new value in any captured state
 * shows up on the next call without building a new object.
 */
public final class DetectionSettingsContent implements Function2 {
    /**
     * Passed to every listener constructor in invoke. Each listener is rebuilt when
     * composerImpl.h(viewModel) returns true, so a different view model gets fresh listeners
     * instead of reusing ones bound to the old instance.
     */
    public final SettingsViewModel $viewModel;
    /**
     * May be null. When it is null, no info button is emitted next to the motion switch and only
     * the empty branch key is opened.
     */
    public final Function0 $infoContent;
    /**
     * Boolean-valued states drive switches and gate nested rows, and Number-valued states feed
     * sliders. Invoke casts each value to the type it expects, so a state holding another type
     * throws ClassCastException during invoke.
     */
    public final MutableState $motionEnabled;
    public final MutableState $motionSensitivity;
    public final MutableState $motionCooldown;
    public final MutableState $recordOnMotion;
    public final MutableState $postRollSeconds;
    public final MutableState $armOnSchedule;
    public final MutableState $armFrom;
    public final MutableState $armUntil;
    /**
     * Read as a Number and passed to the day picker as a single int, so all selected days travel
     * together in one integer rather than in a set.
     */
    public final MutableState $armDays;
    public final MutableState $soundEnabled;
    public final MutableState $soundThreshold;
    public final MutableState $adaptiveNoiseFloor;
    public final MutableState $soundCooldown;
    public final MutableState $recordOnSound;
    public final MutableState $soundClassification;
    public final MutableState $soundMinConfidence;
    /**
     * Holds a Set that goes straight to the sound class selector. Like $soundTriggerClasses and
     * $armDays, its listener captures the state object as well as the view model.
     */
    public final MutableState $soundClassifications;
    public final MutableState $soundTrigger;
    public final MutableState $soundTriggerClasses;
    /**
     * Despite the name, invoke casts this value to SoundClassifierStatus. A null value hides the
     * classifier status row instead of failing.
     */
    public final MutableState $soundTriggerConfig;
    public final MutableState $localAlertsEnabled;
    public final MutableState $quietHoursEnabled;
    public final MutableState $quietFrom;
    public final MutableState $quietUntil;
    public final MutableState $tamperEnabled;
    public final MutableState $pushEnabled;
    public final MutableState $unifiedPushEnabled;
    /**
     * Must hold a non-null PushAvailability whenever either push switch is on, because invoke then
     * reads its available field without a null check.
     */
    public final MutableState $pushAvailability;
    public final MutableState $pushEndpointUrl;
    public final MutableState $mlEnabled;
    public final MutableState $mlMinConfidence;
    public final MutableState $alertPeople;
    public final MutableState $alertAnimals;
    public final MutableState $alertVehicles;
    /**
     * Cast to DetectionModelStatus and read only while on-device detection is on.
     */
    public final MutableState $detectionClasses;

    /**
     * Parameter order differs from field order: armDays, soundClassifications and
     * soundTriggerClasses come right after infoContent. Almost every parameter has type
     * MutableState, so swapping two arguments still compiles but wires a row to the wrong setting.
     * Callers must follow this exact order.
     */
    public DetectionSettingsContent(SettingsViewModel viewModel, Function0 infoContent, MutableState armDays,
            MutableState soundClassifications, MutableState soundTriggerClasses, MutableState motionEnabled, MutableState motionSensitivity,
            MutableState motionCooldown, MutableState recordOnMotion, MutableState postRollSeconds, MutableState armOnSchedule, MutableState armFrom,
            MutableState armUntil, MutableState soundEnabled, MutableState soundThreshold, MutableState adaptiveNoiseFloor, MutableState soundCooldown,
            MutableState recordOnSound, MutableState soundClassification, MutableState soundMinConfidence, MutableState soundTrigger,
            MutableState soundTriggerConfig, MutableState localAlertsEnabled, MutableState quietHoursEnabled, MutableState quietFrom, MutableState quietUntil,
            MutableState tamperEnabled, MutableState pushEnabled, MutableState unifiedPushEnabled, MutableState pushAvailability, MutableState pushEndpointUrl,
            MutableState mlEnabled, MutableState mlMinConfidence, MutableState alertPeople, MutableState alertAnimals, MutableState alertVehicles,
            MutableState detectionClasses) {
        super();
        this.$viewModel = viewModel;
        this.$infoContent = infoContent;
        this.$armDays = armDays;
        this.$soundClassifications = soundClassifications;
        this.$soundTriggerClasses = soundTriggerClasses;
        this.$motionEnabled = motionEnabled;
        this.$motionSensitivity = motionSensitivity;
        this.$motionCooldown = motionCooldown;
        this.$recordOnMotion = recordOnMotion;
        this.$postRollSeconds = postRollSeconds;
        this.$armOnSchedule = armOnSchedule;
        this.$armFrom = armFrom;
        this.$armUntil = armUntil;
        this.$soundEnabled = soundEnabled;
        this.$soundThreshold = soundThreshold;
        this.$adaptiveNoiseFloor = adaptiveNoiseFloor;
        this.$soundCooldown = soundCooldown;
        this.$recordOnSound = recordOnSound;
        this.$soundClassification = soundClassification;
        this.$soundMinConfidence = soundMinConfidence;
        this.$soundTrigger = soundTrigger;
        this.$soundTriggerConfig = soundTriggerConfig;
        this.$localAlertsEnabled = localAlertsEnabled;
        this.$quietHoursEnabled = quietHoursEnabled;
        this.$quietFrom = quietFrom;
        this.$quietUntil = quietUntil;
        this.$tamperEnabled = tamperEnabled;
        this.$pushEnabled = pushEnabled;
        this.$unifiedPushEnabled = unifiedPushEnabled;
        this.$pushAvailability = pushAvailability;
        this.$pushEndpointUrl = pushEndpointUrl;
        this.$mlEnabled = mlEnabled;
        this.$mlMinConfidence = mlMinConfidence;
        this.$alertPeople = alertPeople;
        this.$alertAnimals = alertAnimals;
        this.$alertVehicles = alertVehicles;
        this.$detectionClasses = detectionClasses;
    }

    /**
     * Casts the first argument to qo2 and the second to Integer, so other types throw
     * ClassCastException. It always returns Unit.INSTANCE; its only effect is the calls it makes
     * on composerImpl.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        qo2 composerImpl = (qo2) object;
        int changed = (Integer) object2;
        // Read once and shared by the arm-from, arm-until, quiet-from and quiet-until sliders,
        // which all pass 95 and the flag pair 24960, 32. Changing this range changes all four
        // sliders together.
        xz0 timeOfDayRange = RoomTransactionUtils.timeOfDayRange;
        // Passes bit 0 of changed and whether the low two bits differ from 2. For changed = 2 the
        // second argument is false, and for changed = 3 it is true. When S returns false, nothing
        // below runs and only V is called.
        if (composerImpl.S(changed & 1, (changed & 3) != 2)) {
            // Motion detection
            String motionTitle = nw3.q(R.string.detection_motion, composerImpl);
            State motionEnabledState = $motionEnabled;
            // The flag is read here for the switch and read again after the info button to decide
            // whether to emit the motion sub-rows. Both reads use the same state object.
            boolean motionEnabled = (Boolean) motionEnabledState.getValue();
            SettingsViewModel viewModel = this.$viewModel;
            boolean motionChanged = composerImpl.h(viewModel);
            Object onMotionChange = composerImpl.P();
            // Marker compared with the object returned by P in every listener block. A new
            // listener is built only when that object equals this marker or the view model check
            // returns true; otherwise the returned object is reused as the listener.
            je0 empty = u51.a;
            if (motionChanged || onMotionChange == empty) {
                onMotionChange = new SettingsViewModelLambda(viewModel, (byte) 8);
                // The new listener goes to k0 right after it is built. Every listener block in
                // invoke follows the same order: P, compare, construct, then k0.
                composerImpl.k0(onMotionChange);
            }
            FlowUtils.switchRow(motionTitle, motionEnabled, (Function1) onMotionChange, null, false, composerImpl, 0, 24);
            Function0 infoContent = this.$infoContent;
            // Each b0 key pairs with the p(false) after its if/else. The shown branch uses its own
            // key, and every empty branch in invoke passes -1534558231, so each conditional opens
            // exactly one key and closes it once, whichever branch runs.
            if (infoContent != null) {
                composerImpl.b0(-1529575787);
                oo.h(infoContent, null, false, null, null, null, EffectHelper.infoButtonContent, composerImpl, 805306368,
                        510);
            } else {
                composerImpl.b0(-1534558231);
            }
            composerImpl.p(false);
            // Sensitivity, cooldown, record-on-motion, post-roll and the whole schedule block are
            // all nested inside this check, so turning motion off hides all of them at once.
            if ((Boolean) motionEnabledState.getValue()) {
                composerImpl.b0(-1529313341);
                String sensitivityTitle = nw3.q(R.string.detection_motion_sensitivity, composerImpl);
                // The stored Number is cut to an int before it is widened to float, so any
                // fractional part is lost: a stored 2.7 reaches the slider as 2.0. Every slider in
                // invoke uses this same conversion.
                float sensitivity = ((Number) $motionSensitivity.getValue()).intValue();
                xz0 sensitivityRange = RoomTransactionUtils.motionSensitivityRange;
                boolean sensitivityChanged = composerImpl.h(viewModel);
                Object onSensitivityChange = composerImpl.P();
                if (sensitivityChanged || onSensitivityChange == empty) {
                    onSensitivityChange = new SettingsViewModelLambda(viewModel, (byte) 16);
                    composerImpl.k0(onSensitivityChange);
                }
                FlowUtils.sliderRow(sensitivityTitle, sensitivity, sensitivityRange, (Function1) onSensitivityChange, 0,
                        false, composerImpl, 384, 48);
                // The sound cooldown slider uses this same title resource. The two rows differ
                // only in their value, their range (motionCooldownRange versus soundCooldownRange)
                // and their listener.
                String cooldownTitle = nw3.q(R.string.detection_event_cooldown, composerImpl);
                float cooldown = ((Number) $motionCooldown.getValue()).intValue();
                xz0 cooldownRange = RoomTransactionUtils.motionCooldownRange;
                boolean cooldownChanged = composerImpl.h(viewModel);
                Object onCooldownChange = composerImpl.P();
                if (cooldownChanged || onCooldownChange == empty) {
                    onCooldownChange = new SettingsViewModelLambda(viewModel, (byte) 27);
                    composerImpl.k0(onCooldownChange);
                }
                FlowUtils.sliderRow(cooldownTitle, cooldown, cooldownRange, (Function1) onCooldownChange, 0, false,
                        composerImpl, 384, 48);
                String recordTitle = nw3.q(R.string.detection_record_on_motion, composerImpl);
                State recordOnMotionState = $recordOnMotion;
                boolean recordOnMotion = (Boolean) recordOnMotionState.getValue();
                boolean recordChanged = composerImpl.h(viewModel);
                Object onRecordChange = composerImpl.P();
                if (recordChanged || onRecordChange == empty) {
                    // Each pairing of a listener class with a byte tag appears exactly once in
                    // invoke. Here SettingsChangeListener takes tag 1, while the rows above use
                    // SettingsViewModelLambda.
                    onRecordChange = new SettingsChangeListener(viewModel, (byte) 1);
                    composerImpl.k0(onRecordChange);
                }
                FlowUtils.switchRow(recordTitle, recordOnMotion, (Function1) onRecordChange, null, false, composerImpl, 0,
                        24);
                // Post-roll is nested two levels deep: it appears only while motion and
                // record-on-motion are both on.
                if ((Boolean) recordOnMotionState.getValue()) {
                    composerImpl.b0(-1528470451);
                    String postRollTitle = nw3.q(R.string.detection_post_roll, composerImpl);
                    float postRoll = ((Number) $postRollSeconds.getValue()).intValue();
                    xz0 postRollRange = RoomTransactionUtils.postRollRange;
                    boolean postRollChanged = composerImpl.h(viewModel);
                    Object onPostRollChange = composerImpl.P();
                    if (postRollChanged || onPostRollChange == empty) {
                        onPostRollChange = new SettingsChangeListener(viewModel, (byte) 2);
                        composerImpl.k0(onPostRollChange);
                    }
                    FlowUtils.sliderRow(postRollTitle, postRoll, postRollRange, (Function1) onPostRollChange, 0, false,
                            composerImpl, 384, 48);
                } else {
                    composerImpl.b0(-1534558231);
                }
                composerImpl.p(false);
                String scheduleTitle = nw3.q(R.string.detection_arm_on_schedule, composerImpl);
                State armOnScheduleState = $armOnSchedule;
                boolean armOnSchedule = (Boolean) armOnScheduleState.getValue();
                boolean scheduleChanged = composerImpl.h(viewModel);
                Object onScheduleChange = composerImpl.P();
                if (scheduleChanged || onScheduleChange == empty) {
                    onScheduleChange = new SettingsChangeListener(viewModel, (byte) 3);
                    composerImpl.k0(onScheduleChange);
                }
                FlowUtils.switchRow(scheduleTitle, armOnSchedule, (Function1) onScheduleChange, null, false,
                        composerImpl, 0, 24);
                // The arm-from, arm-until and day rows appear only while motion and
                // arm-on-schedule are both on. Hiding them does not touch their states, because
                // this class never writes a state.
                if ((Boolean) armOnScheduleState.getValue()) {
                    composerImpl.b0(-1527820257);
                    String armFromTitle = nw3.q(R.string.detection_arm_from, composerImpl);
                    float armFrom = ((Number) $armFrom.getValue()).intValue();
                    boolean armFromChanged = composerImpl.h(viewModel);
                    Object onArmFromChange = composerImpl.P();
                    if (armFromChanged || onArmFromChange == empty) {
                        onArmFromChange = new SettingsChangeListener(viewModel, (byte) 4);
                        composerImpl.k0(onArmFromChange);
                    }
                    FlowUtils.sliderRow(armFromTitle, armFrom, timeOfDayRange, (Function1) onArmFromChange, 95, false,
                            composerImpl, 24960, 32);
                    String armUntilTitle = nw3.q(R.string.detection_arm_until, composerImpl);
                    float armUntil = ((Number) $armUntil.getValue()).intValue();
                    boolean armUntilChanged = composerImpl.h(viewModel);
                    Object onArmUntilChange = composerImpl.P();
                    if (armUntilChanged || onArmUntilChange == empty) {
                        onArmUntilChange = new SettingsChangeListener(viewModel, (byte) 5);
                        composerImpl.k0(onArmUntilChange);
                    }
                    FlowUtils.sliderRow(armUntilTitle, armUntil, timeOfDayRange, (Function1) onArmUntilChange, 95, false,
                            composerImpl, 24960, 32);
                    MutableState armDaysState = $armDays;
                    int armDays = ((Number) armDaysState.getValue()).intValue();
                    // Both checks feed the rebuild decision and are joined with the
                    // non-short-circuit |, so both calls always run. With || the f call would be
                    // skipped whenever h returned true.
                    boolean armDaysChanged = composerImpl.h(viewModel) | composerImpl.f(armDaysState);
                    Object onArmDaysChange = composerImpl.P();
                    if (armDaysChanged || onArmDaysChange == empty) {
                        // This listener captures armDaysState as well as the view model, so it is
                        // rebuilt when either check reports a change. Its tag 4 belongs to
                        // SettingsStateLambda and is separate from SettingsChangeListener tag 4
                        // above.
                        onArmDaysChange = new SettingsStateLambda(viewModel, armDaysState, (byte) 4);
                        composerImpl.k0(onArmDaysChange);
                    }
                    // Unlike the row helpers, which take the title first, the day picker gets its
                    // title resolved inline as the last argument, after composerImpl.
                    DayPickers.daysOfWeekPicker(armDays, 0, (Function1) onArmDaysChange, composerImpl,
                            nw3.q(R.string.detection_arm_days, composerImpl));
                } else {
                    composerImpl.b0(-1534558231);
                }
                composerImpl.p(false);
            } else {
                composerImpl.b0(-1534558231);
            }
            composerImpl.p(false);
            // Sound detection
            String soundTitle = nw3.q(R.string.detection_sound, composerImpl);
            // The sound section does not depend on motion: it is emitted whether motion is on or
            // off, and its sub-rows depend only on soundEnabled and the switches nested under it.
            State soundEnabledState = $soundEnabled;
            boolean soundEnabled = (Boolean) soundEnabledState.getValue();
            boolean soundChanged = composerImpl.h(viewModel);
            Object onSoundChange = composerImpl.P();
            if (soundChanged || onSoundChange == empty) {
                onSoundChange = new SettingsChangeListener(viewModel, (byte) 6);
                composerImpl.k0(onSoundChange);
            }
            FlowUtils.switchRow(soundTitle, soundEnabled, (Function1) onSoundChange, null, false, composerImpl, 0, 24);
            if ((Boolean) soundEnabledState.getValue()) {
                composerImpl.b0(-1526310433);
                String thresholdTitle = nw3.q(R.string.detection_sound_threshold, composerImpl);
                float threshold = ((Number) $soundThreshold.getValue()).intValue();
                xz0 thresholdRange = RoomTransactionUtils.soundThresholdRange;
                boolean thresholdChanged = composerImpl.h(viewModel);
                Object onThresholdChange = composerImpl.P();
                if (thresholdChanged || onThresholdChange == empty) {
                    onThresholdChange = new SettingsViewModelLambda(viewModel, (byte) 9);
                    composerImpl.k0(onThresholdChange);
                }
                FlowUtils.sliderRow(thresholdTitle, threshold, thresholdRange, (Function1) onThresholdChange, 0, false,
                        composerImpl, 384, 48);
                String noiseFloorTitle = nw3.q(R.string.detection_adaptive_noise_floor, composerImpl);
                State noiseFloorState = $adaptiveNoiseFloor;
                boolean adaptiveNoiseFloor = (Boolean) noiseFloorState.getValue();
                boolean noiseFloorChanged = composerImpl.h(viewModel);
                Object onNoiseFloorChange = composerImpl.P();
                if (noiseFloorChanged || onNoiseFloorChange == empty) {
                    onNoiseFloorChange = new SettingsViewModelLambda(viewModel, (byte) 10);
                    composerImpl.k0(onNoiseFloorChange);
                }
                FlowUtils.switchRow(noiseFloorTitle, adaptiveNoiseFloor, (Function1) onNoiseFloorChange, null, false,
                        composerImpl, 0, 24);
                // The explanation text appears under the adaptive noise floor switch only while
                // that switch is on. Record-on-sound, classification, trigger, quiet hours, push,
                // unified push and on-device detection use the same on-only description pattern.
                if ((Boolean) noiseFloorState.getValue()) {
                    composerImpl.b0(-1525886198);
                    String noiseFloorDescription = nw3.q(R.string.detection_adaptive_noise_floor_description,
                            composerImpl);
                    h02 theme = ru3.b;
                    // Every description row repeats this lookup: the style comes from field b.l
                    // and the color from field a.s of the object returned by j(theme).
                    ow6 descriptionStyle = ((pu3) composerImpl.j(theme)).b.l;
                    uv6.b(noiseFloorDescription, null, ((pu3) composerImpl.j(theme)).a.s, 0L, null, null, 0L, null, 0L,
                            0, false, 0, 0, descriptionStyle, composerImpl, 0, 0, 131066);
                } else {
                    composerImpl.b0(-1534558231);
                }
                composerImpl.p(false);
                // The title resource is shared with the motion cooldown slider, but this slider
                // has its own state, range and listener.
                String soundCooldownTitle = nw3.q(R.string.detection_event_cooldown, composerImpl);
                float soundCooldown = ((Number) $soundCooldown.getValue()).intValue();
                xz0 soundCooldownRange = RoomTransactionUtils.soundCooldownRange;
                boolean soundCooldownChanged = composerImpl.h(viewModel);
                Object onSoundCooldownChange = composerImpl.P();
                if (soundCooldownChanged || onSoundCooldownChange == empty) {
                    onSoundCooldownChange = new SettingsViewModelLambda(viewModel, (byte) 11);
                    composerImpl.k0(onSoundCooldownChange);
                }
                FlowUtils.sliderRow(soundCooldownTitle, soundCooldown, soundCooldownRange,
                        (Function1) onSoundCooldownChange, 0, false, composerImpl, 384, 48);
                String recordOnSoundTitle = nw3.q(R.string.detection_record_on_sound, composerImpl);
                State recordOnSoundState = $recordOnSound;
                boolean recordOnSound = (Boolean) recordOnSoundState.getValue();
                boolean recordOnSoundChanged = composerImpl.h(viewModel);
                Object onRecordOnSoundChange = composerImpl.P();
                if (recordOnSoundChanged || onRecordOnSoundChange == empty) {
                    onRecordOnSoundChange = new SettingsViewModelLambda(viewModel, (byte) 12);
                    composerImpl.k0(onRecordOnSoundChange);
                }
                FlowUtils.switchRow(recordOnSoundTitle, recordOnSound, (Function1) onRecordOnSoundChange, null, false,
                        composerImpl, 0, 24);
                if ((Boolean) recordOnSoundState.getValue()) {
                    composerImpl.b0(-1525010417);
                    String recordOnSoundDescription = nw3.q(R.string.detection_record_on_sound_description,
                            composerImpl);
                    h02 theme = ru3.b;
                    ow6 descriptionStyle = ((pu3) composerImpl.j(theme)).b.l;
                    uv6.b(recordOnSoundDescription, null, ((pu3) composerImpl.j(theme)).a.s, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, descriptionStyle, composerImpl, 0, 0, 131066);
                } else {
                    composerImpl.b0(-1534558231);
                }
                composerImpl.p(false);
                String classificationTitle = nw3.q(R.string.detection_sound_classification, composerImpl);
                State classificationState = $soundClassification;
                boolean soundClassification = (Boolean) classificationState.getValue();
                boolean classificationChanged = composerImpl.h(viewModel);
                Object onClassificationChange = composerImpl.P();
                if (classificationChanged || onClassificationChange == empty) {
                    onClassificationChange = new SettingsViewModelLambda(viewModel, (byte) 13);
                    composerImpl.k0(onClassificationChange);
                }
                FlowUtils.switchRow(classificationTitle, soundClassification, (Function1) onClassificationChange, null,
                        false, composerImpl, 0, 24);
                // Classification gates a larger block: its description, the minimum confidence
                // slider, the class selector, the trigger switch with its nested rows, and the
                // classifier status row. Turning classification off hides the trigger too, even
                // while the trigger state is still true.
                if ((Boolean) classificationState.getValue()) {
                    composerImpl.b0(-603360896);
                    String classificationDescription = nw3.q(R.string.detection_sound_classification_description,
                            composerImpl);
                    h02 theme = ru3.b;
                    ow6 descriptionStyle = ((pu3) composerImpl.j(theme)).b.l;
                    uv6.b(classificationDescription, null, ((pu3) composerImpl.j(theme)).a.s, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, descriptionStyle, composerImpl, 0, 0, 131066);
                    String confidenceTitle = nw3.q(R.string.detection_min_confidence, composerImpl);
                    float minConfidence = ((Number) $soundMinConfidence.getValue()).intValue();
                    xz0 confidenceRange = RoomTransactionUtils.soundConfidenceRange;
                    boolean confidenceChanged = composerImpl.h(viewModel);
                    Object onConfidenceChange = composerImpl.P();
                    if (confidenceChanged || onConfidenceChange == empty) {
                        onConfidenceChange = new SettingsViewModelLambda(viewModel, (byte) 14);
                        composerImpl.k0(onConfidenceChange);
                    }
                    // Shares its title resource with the on-device detection confidence slider but
                    // has its own value, range and listener. Both confidence sliders pass 16 with
                    // flags 24960, 32.
                    FlowUtils.sliderRow(confidenceTitle, minConfidence, confidenceRange, (Function1) onConfidenceChange,
                            16, false, composerImpl, 24960, 32);
                    MutableState classificationsState = $soundClassifications;
                    Set classifications = (Set) classificationsState.getValue();
                    // The operands run f then h here, the reverse of the day picker. Because |
                    // evaluates both operands, the result is the same in either order.
                    boolean classificationsChanged = composerImpl.f(classificationsState) | composerImpl.h(viewModel);
                    Object onClassificationsChange = composerImpl.P();
                    if (classificationsChanged || onClassificationsChange == empty) {
                        onClassificationsChange = new SettingsStateLambda(viewModel, classificationsState, (byte) 2);
                        composerImpl.k0(onClassificationsChange);
                    }
                    // The selector gets the Set value and the listener, not the MutableState
                    // itself. The listener holds the state through its constructor.
                    DetectionSettingsSections.soundClassesSelector(classifications,
                            (Function1) onClassificationsChange, composerImpl, 0);
                    String triggerTitle = nw3.q(R.string.detection_sound_trigger, composerImpl);
                    State triggerState = $soundTrigger;
                    boolean soundTrigger = (Boolean) triggerState.getValue();
                    boolean triggerChanged = composerImpl.h(viewModel);
                    Object onTriggerChange = composerImpl.P();
                    if (triggerChanged || onTriggerChange == empty) {
                        onTriggerChange = new SettingsViewModelLambda(viewModel, (byte) 15);
                        composerImpl.k0(onTriggerChange);
                    }
                    FlowUtils.switchRow(triggerTitle, soundTrigger, (Function1) onTriggerChange, null, false,
                            composerImpl, 0, 24);
                    // Trigger rows are nested three levels deep: sound, classification and trigger
                    // must all be on.
                    if ((Boolean) triggerState.getValue()) {
                        composerImpl.b0(-1522259539);
                        String triggerDescription = nw3.q(R.string.detection_sound_trigger_description, composerImpl);
                        // theme is the variable declared in the enclosing classification block and
                        // is still in scope here. The lookup matches the other description rows.
                        ow6 triggerStyle = ((pu3) composerImpl.j(theme)).b.l;
                        uv6.b(triggerDescription, null, ((pu3) composerImpl.j(theme)).a.s, 0L, null, null, 0L, null, 0L,
                                0, false, 0, 0, triggerStyle, composerImpl, 0, 0, 131066);
                        MutableState triggerClassesState = $soundTriggerClasses;
                        Set triggerClasses = (Set) triggerClassesState.getValue();
                        boolean triggerClassesChanged = composerImpl.f(triggerClassesState) | composerImpl.h(viewModel);
                        Object onTriggerClassesChange = composerImpl.P();
                        if (triggerClassesChanged || onTriggerClassesChange == empty) {
                            onTriggerClassesChange = new SettingsStateLambda(viewModel, triggerClassesState, (byte) 3);
                            composerImpl.k0(onTriggerClassesChange);
                        }
                        DetectionSettingsSections.triggerClassesSelector(triggerClasses,
                                (Function1) onTriggerClassesChange, composerImpl, 0);
                    } else {
                        composerImpl.b0(-1534558231);
                    }
                    composerImpl.p(false);
                    // Read after the trigger block but still inside the classification block, so
                    // the status row appears only while sound and classification are on and the
                    // value is non-null.
                    SoundClassifierStatus classifierStatus = (SoundClassifierStatus) $soundTriggerConfig.getValue();
                    if (classifierStatus == null) {
                        // The null and non-null branches use adjacent keys, -1520890177 and
                        // -1520890176, instead of the shared empty key. The p(false) after the
                        // if/else closes whichever one was opened.
                        composerImpl.b0(-1520890177);
                    } else {
                        composerImpl.b0(-1520890176);
                        boolean statusChanged = composerImpl.h(viewModel);
                        Object onStatusAction = composerImpl.P();
                        if (statusChanged || onStatusAction == empty) {
                            // Unlike the row listeners, this one is cast to Function0, so it takes
                            // no argument. It uses tag 0, and the model status action below uses
                            // tag 1.
                            onStatusAction = new SettingsViewModelAction(viewModel, (byte) 0);
                            composerImpl.k0(onStatusAction);
                        }
                        DetectionSettingsSections.soundClassifierStatus(classifierStatus, (Function0) onStatusAction,
                                composerImpl, 0);
                    }
                    composerImpl.p(false);
                } else {
                    composerImpl.b0(-1534558231);
                }
                composerImpl.p(false);
            } else {
                composerImpl.b0(-1534558231);
            }
            composerImpl.p(false);
            // Local alerts
            String localAlertsTitle = nw3.q(R.string.detection_local_alerts, composerImpl);
            // Local alerts are independent of motion and sound. Quiet hours appears only while
            // local alerts are on, and the quiet-from and quiet-until sliders appear only while
            // quiet hours is also on.
            State localAlertsState = $localAlertsEnabled;
            boolean localAlertsEnabled = (Boolean) localAlertsState.getValue();
            boolean localAlertsChanged = composerImpl.h(viewModel);
            Object onLocalAlertsChange = composerImpl.P();
            if (localAlertsChanged || onLocalAlertsChange == empty) {
                onLocalAlertsChange = new SettingsViewModelLambda(viewModel, (byte) 17);
                composerImpl.k0(onLocalAlertsChange);
            }
            FlowUtils.switchRow(localAlertsTitle, localAlertsEnabled, (Function1) onLocalAlertsChange, null, false,
                    composerImpl, 0, 24);
            if ((Boolean) localAlertsState.getValue()) {
                composerImpl.b0(-1520372042);
                String quietHoursTitle = nw3.q(R.string.detection_quiet_hours, composerImpl);
                State quietHoursState = $quietHoursEnabled;
                boolean quietHoursEnabled = (Boolean) quietHoursState.getValue();
                boolean quietHoursChanged = composerImpl.h(viewModel);
                Object onQuietHoursChange = composerImpl.P();
                if (quietHoursChanged || onQuietHoursChange == empty) {
                    onQuietHoursChange = new SettingsViewModelLambda(viewModel, (byte) 18);
                    composerImpl.k0(onQuietHoursChange);
                }
                FlowUtils.switchRow(quietHoursTitle, quietHoursEnabled, (Function1) onQuietHoursChange, null, false,
                        composerImpl, 0, 24);
                if ((Boolean) quietHoursState.getValue()) {
                    composerImpl.b0(-1520107116);
                    String quietHoursDescription = nw3.q(R.string.detection_quiet_hours_description, composerImpl);
                    h02 theme = ru3.b;
                    ow6 descriptionStyle = ((pu3) composerImpl.j(theme)).b.l;
                    uv6.b(quietHoursDescription, null, ((pu3) composerImpl.j(theme)).a.s, 0L, null, null, 0L, null, 0L,
                            0, false, 0, 0, descriptionStyle, composerImpl, 0, 0, 131066);
                    String quietFromTitle = nw3.q(R.string.detection_quiet_from, composerImpl);
                    float quietFrom = ((Number) $quietFrom.getValue()).intValue();
                    boolean quietFromChanged = composerImpl.h(viewModel);
                    Object onQuietFromChange = composerImpl.P();
                    if (quietFromChanged || onQuietFromChange == empty) {
                        onQuietFromChange = new SettingsViewModelLambda(viewModel, (byte) 19);
                        composerImpl.k0(onQuietFromChange);
                    }
                    FlowUtils.sliderRow(quietFromTitle, quietFrom, timeOfDayRange, (Function1) onQuietFromChange, 95,
                            false, composerImpl, 24960, 32);
                    String quietUntilTitle = nw3.q(R.string.detection_quiet_until, composerImpl);
                    float quietUntil = ((Number) $quietUntil.getValue()).intValue();
                    boolean quietUntilChanged = composerImpl.h(viewModel);
                    Object onQuietUntilChange = composerImpl.P();
                    if (quietUntilChanged || onQuietUntilChange == empty) {
                        onQuietUntilChange = new SettingsViewModelLambda(viewModel, (byte) 20);
                        composerImpl.k0(onQuietUntilChange);
                    }
                    FlowUtils.sliderRow(quietUntilTitle, quietUntil, timeOfDayRange, (Function1) onQuietUntilChange, 95,
                            false, composerImpl, 24960, 32);
                } else {
                    composerImpl.b0(-1534558231);
                }
                composerImpl.p(false);
            } else {
                composerImpl.b0(-1534558231);
            }
            composerImpl.p(false);
            // Tamper has no nested rows and sits outside every gated block, so it shows even when
            // every other section is switched off.
            String tamperTitle = nw3.q(R.string.detection_tamper, composerImpl);
            boolean tamperEnabled = (Boolean) $tamperEnabled.getValue();
            boolean tamperChanged = composerImpl.h(viewModel);
            Object onTamperChange = composerImpl.P();
            if (tamperChanged || onTamperChange == empty) {
                onTamperChange = new SettingsViewModelLambda(viewModel, (byte) 21);
                composerImpl.k0(onTamperChange);
            }
            FlowUtils.switchRow(tamperTitle, tamperEnabled, (Function1) onTamperChange, null, false, composerImpl, 0,
                    24);
            // Push notifications
            String pushTitle = nw3.q(R.string.detection_push, composerImpl);
            State pushEnabledState = $pushEnabled;
            boolean pushEnabled = (Boolean) pushEnabledState.getValue();
            boolean pushChanged = composerImpl.h(viewModel);
            Object onPushChange = composerImpl.P();
            if (pushChanged || onPushChange == empty) {
                onPushChange = new SettingsViewModelLambda(viewModel, (byte) 22);
                composerImpl.k0(onPushChange);
            }
            FlowUtils.switchRow(pushTitle, pushEnabled, (Function1) onPushChange, null, false, composerImpl, 0, 24);
            // The push flag is read a second time to gate the description. modifier is declared
            // outside the branch because the unified push block reuses it.
            boolean showPushDescription = (Boolean) pushEnabledState.getValue();
            q34 modifier = q34.i;
            if (showPushDescription) {
                composerImpl.b0(-1518673924);
                String pushDescription = nw3.q(R.string.detection_push_description, composerImpl);
                h02 theme = ru3.b;
                ow6 descriptionStyle = ((pu3) composerImpl.j(theme)).b.l;
                uv6.b(pushDescription, null, ((pu3) composerImpl.j(theme)).a.s, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, descriptionStyle, composerImpl, 0, 0, 131066);
                // After the description, qx3.a is called with q34.i passed through e46.c with
                // 4.0F. The same call follows the unified push description.
                qx3.a(composerImpl, e46.c(modifier, 4.0F));
            } else {
                composerImpl.b0(-1534558231);
            }
            composerImpl.p(false);
            String unifiedPushTitle = nw3.q(R.string.detection_unifiedpush, composerImpl);
            State unifiedPushState = $unifiedPushEnabled;
            boolean unifiedPushEnabled = (Boolean) unifiedPushState.getValue();
            boolean unifiedPushChanged = composerImpl.h(viewModel);
            Object onUnifiedPushChange = composerImpl.P();
            if (unifiedPushChanged || onUnifiedPushChange == empty) {
                onUnifiedPushChange = new SettingsViewModelLambda(viewModel, (byte) 23);
                composerImpl.k0(onUnifiedPushChange);
            }
            FlowUtils.switchRow(unifiedPushTitle, unifiedPushEnabled, (Function1) onUnifiedPushChange, null, false,
                    composerImpl, 0, 24);
            if ((Boolean) unifiedPushState.getValue()) {
                composerImpl.b0(-1517719372);
                String unifiedPushDescription = nw3.q(R.string.detection_unifiedpush_description, composerImpl);
                h02 theme = ru3.b;
                ow6 descriptionStyle = ((pu3) composerImpl.j(theme)).b.l;
                uv6.b(unifiedPushDescription, null, ((pu3) composerImpl.j(theme)).a.s, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, descriptionStyle, composerImpl, 0, 0, 131066);
                qx3.a(composerImpl, e46.c(modifier, 4.0F));
            } else {
                composerImpl.b0(-1534558231);
            }
            composerImpl.p(false);
            // The endpoint field is shown only while a push channel is on and push is available
            if (!(Boolean) pushEnabledState.getValue() && !(Boolean) unifiedPushState.getValue()
                    || !((PushAvailability) $pushAvailability.getValue()).available) {
                composerImpl.b0(-1534558231);
            } else {
                composerImpl.b0(-1517024786);
                State endpointState = $pushEndpointUrl;
                String endpoint = (String) endpointState.getValue();
                // The O0 result is used only to compute validEndpoint. The field gets the state's
                // value read again below, so the text is shown exactly as stored.
                String trimmedEndpoint = cj6.O0(endpoint).toString();
                // Only mailto: and https:// endpoints count as valid
                boolean validEndpoint;
                // Both d0 calls pass true as their third argument. validEndpoint is false only
                // when both calls return false, and true when either returns true.
                if (!jj6.d0(trimmedEndpoint, "mailto:", true) && !jj6.d0(trimmedEndpoint, "https://", true)) {
                    validEndpoint = false;
                } else {
                    validEndpoint = true;
                }
                String endpointValue = (String) endpointState.getValue();
                boolean invalidEndpoint = !validEndpoint;
                // Validity drives two arguments to v14.a. supportingText is
                // EffectHelper.endpointSupportingText only when the endpoint is invalid and null
                // otherwise, and invalidEndpoint passes the same fact as a boolean. A valid
                // endpoint therefore passes null and false.
                e41 supportingText = !validEndpoint ? EffectHelper.endpointSupportingText : null;
                ic2 fillWidth = e46.a;
                boolean endpointChanged = composerImpl.h(viewModel);
                Object onEndpointChange = composerImpl.P();
                if (endpointChanged || onEndpointChange == empty) {
                    onEndpointChange = new SettingsViewModelLambda(viewModel, (byte) 24);
                    composerImpl.k0(onEndpointChange);
                }
                v14.a(endpointValue, (Function1) onEndpointChange, fillWidth, false, null, EffectHelper.endpointLabel,
                        null, null, null, supportingText, invalidEndpoint, null, null, null, true, 0, 0, null, null,
                        composerImpl, 1573248, 12582912, 8245176);
            }
            // Closes whichever of the two b0 keys the endpoint condition opened.
            composerImpl.p(false);
            // On-device object detection
            String mlTitle = nw3.q(R.string.detection_ml, composerImpl);
            State mlEnabledState = $mlEnabled;
            boolean mlEnabled = (Boolean) mlEnabledState.getValue();
            boolean mlChanged = composerImpl.h(viewModel);
            Object onMlChange = composerImpl.P();
            if (mlChanged || onMlChange == empty) {
                onMlChange = new SettingsViewModelLambda(viewModel, (byte) 25);
                composerImpl.k0(onMlChange);
            }
            FlowUtils.switchRow(mlTitle, mlEnabled, (Function1) onMlChange, null, false, composerImpl, 0, 24);
            // The description, confidence slider, people, animals and vehicles switches and the
            // model status row all appear only while this switch is on.
            if ((Boolean) mlEnabledState.getValue()) {
                composerImpl.b0(-1515707751);
                String mlDescription = nw3.q(R.string.detection_ml_description, composerImpl);
                h02 theme = ru3.b;
                ow6 descriptionStyle = ((pu3) composerImpl.j(theme)).b.l;
                uv6.b(mlDescription, null, ((pu3) composerImpl.j(theme)).a.s, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, descriptionStyle, composerImpl, 0, 0, 131066);
                String mlConfidenceTitle = nw3.q(R.string.detection_min_confidence, composerImpl);
                float mlMinConfidence = ((Number) $mlMinConfidence.getValue()).intValue();
                xz0 mlConfidenceRange = RoomTransactionUtils.mlConfidenceRange;
                boolean mlConfidenceChanged = composerImpl.h(viewModel);
                Object onMlConfidenceChange = composerImpl.P();
                if (mlConfidenceChanged || onMlConfidenceChange == empty) {
                    onMlConfidenceChange = new SettingsViewModelLambda(viewModel, (byte) 26);
                    composerImpl.k0(onMlConfidenceChange);
                }
                FlowUtils.sliderRow(mlConfidenceTitle, mlMinConfidence, mlConfidenceRange,
                        (Function1) onMlConfidenceChange, 16, false, composerImpl, 24960, 32);
                String peopleTitle = nw3.q(R.string.detection_alert_people, composerImpl);
                // The people, animals and vehicles switches are independent of one another. Each
                // reads its own state and has its own listener, with no nesting between them.
                boolean alertPeople = (Boolean) $alertPeople.getValue();
                boolean peopleChanged = composerImpl.h(viewModel);
                Object onPeopleChange = composerImpl.P();
                if (peopleChanged || onPeopleChange == empty) {
                    onPeopleChange = new SettingsViewModelLambda(viewModel, (byte) 28);
                    composerImpl.k0(onPeopleChange);
                }
                FlowUtils.switchRow(peopleTitle, alertPeople, (Function1) onPeopleChange, null, false, composerImpl, 0,
                        24);
                String animalsTitle = nw3.q(R.string.detection_alert_animals, composerImpl);
                boolean alertAnimals = (Boolean) $alertAnimals.getValue();
                boolean animalsChanged = composerImpl.h(viewModel);
                Object onAnimalsChange = composerImpl.P();
                if (animalsChanged || onAnimalsChange == empty) {
                    onAnimalsChange = new SettingsViewModelLambda(viewModel, (byte) 29);
                    composerImpl.k0(onAnimalsChange);
                }
                FlowUtils.switchRow(animalsTitle, alertAnimals, (Function1) onAnimalsChange, null, false, composerImpl,
                        0, 24);
                String vehiclesTitle = nw3.q(R.string.detection_alert_vehicles, composerImpl);
                boolean alertVehicles = (Boolean) $alertVehicles.getValue();
                boolean vehiclesChanged = composerImpl.h(viewModel);
                Object onVehiclesChange = composerImpl.P();
                if (vehiclesChanged || onVehiclesChange == empty) {
                    // Vehicles uses SettingsChangeListener tag 0, while people and animals use
                    // SettingsViewModelLambda tags 28 and 29.
                    onVehiclesChange = new SettingsChangeListener(viewModel, (byte) 0);
                    composerImpl.k0(onVehiclesChange);
                }
                FlowUtils.switchRow(vehiclesTitle, alertVehicles, (Function1) onVehiclesChange, null, false,
                        composerImpl, 0, 24);
                // Unlike the sound classifier status, this value is passed on without a null
                // check, so whatever the state holds reaches detectionModelStatus.
                DetectionModelStatus modelStatus = (DetectionModelStatus) $detectionClasses.getValue();
                boolean modelChanged = composerImpl.h(viewModel);
                Object onModelAction = composerImpl.P();
                if (modelChanged || onModelAction == empty) {
                    onModelAction = new SettingsViewModelAction(viewModel, (byte) 1);
                    composerImpl.k0(onModelAction);
                }
                DetectionSettingsSections.detectionModelStatus(modelStatus, (Function0) onModelAction, composerImpl, 0);
            } else {
                composerImpl.b0(-1534558231);
            }
            composerImpl.p(false);
        } else {
            // Reached only when S returns false. No state is read and no listener is built on this
            // path.
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }
}
