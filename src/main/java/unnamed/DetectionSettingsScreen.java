/*
 * Builds the detection settings page: m reads each setting's State, draws a switch or slider for
 * it, and gives that control a cached action object bound to viewModel as its change handler.
 * Sections come in a fixed order (motion, sound, local alerts, tamper, push, ML), and dependent
 * controls are composed only while their parent switch reads true. Every conditional section is
 * bracketed by a composer.X call and a matching composer.p(false), so each added or moved branch
 * needs its own balanced pair. The host supplies every state holder through the constructor and
 * must call m with a yj0 and an Integer.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.settings.SettingsViewModel;

import java.util.Set;
import kotlin.text.StringsKt;

/**
 * Compose content for the detection settings page. Each State field is a state holder that this
 * class only reads during composition. Every edit is sent to viewModel through a small action
 * object, and no field is ever written here.
 */
public final class DetectionSettingsScreen implements yn1 {
    /**
     * Receiver of every action object built in m; a true composer.h(viewModel) is one of the two
     * conditions that make m rebuild a cached action.
     */
    public final SettingsViewModel viewModel;
    /**
     * May be null; m then composes no back control and only opens a group with the shared
     * empty-branch key.
     */
    public final in1 onBack;
    /**
     * Read as a Number, truncated by intValue and shown by MediaUtils3.preRollSelector only while
     * armOnSchedule is on; the State object itself is also captured by the pre-roll
     * StateSettingsAction.
     */
    public final State preRollSeconds;
    /**
     * Holds the Set given to MediaUtils3.classSelector; its State object is captured by the
     * classes action, so a different holder also leads to a new action.
     */
    public final State soundClasses;
    public final State soundTriggerClasses;
    public final State motionEnabled;
    public final State motionSensitivity;
    public final State eventCooldown;
    public final State recordOnMotion;
    public final State postRollSeconds;
    public final State armOnSchedule;
    public final State armFrom;
    public final State armUntil;
    public final State soundEnabled;
    public final State soundThreshold;
    public final State adaptiveNoiseFloor;
    public final State soundCooldown;
    public final State recordOnSound;
    public final State soundClassification;
    public final State minConfidence;
    public final State soundTrigger;
    /**
     * Holds a ZoneList whose selector sits inside the sound classification branch, not the motion
     * branch.
     */
    public final State motionZones;
    public final State localAlerts;
    public final State quietHours;
    public final State quietFrom;
    public final State quietUntil;
    public final State tamperAlerts;
    public final State pushEnabled;
    public final State unifiedPushEnabled;
    public final State pushUrl;
    public final State mlEnabled;
    public final State mlMinConfidence;
    public final State alertPeople;
    public final State alertAnimals;
    public final State alertVehicles;
    /**
     * Holds an MlZoneList shown only while mlEnabled is true.
     */
    public final State mlZones;

