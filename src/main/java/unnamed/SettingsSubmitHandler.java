/*
 * Stores a non-empty password draft through the repository, then empties the draft and drops
 * focus; the focus step runs whatever the draft held.
 */
package unnamed;

import com.zenrevan.lenscast.settings.SettingsViewModel;

/**
 * The password field's Done: the typed password is stored (as its hash) through the view model's
 * repository, the draft is cleared and the focus taken away. An empty draft keeps the stored
 * password. kind 1 is the web login's password.
 */
public final class SettingsSubmitHandler implements ComposeFunction1 {
    public final SettingsViewModel viewModel;
    public final FocusHandle focusHandle;
    public final MutableStateRef passwordState;
    public final byte kind;

    public SettingsSubmitHandler(SettingsViewModel viewModel, FocusHandle focusHandle, MutableStateRef passwordState, byte kind) {
        this.viewModel = viewModel;
        this.focusHandle = focusHandle;
        this.passwordState = passwordState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        // The state must hold a non-null String, and its length alone decides whether anything is
        // stored.
        String password = (String) passwordState.getValue();
        if (password.length() > 0) {
            viewModel.settingsRepository.setAuthPassword(password);
            // The draft is emptied only after setAuthPassword returns, so an exception there
            // leaves the draft in the field.
            passwordState.setValue("");
        }
        if (focusHandle != null) {
            focusHandle.clearFocus();
        }
        return kotlin.Unit.INSTANCE;
    }
}
