/*
 * Both flags are final and have no defaults, so every caller sets both, and changing either means
 * building a new instance.
 */
package unnamed;

/** The settings screen's state besides the settings: whether its rows take changes, and whether the microphone can be chosen. */
public final class SettingsUiState {
    public final boolean controlsEnabled;
    public final boolean microphoneSelectionSupported;

    public SettingsUiState(boolean controlsEnabled, boolean microphoneSelectionSupported) {
        this.controlsEnabled = controlsEnabled;
        this.microphoneSelectionSupported = microphoneSelectionSupported;
    }
}