    /**
     * Takes MutableState holders but stores them typed as State, so this class can only read them.
     * All 34 holders share one type, so two swapped arguments still compile; the order must match
     * the call site exactly.
     */
    public DetectionSettingsScreen(SettingsViewModel viewModel, in1 onBack, MutableState preRollSeconds, MutableState soundClasses, MutableState soundTriggerClasses, MutableState motionEnabled, MutableState motionSensitivity, MutableState eventCooldown, MutableState recordOnMotion, MutableState postRollSeconds, MutableState armOnSchedule, MutableState armFrom, MutableState armUntil, MutableState soundEnabled, MutableState soundThreshold, MutableState adaptiveNoiseFloor, MutableState soundCooldown, MutableState recordOnSound, MutableState soundClassification, MutableState minConfidence, MutableState soundTrigger, MutableState motionZones, MutableState localAlerts, MutableState quietHours, MutableState quietFrom, MutableState quietUntil, MutableState tamperAlerts, MutableState pushEnabled, MutableState unifiedPushEnabled, MutableState pushUrl, MutableState mlEnabled, MutableState mlMinConfidence, MutableState alertPeople, MutableState alertAnimals, MutableState alertVehicles, MutableState mlZones) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.preRollSeconds = preRollSeconds;
        this.soundClasses = soundClasses;
        this.soundTriggerClasses = soundTriggerClasses;
        this.motionEnabled = motionEnabled;
        this.motionSensitivity = motionSensitivity;
        this.eventCooldown = eventCooldown;
        this.recordOnMotion = recordOnMotion;
        this.postRollSeconds = postRollSeconds;
        this.armOnSchedule = armOnSchedule;
        this.armFrom = armFrom;
        this.armUntil = armUntil;
        this.soundEnabled = soundEnabled;
        this.soundThreshold = soundThreshold;
        this.adaptiveNoiseFloor = adaptiveNoiseFloor;
        this.soundCooldown = soundCooldown;
        this.recordOnSound = recordOnSound;
        this.soundClassification = soundClassification;
        this.minConfidence = minConfidence;
        this.soundTrigger = soundTrigger;
        this.motionZones = motionZones;
        this.localAlerts = localAlerts;
        this.quietHours = quietHours;
        this.quietFrom = quietFrom;
        this.quietUntil = quietUntil;
        this.tamperAlerts = tamperAlerts;
        this.pushEnabled = pushEnabled;
        this.unifiedPushEnabled = unifiedPushEnabled;
        this.pushUrl = pushUrl;
        this.mlEnabled = mlEnabled;
        this.mlMinConfidence = mlMinConfidence;
        this.alertPeople = alertPeople;
        this.alertAnimals = alertAnimals;
        this.alertVehicles = alertVehicles;
        this.mlZones = mlZones;
    }

    /**
     * Composes the whole page. composerArg must be a yj0 and changedArg a non-null Integer, or the
     * cast or the unboxing throws. The result is x65.a whether the content was composed or
     * composer.R() ran instead.
     */
    @Override
    public final Object m(Object composerArg, Object changedArg) {
        yj0 composer = (yj0) composerArg;
        int changedFlags = (Integer) changedArg;
        ue0 timeOfDayRange = CameraUtils.timeOfDayRange;
        // All content depends on this call, which gets bit 0 of changedFlags and whether its low
        // two bits differ from 2. For example, 2 gives (0, false) and 3 gives (1, true). When it
        // returns false, nothing is read or composed.
        if (composer.O(changedFlags & 1, (changedFlags & 3) != 2)) {
            // t53.v takes a string resource id and the composer; every title and description on
            // the page is fetched this way just before its control.
            String motionTitle = t53.v(R.string.detection_motion, composer);
            State motionEnabled = this.motionEnabled;
            // The Boolean cast unboxes, so a null value in any switch State throws a
            // NullPointerException here and at each later getValue check.
            boolean motionChecked = (Boolean) motionEnabled.getValue();
            SettingsViewModel settingsViewModel = this.viewModel;
            boolean motionChanged = composer.h(settingsViewModel);
            Object onMotionChange = composer.L();
            // tj0.a is compared by identity against each value returned from composer.L(); an
            // identical value means no action has been stored there yet.
            sj0 empty = tj0.a;
            // Handler caching used for every control below: the object from composer.L() is reused
            // as is unless composer.h(settingsViewModel) is true or the object is the empty
            // marker. In that case a new action bound to the current view model is built and
            // passed to composer.g0.
            if (motionChanged || onMotionChange == empty) {
                // Within each action class, every byte code appears once in this method, so the
                // code alone tells this control's handler apart; motion on/off is ViewModelAction
                // code 4.
                onMotionChange = new ViewModelAction(settingsViewModel, (byte) 4);
                composer.g0(onMotionChange);
            }
            // The stored handler comes back as Object and is cast to kn1 for switches, sliders,
            // selectors and the URL field, and to in1 for the two zone selectors.
            Base64Encoder.settingSwitch(motionTitle, motionChecked, (kn1) onMotionChange, composer, 0);
            in1 onBack = this.onBack;
            // The back control is composed right after the motion switch and only when onBack is
            // non-null. The else branch still opens a group with the shared key, so the p(false)
            // below always has a match.
            if (onBack != null) {
                composer.X(-1529575787);
                ge1.f(onBack, null, false, null, null, null, CameraUtils.textSerializer, composer, 805306368, 510);
            } else {
                composer.X(-1534439191);
            }
            composer.p(false);
            // Sensitivity, cooldown, record on motion and scheduled arming are composed only while
            // motionEnabled reads true.
            if ((Boolean) motionEnabled.getValue()) {
                composer.X(-1529315666);
                String sensitivityTitle = t53.v(R.string.detection_motion_sensitivity, composer);
                // intValue drops any fraction before widening to float, so a stored 3.7 starts the
                // slider at 3.0; every slider on the page gets its value this way.
                float sensitivity = ((Number) motionSensitivity.getValue()).intValue();
                // Each slider takes its bounds from a shared CameraUtils range; sensitivity uses
                // CameraUtils.zoomRange.
                ue0 sensitivityRange = CameraUtils.zoomRange;
                boolean sensitivityChanged = composer.h(settingsViewModel);
                Object onSensitivityChange = composer.L();
                if (sensitivityChanged || onSensitivityChange == empty) {
                    onSensitivityChange = new SettingsAction(settingsViewModel, (byte) 6);
                    composer.g0(onSensitivityChange);
                }
                // Plain sliders pass 0, 384 and 16 after the handler, while the time-of-day and
                // confidence sliders pass other sets, so a new slider should copy the set used by
                // one of the same kind.
                Base64Encoder.settingSlider(sensitivityTitle, sensitivity, sensitivityRange, (kn1) onSensitivityChange, 0, composer, 384, 16);
                String cooldownTitle = t53.v(R.string.detection_event_cooldown, composer);
                float cooldown = ((Number) eventCooldown.getValue()).intValue();
                ue0 cooldownRange = CameraUtils.frameDurationRange;
                boolean cooldownChanged = composer.h(settingsViewModel);
                Object onCooldownChange = composer.L();
                if (cooldownChanged || onCooldownChange == empty) {
                    onCooldownChange = new SettingsAction(settingsViewModel, (byte) 17);
                    composer.g0(onCooldownChange);
                }
                Base64Encoder.settingSlider(cooldownTitle, cooldown, cooldownRange, (kn1) onCooldownChange, 0, composer, 384, 16);
                String recordTitle = t53.v(R.string.detection_record_on_motion, composer);
                State recordOnMotion = this.recordOnMotion;
                boolean recordChecked = (Boolean) recordOnMotion.getValue();
                boolean recordChanged = composer.h(settingsViewModel);
                Object onRecordChange = composer.L();
                if (recordChanged || onRecordChange == empty) {
                    onRecordChange = new SettingsAction(settingsViewModel, (byte) 21);
                    composer.g0(onRecordChange);
                }
                Base64Encoder.settingSwitch(recordTitle, recordChecked, (kn1) onRecordChange, composer, 0);
                // Post-roll is nested under record on motion, which is itself inside the
                // motionEnabled branch, so both switches must be on before it shows.
                if ((Boolean) recordOnMotion.getValue()) {
                    composer.X(-1528470451);
                    String postRollTitle = t53.v(R.string.detection_post_roll, composer);
                    float postRoll = ((Number) postRollSeconds.getValue()).intValue();
                    ue0 postRollRange = CameraUtils.evRange;
                    boolean postRollChanged = composer.h(settingsViewModel);
                    Object onPostRollChange = composer.L();
                    if (postRollChanged || onPostRollChange == empty) {
                        onPostRollChange = new SettingsAction(settingsViewModel, (byte) 22);
                        composer.g0(onPostRollChange);
                    }
                    Base64Encoder.settingSlider(postRollTitle, postRoll, postRollRange, (kn1) onPostRollChange, 0, composer, 384, 16);
                } else {
                    composer.X(-1534439191);
                }
                // Closes the post-roll group, whichever of the two X calls above opened it.
                composer.p(false);
                String scheduleTitle = t53.v(R.string.detection_arm_on_schedule, composer);
                State armOnSchedule = this.armOnSchedule;
                boolean scheduleChecked = (Boolean) armOnSchedule.getValue();
                boolean scheduleChanged = composer.h(settingsViewModel);
                Object onScheduleChange = composer.L();
                if (scheduleChanged || onScheduleChange == empty) {
                    onScheduleChange = new SettingsAction(settingsViewModel, (byte) 23);
                    composer.g0(onScheduleChange);
                }
                Base64Encoder.settingSwitch(scheduleTitle, scheduleChecked, (kn1) onScheduleChange, composer, 0);
                // Arm from, arm until and the pre-roll selector all sit under armOnSchedule, so
                // pre-roll is hidden whenever scheduled arming is off.
                if ((Boolean) armOnSchedule.getValue()) {
                    composer.X(-1527822582);
                    String armFromTitle = t53.v(R.string.detection_arm_from, composer);
                    float armFromValue = ((Number) armFrom.getValue()).intValue();
                    boolean armFromChanged = composer.h(settingsViewModel);
                    Object onArmFromChange = composer.L();
                    if (armFromChanged || onArmFromChange == empty) {
                        onArmFromChange = new SettingsAction(settingsViewModel, (byte) 24);
                        composer.g0(onArmFromChange);
                    }
                    // Both arm-time sliders use timeOfDayRange, read once at the top of m, and the
                    // same 95, 24960, 0 arguments as the quiet-hours sliders.
                    Base64Encoder.settingSlider(armFromTitle, armFromValue, timeOfDayRange, (kn1) onArmFromChange, 95, composer, 24960, 0);
                    String armUntilTitle = t53.v(R.string.detection_arm_until, composer);
                    float armUntilValue = ((Number) armUntil.getValue()).intValue();
                    boolean armUntilChanged = composer.h(settingsViewModel);
                    Object onArmUntilChange = composer.L();
                    if (armUntilChanged || onArmUntilChange == empty) {
                        onArmUntilChange = new SettingsAction(settingsViewModel, (byte) 25);
                        composer.g0(onArmUntilChange);
                    }
                    Base64Encoder.settingSlider(armUntilTitle, armUntilValue, timeOfDayRange, (kn1) onArmUntilChange, 95, composer, 24960, 0);
                    State preRollSeconds = this.preRollSeconds;
                    int preRoll = ((Number) preRollSeconds.getValue()).intValue();
                    // The pre-roll action captures the State itself, so it is also rebuilt when
                    // composer.f(preRollSeconds) is true. Using | rather than || makes both checks
                    // run on every pass.
                    boolean preRollChanged = composer.h(settingsViewModel) | composer.f(preRollSeconds);
                    Object onPreRollChange = composer.L();
                    if (preRollChanged || onPreRollChange == empty) {
                        onPreRollChange = new StateSettingsAction(settingsViewModel, preRollSeconds, (byte) 2);
                        composer.g0(onPreRollChange);
                    }
                    // preRoll is passed as an int, unlike the float values given to the sliders.
                    MediaUtils3.preRollSelector(preRoll, (kn1) onPreRollChange, composer, 0);
                } else {
                    composer.X(-1534439191);
                }
                composer.p(false);
            } else {
                composer.X(-1534439191);
            }
            // Closes the motion details group; the sound section after it is composed whatever
            // motionEnabled holds.
            composer.p(false);
            String soundTitle = t53.v(R.string.detection_sound, composer);
            State soundEnabled = this.soundEnabled;
            boolean soundChecked = (Boolean) soundEnabled.getValue();
            boolean soundChanged = composer.h(settingsViewModel);
            Object onSoundChange = composer.L();
            if (soundChanged || onSoundChange == empty) {
                onSoundChange = new SettingsAction(settingsViewModel, (byte) 26);
                composer.g0(onSoundChange);
            }
            Base64Encoder.settingSwitch(soundTitle, soundChecked, (kn1) onSoundChange, composer, 0);
            // Sound details appear only while soundEnabled reads true. Inside that branch, the
            // noise floor, record on sound, classification and trigger descriptions each also need
            // their own switch on.
            if ((Boolean) soundEnabled.getValue()) {
                composer.X(-1526392335);
                String thresholdTitle = t53.v(R.string.detection_sound_threshold, composer);
                float threshold = ((Number) soundThreshold.getValue()).intValue();
                ue0 thresholdRange = CameraUtils.contrastRange;
                boolean thresholdChanged = composer.h(settingsViewModel);
                Object onThresholdChange = composer.L();
                if (thresholdChanged || onThresholdChange == empty) {
                    // Threshold, noise floor and sound cooldown use ViewModelAction codes 5, 6 and
                    // 7, while the other sound switches use SettingsAction codes.
                    onThresholdChange = new ViewModelAction(settingsViewModel, (byte) 5);
                    composer.g0(onThresholdChange);
                }
                Base64Encoder.settingSlider(thresholdTitle, threshold, thresholdRange, (kn1) onThresholdChange, 0, composer, 384, 16);
                String noiseFloorTitle = t53.v(R.string.detection_adaptive_noise_floor, composer);
                State adaptiveNoiseFloor = this.adaptiveNoiseFloor;
                boolean noiseFloorChecked = (Boolean) adaptiveNoiseFloor.getValue();
                boolean noiseFloorChanged = composer.h(settingsViewModel);
                Object onNoiseFloorChange = composer.L();
                if (noiseFloorChanged || onNoiseFloorChange == empty) {
                    onNoiseFloorChange = new ViewModelAction(settingsViewModel, (byte) 6);
                    composer.g0(onNoiseFloorChange);
                }
                Base64Encoder.settingSwitch(noiseFloorTitle, noiseFloorChecked, (kn1) onNoiseFloorChange, composer, 0);
                if ((Boolean) adaptiveNoiseFloor.getValue()) {
                    composer.X(-1525960598);
                    String noiseFloorDescription = t53.v(R.string.detection_adaptive_noise_floor_description, composer);
                    // Description text takes its style from field l of the a65 that
                    // composer.j(d65.a) returns, and its color from field s of the wf0 from
                    // composer.j(zf0.a). Every description below passes the same argument list to
                    // vx4.b.
                    ny4 descriptionStyle = ((a65) composer.j(d65.a)).l;
                    vx4.b(noiseFloorDescription, null, ((wf0) composer.j(zf0.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 131066);
                } else {
                    composer.X(-1534439191);
                }
                composer.p(false);
                // Reuses the detection_event_cooldown title but reads soundCooldown and takes its
                // bounds from CameraUtils.exposureTimeRange, so it is a separate value from the
                // motion cooldown.
                String soundCooldownTitle = t53.v(R.string.detection_event_cooldown, composer);
                float soundCooldownValue = ((Number) soundCooldown.getValue()).intValue();
                ue0 soundCooldownRange = CameraUtils.exposureTimeRange;
                boolean soundCooldownChanged = composer.h(settingsViewModel);
                Object onSoundCooldownChange = composer.L();
                if (soundCooldownChanged || onSoundCooldownChange == empty) {
                    onSoundCooldownChange = new ViewModelAction(settingsViewModel, (byte) 7);
                    composer.g0(onSoundCooldownChange);
                }
                Base64Encoder.settingSlider(soundCooldownTitle, soundCooldownValue, soundCooldownRange, (kn1) onSoundCooldownChange, 0, composer, 384, 16);
                String recordSoundTitle = t53.v(R.string.detection_record_on_sound, composer);
                State recordOnSound = this.recordOnSound;
                boolean recordSoundChecked = (Boolean) recordOnSound.getValue();
                boolean recordSoundChanged = composer.h(settingsViewModel);
                Object onRecordSoundChange = composer.L();
                if (recordSoundChanged || onRecordSoundChange == empty) {
                    onRecordSoundChange = new SettingsAction(settingsViewModel, (byte) 2);
                    composer.g0(onRecordSoundChange);
                }
                Base64Encoder.settingSwitch(recordSoundTitle, recordSoundChecked, (kn1) onRecordSoundChange, composer, 0);
                if ((Boolean) recordOnSound.getValue()) {
                    composer.X(-1525084817);
                    String recordSoundDescription = t53.v(R.string.detection_record_on_sound_description, composer);
                    ny4 descriptionStyle = ((a65) composer.j(d65.a)).l;
                    vx4.b(recordSoundDescription, null, ((wf0) composer.j(zf0.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 131066);
                } else {
                    composer.X(-1534439191);
                }
                composer.p(false);
                String classificationTitle = t53.v(R.string.detection_sound_classification, composer);
                State soundClassification = this.soundClassification;
                boolean classificationChecked = (Boolean) soundClassification.getValue();
                boolean classificationChanged = composer.h(settingsViewModel);
                Object onClassificationChange = composer.L();
                if (classificationChanged || onClassificationChange == empty) {
                    onClassificationChange = new SettingsAction(settingsViewModel, (byte) 3);
                    composer.g0(onClassificationChange);
                }
                Base64Encoder.settingSwitch(classificationTitle, classificationChecked, (kn1) onClassificationChange, composer, 0);
                // Description, minimum confidence, class selector, trigger and motion zones are
                // composed only while soundClassification reads true.
                if ((Boolean) soundClassification.getValue()) {
                    composer.X(-1524400492);
                    String classificationDescription = t53.v(R.string.detection_sound_classification_description, composer);
                    // The typography and color locals are kept because the trigger description
                    // below repeats both lookups.
                    l61 typographyLocal = d65.a;
                    ny4 descriptionStyle = ((a65) composer.j(typographyLocal)).l;
                    l61 colorSchemeLocal = zf0.a;
                    vx4.b(classificationDescription, null, ((wf0) composer.j(colorSchemeLocal)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 131066);
                    String confidenceTitle = t53.v(R.string.detection_min_confidence, composer);
                    float confidence = ((Number) minConfidence.getValue()).intValue();
                    ue0 confidenceRange = CameraUtils.brightnessRange;
                    boolean confidenceChanged = composer.h(settingsViewModel);
                    Object onConfidenceChange = composer.L();
                    if (confidenceChanged || onConfidenceChange == empty) {
                        onConfidenceChange = new SettingsAction(settingsViewModel, (byte) 4);
                        composer.g0(onConfidenceChange);
                    }
                    // The confidence slider passes 16, 24960 and 0 instead of the plain slider
                    // arguments.
                    Base64Encoder.settingSlider(confidenceTitle, confidence, confidenceRange, (kn1) onConfidenceChange, 16, composer, 24960, 0);
                    State soundClasses = this.soundClasses;
                    // The Set is passed as read; changes come back only through the classes
                    // action.
                    Set classes = (Set) soundClasses.getValue();
                    // Same State-capturing cache rule as pre-roll with the checks in the other
                    // order; both still run because | does not short-circuit.
                    boolean classesChanged = composer.f(soundClasses) | composer.h(settingsViewModel);
                    Object onClassesChange = composer.L();
                    if (classesChanged || onClassesChange == empty) {
                        onClassesChange = new StateSettingsAction(settingsViewModel, soundClasses, (byte) 0);
                        composer.g0(onClassesChange);
                    }
                    MediaUtils3.classSelector(classes, (kn1) onClassesChange, composer, 0);
                    String triggerTitle = t53.v(R.string.detection_sound_trigger, composer);
                    State soundTrigger = this.soundTrigger;
                    boolean triggerChecked = (Boolean) soundTrigger.getValue();
                    boolean triggerChanged = composer.h(settingsViewModel);
                    Object onTriggerChange = composer.L();
                    if (triggerChanged || onTriggerChange == empty) {
                        onTriggerChange = new SettingsAction(settingsViewModel, (byte) 5);
                        composer.g0(onTriggerChange);
                    }
                    Base64Encoder.settingSwitch(triggerTitle, triggerChecked, (kn1) onTriggerChange, composer, 0);
                    // The trigger description and trigger class selector appear only while
                    // soundTrigger reads true, inside the classification branch.
                    if ((Boolean) soundTrigger.getValue()) {
                        composer.X(-1522333939);
                        String triggerDescription = t53.v(R.string.detection_sound_trigger_description, composer);
                        ny4 triggerStyle = ((a65) composer.j(typographyLocal)).l;
                        vx4.b(triggerDescription, null, ((wf0) composer.j(colorSchemeLocal)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, triggerStyle, composer, 0, 0, 131066);
                        State soundTriggerClasses = this.soundTriggerClasses;
                        Set triggerClasses = (Set) soundTriggerClasses.getValue();
                        boolean triggerClassesChanged = composer.f(soundTriggerClasses) | composer.h(settingsViewModel);
                        Object onTriggerClassesChange = composer.L();
                        if (triggerClassesChanged || onTriggerClassesChange == empty) {
                            onTriggerClassesChange = new StateSettingsAction(settingsViewModel, soundTriggerClasses, (byte) 1);
                            composer.g0(onTriggerClassesChange);
                        }
                        MediaUtils3.triggerSelector(triggerClasses, (kn1) onTriggerClassesChange, composer, 0);
                    } else {
                        composer.X(-1534439191);
                    }
                    composer.p(false);
                    // The motion zone selector is composed here, inside the sound classification
                    // branch, so it shows only while both soundEnabled and soundClassification are
                    // true.
                    ZoneList zoneList = (ZoneList) motionZones.getValue();
                    boolean zonesChanged = composer.h(settingsViewModel);
                    Object onZonesClick = composer.L();
                    if (zonesChanged || onZonesClick == empty) {
                        // Cast to in1, the same type as onBack, rather than the kn1 used for value
                        // controls; DetectionAction code 0 here and 1 for the ML zones.
                        onZonesClick = new DetectionAction(settingsViewModel, (byte) 0);
                        composer.g0(onZonesClick);
                    }
                    MediaUtils3.zoneSelector(zoneList, (in1) onZonesClick, composer, 0);
                    // Both arms close their own group here, so the p(false) after the sound branch
                    // closes the outer sound group.
                    composer.p(false);
                } else {
                    composer.X(-1534439191);
                    composer.p(false);
                }
            } else {
                composer.X(-1534439191);
            }
            composer.p(false);
            String localAlertsTitle = t53.v(R.string.detection_local_alerts, composer);
            State localAlerts = this.localAlerts;
            boolean localAlertsChecked = (Boolean) localAlerts.getValue();
            boolean localAlertsChanged = composer.h(settingsViewModel);
            Object onLocalAlertsChange = composer.L();
            if (localAlertsChanged || onLocalAlertsChange == empty) {
                onLocalAlertsChange = new SettingsAction(settingsViewModel, (byte) 7);
                composer.g0(onLocalAlertsChange);
            }
            Base64Encoder.settingSwitch(localAlertsTitle, localAlertsChecked, (kn1) onLocalAlertsChange, composer, 0);
            // Quiet hours appear only while local alerts are on, and the quiet times only while
            // quiet hours are on as well.
            if ((Boolean) localAlerts.getValue()) {
                composer.X(-1520686506);
                String quietHoursTitle = t53.v(R.string.detection_quiet_hours, composer);
                State quietHours = this.quietHours;
                boolean quietHoursChecked = (Boolean) quietHours.getValue();
                boolean quietHoursChanged = composer.h(settingsViewModel);
                Object onQuietHoursChange = composer.L();
                if (quietHoursChanged || onQuietHoursChange == empty) {
                    onQuietHoursChange = new SettingsAction(settingsViewModel, (byte) 8);
                    composer.g0(onQuietHoursChange);
                }
                Base64Encoder.settingSwitch(quietHoursTitle, quietHoursChecked, (kn1) onQuietHoursChange, composer, 0);
                if ((Boolean) quietHours.getValue()) {
                    composer.X(-1520421580);
                    String quietHoursDescription = t53.v(R.string.detection_quiet_hours_description, composer);
                    ny4 descriptionStyle = ((a65) composer.j(d65.a)).l;
                    vx4.b(quietHoursDescription, null, ((wf0) composer.j(zf0.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 131066);
                    String quietFromTitle = t53.v(R.string.detection_quiet_from, composer);
                    float quietFromValue = ((Number) quietFrom.getValue()).intValue();
                    boolean quietFromChanged = composer.h(settingsViewModel);
                    Object onQuietFromChange = composer.L();
                    if (quietFromChanged || onQuietFromChange == empty) {
                        onQuietFromChange = new SettingsAction(settingsViewModel, (byte) 9);
                        composer.g0(onQuietFromChange);
                    }
                    // Quiet from and until share the time-of-day range and arguments with the
                    // arm-time sliders; this method does not require from to come before until.
                    Base64Encoder.settingSlider(quietFromTitle, quietFromValue, timeOfDayRange, (kn1) onQuietFromChange, 95, composer, 24960, 0);
                    String quietUntilTitle = t53.v(R.string.detection_quiet_until, composer);
                    float quietUntilValue = ((Number) quietUntil.getValue()).intValue();
                    boolean quietUntilChanged = composer.h(settingsViewModel);
                    Object onQuietUntilChange = composer.L();
                    if (quietUntilChanged || onQuietUntilChange == empty) {
                        onQuietUntilChange = new SettingsAction(settingsViewModel, (byte) 10);
                        composer.g0(onQuietUntilChange);
                    }
                    Base64Encoder.settingSlider(quietUntilTitle, quietUntilValue, timeOfDayRange, (kn1) onQuietUntilChange, 95, composer, 24960, 0);
                    composer.p(false);
                } else {
                    composer.X(-1534439191);
                    composer.p(false);
                }
            } else {
                composer.X(-1534439191);
            }
            composer.p(false);
            // Tamper alerts have no dependent controls, so no group is opened around this switch.
            String tamperTitle = t53.v(R.string.detection_tamper, composer);
            boolean tamperChecked = (Boolean) tamperAlerts.getValue();
            boolean tamperChanged = composer.h(settingsViewModel);
            Object onTamperChange = composer.L();
            if (tamperChanged || onTamperChange == empty) {
                onTamperChange = new SettingsAction(settingsViewModel, (byte) 11);
                composer.g0(onTamperChange);
            }
            Base64Encoder.settingSwitch(tamperTitle, tamperChecked, (kn1) onTamperChange, composer, 0);
            String pushTitle = t53.v(R.string.detection_push, composer);
            State pushEnabled = this.pushEnabled;
            boolean pushChecked = (Boolean) pushEnabled.getValue();
            boolean pushChanged = composer.h(settingsViewModel);
            Object onPushChange = composer.L();
            if (pushChanged || onPushChange == empty) {
                onPushChange = new SettingsAction(settingsViewModel, (byte) 12);
                composer.g0(onPushChange);
            }
            Base64Encoder.settingSwitch(pushTitle, pushChecked, (kn1) onPushChange, composer, 0);
            // pushEnabled is read again after its switch is composed; qr2.b is kept for the call
            // after both push descriptions.
            boolean pushOn = (Boolean) pushEnabled.getValue();
            qr2 modifierCompanion = qr2.b;
            if (pushOn) {
                composer.X(-1518988388);
                String pushDescription = t53.v(R.string.detection_push_description, composer);
                ny4 descriptionStyle = ((a65) composer.j(d65.a)).l;
                vx4.b(pushDescription, null, ((wf0) composer.j(zf0.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 131066);
                // s53.a gets the composer and tc4.c applied to qr2.b with 4.0F; the UnifiedPush
                // branch repeats this.
                s53.a(composer, tc4.c(modifierCompanion, 4.0F));
            } else {
                composer.X(-1534439191);
            }
            composer.p(false);
            String unifiedPushTitle = t53.v(R.string.detection_unifiedpush, composer);
            State unifiedPushEnabled = this.unifiedPushEnabled;
            boolean unifiedPushChecked = (Boolean) unifiedPushEnabled.getValue();
            boolean unifiedPushChanged = composer.h(settingsViewModel);
            Object onUnifiedPushChange = composer.L();
            if (unifiedPushChanged || onUnifiedPushChange == empty) {
                onUnifiedPushChange = new SettingsAction(settingsViewModel, (byte) 13);
                composer.g0(onUnifiedPushChange);
            }
            Base64Encoder.settingSwitch(unifiedPushTitle, unifiedPushChecked, (kn1) onUnifiedPushChange, composer, 0);
            if ((Boolean) unifiedPushEnabled.getValue()) {
                composer.X(-1518033836);
                String unifiedPushDescription = t53.v(R.string.detection_unifiedpush_description, composer);
                ny4 descriptionStyle = ((a65) composer.j(d65.a)).l;
                vx4.b(unifiedPushDescription, null, ((wf0) composer.j(zf0.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 131066);
                s53.a(composer, tc4.c(modifierCompanion, 4.0F));
            } else {
                composer.X(-1534439191);
            }
            composer.p(false);
            // The URL field shows when either push mode is on: both false takes the empty branch,
            // and one true is enough to show it.
            if (!(Boolean) pushEnabled.getValue() && !(Boolean) unifiedPushEnabled.getValue()) {
                composer.X(-1534439191);
                composer.p(false);
            } else {
                composer.X(-1517383611);
                State pushUrl = this.pushUrl;
                String url = (String) pushUrl.getValue();
                // Validation uses the bo4.n0 result, while the field shows the value read straight
                // from pushUrl.
                String trimmedUrl = bo4.n0(url).toString();
                // Only mailto: and https:// endpoints are accepted
                boolean validUrl;
                if (!StringsKt.startsWith(trimmedUrl, "mailto:", true) && !StringsKt.startsWith(trimmedUrl, "https://", true)) {
                    validUrl = false;
                } else {
                    validUrl = true;
                }
                String currentUrl = (String) pushUrl.getValue();
                boolean isError = !validUrl;
                // An invalid URL passes CameraUtils.jsonSerializer as supportingText and a valid
                // one passes null; validity changes only this and isError, and the change handler
                // is built the same way either way.
                fi0 supportingText = !validUrl ? CameraUtils.jsonSerializer : null;
                kg1 fieldModifier = tc4.a;
                boolean urlChanged = composer.h(settingsViewModel);
                Object onUrlChange = composer.L();
                if (urlChanged || onUrlChange == empty) {
                    onUrlChange = new SettingsAction(settingsViewModel, (byte) 14);
                    composer.g0(onUrlChange);
                }
                // The field gets the same onUrlChange handler, the tc4.a modifier and
                // CameraUtils.longSerializer whether or not the URL is valid.
                z63.a(currentUrl, (kn1) onUrlChange, fieldModifier, false, null, CameraUtils.longSerializer, null, null, null, supportingText, isError, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8245176);
                composer.p(false);
            }
            String mlTitle = t53.v(R.string.detection_ml, composer);
            State mlEnabled = this.mlEnabled;
            boolean mlChecked = (Boolean) mlEnabled.getValue();
            boolean mlChanged = composer.h(settingsViewModel);
            Object onMlChange = composer.L();
            if (mlChanged || onMlChange == empty) {
                onMlChange = new SettingsAction(settingsViewModel, (byte) 15);
                composer.g0(onMlChange);
            }
            Base64Encoder.settingSwitch(mlTitle, mlChecked, (kn1) onMlChange, composer, 0);
            // Description, confidence, people, animals, vehicles and ML zones are composed only
            // while mlEnabled reads true.
            if ((Boolean) mlEnabled.getValue()) {
                composer.X(-1516211687);
                String mlDescription = t53.v(R.string.detection_ml_description, composer);
                ny4 descriptionStyle = ((a65) composer.j(d65.a)).l;
                vx4.b(mlDescription, null, ((wf0) composer.j(zf0.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 131066);
                // Reuses the detection_min_confidence title from the sound section but with
                // mlMinConfidence, CameraUtils.isoRange and its own SettingsAction code 16.
                String mlConfidenceTitle = t53.v(R.string.detection_min_confidence, composer);
                float mlConfidence = ((Number) mlMinConfidence.getValue()).intValue();
                ue0 mlConfidenceRange = CameraUtils.isoRange;
                boolean mlConfidenceChanged = composer.h(settingsViewModel);
                Object onMlConfidenceChange = composer.L();
                if (mlConfidenceChanged || onMlConfidenceChange == empty) {
                    onMlConfidenceChange = new SettingsAction(settingsViewModel, (byte) 16);
                    composer.g0(onMlConfidenceChange);
                }
                Base64Encoder.settingSlider(mlConfidenceTitle, mlConfidence, mlConfidenceRange, (kn1) onMlConfidenceChange, 16, composer, 24960, 0);
                String peopleTitle = t53.v(R.string.detection_alert_people, composer);
                boolean peopleChecked = (Boolean) alertPeople.getValue();
                boolean peopleChanged = composer.h(settingsViewModel);
                Object onPeopleChange = composer.L();
                if (peopleChanged || onPeopleChange == empty) {
                    onPeopleChange = new SettingsAction(settingsViewModel, (byte) 18);
                    composer.g0(onPeopleChange);
                }
                Base64Encoder.settingSwitch(peopleTitle, peopleChecked, (kn1) onPeopleChange, composer, 0);
                String animalsTitle = t53.v(R.string.detection_alert_animals, composer);
                boolean animalsChecked = (Boolean) alertAnimals.getValue();
                boolean animalsChanged = composer.h(settingsViewModel);
                Object onAnimalsChange = composer.L();
                if (animalsChanged || onAnimalsChange == empty) {
                    onAnimalsChange = new SettingsAction(settingsViewModel, (byte) 19);
                    composer.g0(onAnimalsChange);
                }
                Base64Encoder.settingSwitch(animalsTitle, animalsChecked, (kn1) onAnimalsChange, composer, 0);
                String vehiclesTitle = t53.v(R.string.detection_alert_vehicles, composer);
                boolean vehiclesChecked = (Boolean) alertVehicles.getValue();
                boolean vehiclesChanged = composer.h(settingsViewModel);
                Object onVehiclesChange = composer.L();
                if (vehiclesChanged || onVehiclesChange == empty) {
                    onVehiclesChange = new SettingsAction(settingsViewModel, (byte) 20);
                    composer.g0(onVehiclesChange);
                }
                Base64Encoder.settingSwitch(vehiclesTitle, vehiclesChecked, (kn1) onVehiclesChange, composer, 0);
                MlZoneList mlZoneList = (MlZoneList) mlZones.getValue();
                boolean mlZonesChanged = composer.h(settingsViewModel);
                Object onMlZonesClick = composer.L();
                if (mlZonesChanged || onMlZonesClick == empty) {
                    onMlZonesClick = new DetectionAction(settingsViewModel, (byte) 1);
                    composer.g0(onMlZonesClick);
                }
                MediaUtils3.mlZoneSelector(mlZoneList, (in1) onMlZonesClick, composer, 0);
            } else {
                composer.X(-1534439191);
            }
            composer.p(false);
        } else {
            // Reached when composer.O returns false; no State is read on this path.
            composer.R();
        }
        return x65.a;
    }
}
