/*
 * Turns one change-listener value into a repository update, with kind selecting both the setting
 * and the conversion. Booleans and Strings are cast directly, and slider numbers go through whole.
 * Some settings come from static Setting constants and others from fields of the repository's
 * detection object, but the update call is the same for both.
 */
package unnamed;

import com.zenrevan.lenscast.settings.SettingsViewModel;

import kotlin.jvm.functions.Function1;

/**
 * The detection settings' change listeners; kind picks the setting the new value is written to
 * through the view model (a switch's Boolean, a slider's Float cut to an int, a field's String).
 */
public final class SettingsViewModelLambda implements Function1<Object, Object> {
    public final SettingsViewModel viewModel;
    public final byte kind;

    public SettingsViewModelLambda(SettingsViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        SettingsViewModel viewModel = this.viewModel;
        // Read once for every kind, but only the cases that reach its fields dereference it: 12,
        // 17 to 20, 25, 26, 28 and the default.
        DetectionSettings detection = viewModel.settingsRepository.detection;
        // The value's runtime type must match the case: a Boolean for switches, a String for kind
        // 24, any Number for sliders. Any other type throws ClassCastException before update is
        // called.
        switch (kind) {
            case 8:
                // Casting null to Boolean is legal, so a null value is passed on as null;
                // whole(null) instead throws a NullPointerException.
                viewModel.settingsRepository.update(MotionSync.ENABLED, (Boolean) value);
                break;
            case 9:
                viewModel.settingsRepository.update(SoundSync.THRESHOLD_PERCENT, whole(value));
                break;
            case 10:
                viewModel.settingsRepository.update(SoundSync.ADAPTIVE_NOISE_FLOOR, (Boolean) value);
                break;
            case 11:
                viewModel.settingsRepository.update(SoundSync.COOLDOWN_SECONDS, whole(value));
                break;
            case 12:
                viewModel.settingsRepository.update(detection.recordOnSound.setting, (Boolean) value);
                break;
            case 13:
                viewModel.settingsRepository.update(SoundClassification.ENABLED, (Boolean) value);
                break;
            case 14:
                viewModel.settingsRepository.update(SoundClassification.CONFIDENCE_PERCENT, whole(value));
                break;
            case 15:
                viewModel.settingsRepository.update(SoundClassification.TRIGGER_ENABLED, (Boolean) value);
                break;
            case 16:
                viewModel.settingsRepository.update(MotionSync.SENSITIVITY_PERCENT, whole(value));
                break;
            case 17:
                viewModel.settingsRepository.update(detection.notificationsEnabled.setting, (Boolean) value);
                break;
            case 18:
                viewModel.settingsRepository.update(detection.quietHoursEnabled.setting, (Boolean) value);
                break;
            case 19:
                viewModel.settingsRepository.update(detection.quietHoursStart.setting, whole(value));
                break;
            case 20:
                viewModel.settingsRepository.update(detection.quietHoursEnd.setting, whole(value));
                break;
            case 21:
                viewModel.settingsRepository.update(SettingsStore.TAMPER_DETECTION_ENABLED, (Boolean) value);
                break;
            case 22:
                viewModel.settingsRepository.update(SettingsStore.PUSH_ENABLED, (Boolean) value);
                break;
            case 23:
                viewModel.settingsRepository.update(SettingsStore.UNIFIED_PUSH_ENABLED, (Boolean) value);
                break;
            case 24:
                viewModel.settingsRepository.update(SettingsStore.PUSH_VAPID_SUBJECT, (String) value);
                break;
            case 25:
                viewModel.settingsRepository.update(detection.mlEnabled.setting, (Boolean) value);
                break;
            case 26:
                viewModel.settingsRepository.update(detection.minScorePercent.setting, whole(value));
                break;
            case 27:
                viewModel.settingsRepository.update(MotionSync.COOLDOWN_SECONDS, whole(value));
                break;
            case 28:
                viewModel.settingsRepository.update(detection.includePersons.setting, (Boolean) value);
                break;
            // Every kind outside 8 to 28 lands here and writes includePets, so a new kind needs
            // its own case or it will change that setting.
            default:
                viewModel.settingsRepository.update(detection.includePets.setting, (Boolean) value);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /** A slider's value as the whole number stored (cut toward zero). */
    static Integer whole(Object value) {
        // Goes through float and then narrows to int, which drops the fraction toward zero: 42.9
        // gives 42 and -3.7 gives -3. Java's narrowing turns NaN into 0 and clamps values past the
        // int range to Integer.MIN_VALUE or Integer.MAX_VALUE. The float step can lose precision
        // first, so a Double of 16777217 becomes 16777216.
        return (int) ((Number) value).floatValue();
    }
}
