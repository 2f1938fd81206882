/*
 * A click handler holding a settings model and one AspectRatio; each get() call writes that ratio
 * to the settings repository.
 */
package unnamed;

import com.zenrevan.lenscast.settings.SettingsViewModel;

/** The photo settings' aspect ratio choice (kind 7): a click stores its ratio. */
public final class AspectRatioLambda implements ValueSource {
    public final SettingsViewModel model;
    public final AspectRatio ratio;
    public final byte kind;

    public AspectRatioLambda(SettingsViewModel model, AspectRatio ratio, byte kind) {
        this.model = model;
        this.ratio = ratio;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Writes the ratio under PHOTO_ASPECT_RATIO; the Unit result carries no value.
        model.settingsRepository.update(SettingsRepository.PHOTO_ASPECT_RATIO, ratio);
        return kotlin.Unit.INSTANCE;
    }
}
