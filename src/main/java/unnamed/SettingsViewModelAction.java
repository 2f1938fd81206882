/*
 * Calls one of two repository methods on the view model's settingsRepository, picked by the kind
 * fixed at construction. It returns Unit, as a no-argument callback needs.
 */
package unnamed;

import com.zenrevan.lenscast.settings.SettingsViewModel;

import kotlin.jvm.functions.Function0;

/**
 * The detection settings' status rows' buttons: kind 1 downloads the object detection model
 * (its status row's Download / Retry); kind 0 is the sound classifier's row, which reads the
 * model status again.
 */
public final class SettingsViewModelAction implements Function0<Object> {
    public final SettingsViewModel viewModel;
    public final byte kind;

    public SettingsViewModelAction(SettingsViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only kind 1 downloads; every other kind, not just 0, refreshes the model status.
        if (kind == 1) {
            viewModel.settingsRepository.downloadModel();
        } else {
            viewModel.settingsRepository.refreshModelStatus();
        }
        return kotlin.Unit.INSTANCE;
    }
}
