package unnamed;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.data.StreamAuthSettings;
import com.zenrevan.lenscast.settings.SettingsViewModel;

import java.util.List;

import kotlin.Unit;

/**
 * Moved unchanged out of SettingsSectionContent: image stabilization (kind 1) and scene mode (the
 * other kinds), each written through the camera settings' listener (SettingsChangeListener).
 */
public final class SettingsSectionContent2 implements ComposeFunction2 {
    public final byte kind;
    public final SettingsViewModel viewModel;
    public final MutableStateRef settingsState;
    public final MutableStateRef extraState;

    public SettingsSectionContent2(SettingsViewModel viewModel, MutableStateRef settingsState, MutableStateRef extraState, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.settingsState = settingsState;
        this.extraState = extraState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object emptyKey = ComposerDefaults.EMPTY;
        StateRef extraState = this.extraState;
        StateRef settingsState = this.settingsState;
        SettingsViewModel viewModel = this.viewModel;
        switch (kind) {
            case 1: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    String label = FlowBuilder.stringResource(R.string.settings_image_stabilization, composer);
                    boolean stabilization = ((CameraSettings) settingsState.getValue()).stabilization;
                    boolean changed = composer.changedInstance(viewModel);
                    Object handler = composer.rememberedValue();
                    if (changed || handler == emptyKey) {
                        handler = new SettingsChangeListener(viewModel, (byte) 27);
                        composer.updateRememberedValue(handler);
                    }
                    // The switch is greyed out whenever the control availability reports it as not
                    // enabled.
                    FlowUtils.switchRow(label, stabilization, (ComposeFunction1) handler, null, ((ControlAvailability) extraState.getValue()).enabled, composer, 0, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    String sceneMode = ((CameraSettings) settingsState.getValue()).sceneMode;
                    String selected;
                    // A null scene mode, or one that formatLabel returns null for, is shown as
                    // "OFF".
                    if (sceneMode == null || (selected = FlowUtils.formatLabel(sceneMode)) == null) {
                        selected = "OFF";
                    }
                    String label = FlowBuilder.stringResource(R.string.settings_scene_mode, composer);
                    List options = SceneModes.OPTIONS;
                    boolean changed = composer.changedInstance(viewModel);
                    Object handler = composer.rememberedValue();
                    if (changed || handler == emptyKey) {
                        handler = new SettingsChangeListener(viewModel, (byte) 24);
                        composer.updateRememberedValue(handler);
                    }
                    FlowUtils.dropdownRow(label, options, selected, (ComposeFunction1) handler, ((ControlAvailability) extraState.getValue()).enabled, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
