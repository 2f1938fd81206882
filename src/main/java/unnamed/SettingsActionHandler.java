/*
 * Writes one security setting, picked by the kind fixed at construction, with the value a control
 * hands it, then returns Unit.
 */
package unnamed;

import com.zenrevan.lenscast.settings.SettingsViewModel;

/**
 * The security section's changes, by kind: 27 the HTTPS switch, 28 the web login switch (a
 * Boolean), 29 the login's username (a String); each is written through the view model's repository.
 */
public final class SettingsActionHandler implements ComposeFunction1 {
    public final SettingsViewModel viewModel;
    public final byte kind;

    public SettingsActionHandler(SettingsViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        SettingsRepository repository = viewModel.settingsRepository;
        switch (kind) {
            case 27:
                repository.setHttpsEnabled((Boolean) value);
                break;
            case 28:
                repository.setAuthEnabled((Boolean) value);
                break;
            // Every kind other than 27 and 28 sets the username. A value of another type than the
            // cast expects throws ClassCastException.
            default:
                repository.setAuthUsername((String) value);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
