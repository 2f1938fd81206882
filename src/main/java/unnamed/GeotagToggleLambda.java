package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import com.zenrevan.lenscast.settings.SettingsViewModel;

/**
 * The photo settings' geotag switch (kind 5): stores the choice, and when it is turned on without
 * the location permission, asks for it through the launcher.
 */
public final class GeotagToggleLambda implements ComposeFunction1 {
    public final ActivityResultLauncher launcher;
    public final SettingsViewModel model;
    public final MutableStateHolder locationGranted;
    public final byte kind;

    public GeotagToggleLambda(ActivityResultLauncher launcher, SettingsViewModel model, MutableStateHolder locationGranted, byte kind) {
        this.launcher = launcher;
        this.model = model;
        this.locationGranted = locationGranted;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        boolean enabled = (Boolean) value;
        model.settingsRepository.update(SettingsRepository.GEOTAG_ENABLED, enabled);
        if (enabled && !(Boolean) locationGranted.getValue()) {
            launcher.launch(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        return kotlin.Unit.INSTANCE;
    }
}
